/*
 * Settings screen: clicks close it or open the account-security and about screens, and log-out is
 * handed to SettingPresenter, which answers through logOut. logOut drops the stored user data and
 * the IM connection before leaving for the login screen.
 */
package com.garlelio.chat.ui.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.SettingContract;
import com.garlelio.chat.presenter.SettingPresenter;
import com.garlelio.chat.ui.login.LoginActivity;
import com.garlelio.commonlib.framework.BaseActivity;

import io.rong.imlib.RongIMClient;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements SettingContract.ISettingView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_back)
    TextView mTvBack;

    private SettingPresenter mSettingPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText(R.string.setting);
        // Created after the views are bound, and must exist before the log-out row is tapped
        // because onClick calls it directly.
        mSettingPresenter = new SettingPresenter(this);
    }

    @OnClick({R.id.tv_back, R.id.rl_account_security, R.id.rl_about, R.id.tv_log_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_account_security://账号与安全
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.rl_about://关于
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_log_out://退出登录
                mSettingPresenter.logOut();
                break;
        }
    }

    //退出登录成功: 清除登录信息, 回到登录页
    @Override
    public void logOut() {
        UserConfig.getInstance().removeAll();
        RongIMClient.getInstance().disconnect();
        // The login screen is started before BaseActivity.clearActivity runs, so that call comes
        // only after the next screen has been requested.
        startActivity(new Intent(this, LoginActivity.class));
        BaseActivity.clearActivity();
    }
}
