/*
 * Shows one wallet currency. initData reads the currency's name, id, balance and icon from the
 * launching intent, displays them, and turns the toolbar's right text into a deal-detail link.
 * onViewClicked handles the back button, that link, and the recharge, withdraw and introduction
 * entries, each guarded by the fast-click check. Every destination receives the currency name, and
 * withdrawal also receives the icon and id. No request is made here, so the balance shown is
 * whatever the caller passed.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlelio.chat.R;
import com.garlelio.chat.view.RoundImageView;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StatusBarUtil;

import java.math.BigDecimal;

/**
 * description:币种
 */
public class CurrencyActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.base_divider)
    View baseDivider;
    @BindView(R.id.base_view)
    LinearLayout baseView;
    @BindView(R.id.img_user)
    RoundImageView imgUser;
    @BindView(R.id.tv_currency_name)
    TextView tvCurrencyName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_currency_introduce)
    TextView tvCurrencyIntroduce;
    /**
     * Balance string from the intent. initData overwrites it with the formatted text, so
     * afterwards it no longer holds the raw value.
     */
    private String expendableCapital;
    private String currencyName;
    private String currencyIcon;
    /**
     * Defaults to 0 when the extra is absent, and is only passed on to MentionCoinActivity.
     */
    private int currencyId;


    @Override
    public void initData() {
        super.initData();
        baseDivider.setVisibility(View.VISIBLE);
        StatusBarUtil.transparentStatusBar(mActivity);
        StatusBarUtil.setStatusBar(mActivity, viewTop);
        StatusBarUtil.setLightMode(mActivity);

        currencyName = getIntent().getStringExtra("currencyName");
        currencyId = getIntent().getIntExtra("currencyId",0);
        expendableCapital = getIntent().getStringExtra("expendableCapital");
        currencyIcon = getIntent().getStringExtra("currencyIcon");

        // tv_right is reused as a text button for the deal detail list. It must be visible for its
        // click to reach onViewClicked.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.deal_detail);
        tvTitle.setText(""+currencyName);

        // The introduction entry's text is the currency name followed by a fixed suffix.
        tvCurrencyIntroduce.setText(currencyName + "介绍");
        // The raw balance goes through BigToString, a BigDecimal and numberFormatterEight. The
        // BigDecimal constructor throws NumberFormatException if BigToString returns text it
        // cannot parse.
        expendableCapital = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(expendableCapital)));
        tvBalance.setText(""+expendableCapital);
        tvCurrencyName.setText(""+currencyName);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.FFDDDDDD)
                .error(R.color.FFDDDDDD);
        // The currency icon goes into imgUser, showing grey while loading or after a failure.
        Glide.with(mActivity).load(currencyIcon).apply(requestOptions).into(imgUser);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_currency;
    }


    @OnClick({R.id.tv_back, R.id.tv_recharge, R.id.tv_right, R.id.tv_withdraw, R.id.tv_currency_introduce})
    public void onViewClicked(View view) {
        // Each case returns early when isNotFastClick rejects the click, so a rejected click
        // starts nothing.
        switch (view.getId()) {
            case R.id.tv_back:
                if (!isNotFastClick()) {
                    return;
                }
                finish();
                break;
            // The deal detail list, recharge and introduction screens receive only the currency
            // name.
            case R.id.tv_right:
                if (!isNotFastClick()) {
                    return;
                }
                Intent dealDetail = new Intent();
                dealDetail.setClass(mActivity, DealDetailRecordActivity.class);
                dealDetail.putExtra("currencyName", currencyName);
                startActivity(dealDetail);
                break;
            case R.id.tv_recharge:
                if (!isNotFastClick()) {
                    return;
                }
                Intent recharge = new Intent();
                recharge.setClass(mActivity, CurrencyRechargeActivity.class);
                recharge.putExtra("currencyName", currencyName);
                startActivity(recharge);
                break;
            // MentionCoinActivity needs more than the name: it also receives the icon and the
            // currency id read in initData.
            case R.id.tv_withdraw:
                if (!isNotFastClick()) {
                    return;
                }
                Intent withdraw = new Intent();
                withdraw.setClass(mActivity, MentionCoinActivity.class);
                withdraw.putExtra("currencyName", currencyName);
                withdraw.putExtra("currencyIcon",currencyIcon);
                withdraw.putExtra("currencyId",currencyId);
                startActivity(withdraw);
                break;
            case R.id.tv_currency_introduce:
                if (!isNotFastClick()) {
                    return;
                }
                Intent currencyIntroduce = new Intent();
                currencyIntroduce.setClass(mActivity, CurrencyIntroduceActivity.class);
                currencyIntroduce.putExtra("currencyName", currencyName);
                startActivity(currencyIntroduce);
                break;
        }
    }
}
