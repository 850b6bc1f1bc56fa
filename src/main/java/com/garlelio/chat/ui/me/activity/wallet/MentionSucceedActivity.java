/*
 * Shows the result of a withdrawal: it reads the currency name, icon, fee and amount from the
 * Intent built in MentionCoinActivity.getMentionCurrency, loads the icon with Glide and formats
 * the fee for display. The finish and back buttons both close the withdrawal form through its
 * static instance and then this page.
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
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StatusBarUtil;

import java.math.BigDecimal;

/**
 * Description:提币成功
 */
public class MentionSucceedActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.base_divider)
    View baseDivider;
    @BindView(R.id.base_view)
    LinearLayout baseView;
    @BindView(R.id.img_currency)
    ImageView imgCurrency;
    @BindView(R.id.tv_mention_num)
    TextView tvMentionNum;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_accomplish)
    TextView tvAccomplish;
    @BindView(R.id.tv_succeed_hint)
    TextView tvSucceedHint;
    @BindView(R.id.img_succeed)
    ImageView imgSucceed;

    /**
     * Filled from extras whose keys must match those put by
     * MentionCoinActivity.getMentionCurrency.
     */
    private String currencyName;
    private String currencyIcon;
    private String serviceCharge;
    private String mentionNum;

    @Override
    public void initData() {
        super.initData();

        baseDivider.setVisibility(View.VISIBLE);
        StatusBarUtil.transparentStatusBar(mActivity);//设置状态栏透明
        StatusBarUtil.setStatusBar(mActivity, viewTop);//设置顶部view的高度
        StatusBarUtil.setLightMode(mActivity);//沉浸式状态栏，黑色字体

        currencyName = getIntent().getStringExtra("currencyName");
        currencyIcon = getIntent().getStringExtra("currencyIcon");
        serviceCharge = getIntent().getStringExtra("serviceCharge");
        mentionNum = getIntent().getStringExtra("mentionNum");

        tvTitle.setText("付款");

        //币种图标 通过Glide框架加载图片
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.FFDDDDDD).error(R.color.FFDDDDDD);
        // The same colour resource is shown while loading and when loading fails.
        Glide.with(mActivity).load(currencyIcon).apply(requestOptions).into(imgCurrency);

        // The amount is shown as the raw text typed in the form, without formatting.
        tvMentionNum.setText(mentionNum + "");

        //格式化数字，保留8位
        String formatSC = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(serviceCharge)));
        // The fee goes through BigToString, then BigDecimal, then numberFormatterEight, with the
        // currency name appended as its unit.
        tvServiceCharge.setText(formatSC + currencyName);
    }

    @OnClick({R.id.tv_accomplish, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_accomplish:
                if (!isNotFastClick()) {
                    return;
                }
                // The form is finished first, so leaving this page does not return to it; instance
                // is null if the form has already been destroyed.
                if (MentionCoinActivity.instance != null) {
                    MentionCoinActivity.instance.finish();
                }
                finish();
                break;
            case R.id.tv_back:
                if (!isNotFastClick()) {
                    return;
                }
                // Back behaves exactly like the finish button, closing the form and this page
                // together.
                if (MentionCoinActivity.instance != null) {
                    MentionCoinActivity.instance.finish();
                }
                finish();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mention_succeed;
    }
}
