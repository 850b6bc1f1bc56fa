/*
 * Shows reference information about one currency. initData takes the currency name from the
 * intent, puts it in the title and name field, and asks a CurrencyInfoPresenter for details. The
 * presenter answers through getCurrencyInfo, which loads the icon and fills each text field only
 * when its value is non-empty. Prices and quantities are parsed and reformatted before display,
 * and the two price fields get a ¥ prefix. The back button closes the screen behind the fast-click
 * check.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlelio.chat.R;
import com.garlelio.chat.contract.CurrencyInfoContract;
import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.chat.presenter.CurrencyInfoPresenter;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StatusBarUtil;
import com.garlelio.commonlib.utils.StringUtils;

import java.math.BigDecimal;

/**
 * description:币种介绍
 */
public class CurrencyIntroduceActivity extends BaseActivity implements CurrencyInfoContract.ICurrencyInfoView {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.base_divider)
    View baseDivider;
    @BindView(R.id.base_view)
    LinearLayout baseView;

    @BindView(R.id.img_currency)
    ImageView imgCurrency;
    @BindView(R.id.tv_currency_name)
    TextView tvCurrencyName;
    @BindView(R.id.tv_currency_brief)
    TextView tvCurrencyBrief;
    @BindView(R.id.tv_us_num)
    TextView tvUsNum;
    @BindView(R.id.tv_currency_website)
    TextView tvCurrencyWebsite;
    @BindView(R.id.tv_white_book)
    TextView tvWhiteBook;
    @BindView(R.id.tv_block_website)
    TextView tvBlockWebsite;
    @BindView(R.id.tv_issue_date)
    TextView tvIssueDate;
    @BindView(R.id.tv_circulation)
    TextView tvCirculation;
    @BindView(R.id.tv_total_value)
    TextView tvTotalValue;
    private CurrencyInfoPresenter currencyInfoPresenter;
    /**
     * Name from the intent. It is both the presenter's lookup key and the starting text of the
     * title and name field.
     */
    private String currencyName;

    @Override
    public void initData() {
        super.initData();
        baseDivider.setVisibility(View.VISIBLE);
        StatusBarUtil.transparentStatusBar(mActivity);
        StatusBarUtil.setStatusBar(mActivity, viewTop);
        StatusBarUtil.setLightMode(mActivity);

        currencyName = getIntent().getStringExtra("currencyName");

        // The request is keyed by the name alone. A missing extra makes getStringExtra return
        // null, and that null is what gets sent.
        currencyInfoPresenter=new CurrencyInfoPresenter(this);
        currencyInfoPresenter.getCurrencyInfo(currencyName);

        tvTitle.setText(currencyName + "资料");
        tvCurrencyName.setText(""+currencyName);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_currency_introduce;
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // A click rejected by isNotFastClick is ignored instead of finishing the screen.
        if (!isNotFastClick()) {
            return;
        }
        finish();
    }

    @Override
    public void getCurrencyInfo(CurrencyInfo currencyInfo) {
        // An empty result leaves every field as initData or the layout set it.
        if (!StringUtils.isEmpty(currencyInfo)){
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.color.FFDDDDDD)
                    .error(R.color.FFDDDDDD);
            // The icon load uses the same grey placeholder and error colour as the other wallet
            // screens.
            Glide.with(mActivity).load(currencyInfo.getIcon()).apply(requestOptions).into(imgCurrency);

            // Each field below is guarded separately, so a partial record fills what it can and
            // leaves the rest untouched. A non-empty server name replaces the name from the
            // intent.
            if (!StringUtils.isEmpty(currencyInfo.getName())){
                tvCurrencyName.setText(""+currencyInfo.getName());
            }

            if (!StringUtils.isEmpty(currencyInfo.getFullName())){
                tvCurrencyBrief.setText(""+currencyInfo.getFullName());
            }

            // Price text goes through BigToString, a BigDecimal and numberFormatterEight, then
            // appears after the ¥ sign. A value the BigDecimal constructor cannot parse throws
            // NumberFormatException here.
            if (!StringUtils.isEmpty(currencyInfo.getEvaluatePrice())){
                String evaluatePrice = currencyInfo.getEvaluatePrice();
                String evaluatePriceStr = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(evaluatePrice)));
                tvUsNum.setText("\u00A5"+evaluatePriceStr);
            }

            // The website, white paper, block query link and issue date are shown as received,
            // without formatting.
            if (!StringUtils.isEmpty(currencyInfo.getOfficialWebsite())){
                tvCurrencyWebsite.setText(""+currencyInfo.getOfficialWebsite());
            }

            if (!StringUtils.isEmpty(currencyInfo.getWhitePaperUrl())){
                tvWhiteBook.setText(""+currencyInfo.getWhitePaperUrl());
            }

            if (!StringUtils.isEmpty(currencyInfo.getBlockQueryUrl())){
                tvBlockWebsite.setText(""+currencyInfo.getBlockQueryUrl());
            }

            if (!StringUtils.isEmpty(currencyInfo.getIssueDate())){
                tvIssueDate.setText(""+currencyInfo.getIssueDate());
            }

            // Issue quantity is formatted the same way as the price, but without a currency sign.
            if (!StringUtils.isEmpty(currencyInfo.getIssueQuantity())){
                String issueQuantity = currencyInfo.getIssueQuantity();
                String issueQuantityStr = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(issueQuantity)));
                tvCirculation.setText(""+issueQuantityStr);
            }

            // Total value takes the same path as the price, ¥ included.
            if (!StringUtils.isEmpty(currencyInfo.getTotalValue())){
                String totalValue = currencyInfo.getTotalValue();
                String totalValueStr = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(totalValue)));
                tvTotalValue.setText("\u00A5"+totalValueStr);
            }

        }
    }
}
