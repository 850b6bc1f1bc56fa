/*
 * Shows details of one points currency taken from Intent extras: its name, icon and formatted
 * balance, plus a link to that currency's introduction. initData reads currencyName, currencyId,
 * expendableCapital and currencyIcon from the launching Intent and fills the views. onViewClicked
 * either finishes or opens CurrencyIntroduceActivity with the same name. No presenter or request
 * is used here.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.content.Intent;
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
import com.garlelio.chat.view.RoundImageView;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StatusBarUtil;

import java.math.BigDecimal;

/**
 * 积分币种详情
 */
public class IntegralCurrencyActivity extends BaseActivity {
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
    @BindView(R.id.img_user)
    RoundImageView imgUser;
    @BindView(R.id.tv_currency_name)
    TextView tvCurrencyName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_currency_introduce)
    TextView tvCurrencyIntroduce;
    private String currencyName;
    private String expendableCapital;
    private int currencyId;
    private String currencyIcon;

    @Override
    public void initData() {
        super.initData();
        baseDivider.setVisibility(View.VISIBLE);
        StatusBarUtil.transparentStatusBar(mActivity); //设置透明状态栏
        StatusBarUtil.setStatusBar(mActivity, viewTop);
        StatusBarUtil.setLightMode(mActivity);//设置浅色状态栏图标
        // The caller must set these extras. A missing string extra is null, and "" + null displays
        // as the text "null".
        currencyName = getIntent().getStringExtra("currencyName");
        // A missing id defaults to 0.
        currencyId = getIntent().getIntExtra("currencyId", 0);
        expendableCapital = getIntent().getStringExtra("expendableCapital");
        currencyIcon = getIntent().getStringExtra("currencyIcon");
        tvTitle.setText(R.string.integral);
        tvCurrencyName.setText("" + currencyName);
        // The label is the currency name followed by 介绍, e.g. "X介绍".
        tvCurrencyIntroduce.setText(currencyName + "介绍");
        // 数字转换格式
        expendableCapital = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(expendableCapital)));
        tvBalance.setText("" + expendableCapital);
        RequestOptions options = new RequestOptions().placeholder(R.color.FFDDDDDD)
                .error(R.color.FFDDDDDD);
        // The grey color fills the icon while it loads and stays if loading fails.
        Glide.with(mActivity).load(currencyIcon).apply(options).into(imgUser);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_integral_currency;
    }

    @OnClick({R.id.tv_back, R.id.tv_currency_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_currency_introduce:
                // Fast repeated taps return here before a second introduction screen can launch.
                if (!isNotFastClick()) {
                    return;
                }
                //币种介绍
                Intent intent = new Intent();
                intent.setClass(mActivity, CurrencyIntroduceActivity.class);
                // Only the currency name is passed on to the introduction screen.
                intent.putExtra("currencyName", currencyName);
                startActivity(intent);
                break;
        }
    }
}
