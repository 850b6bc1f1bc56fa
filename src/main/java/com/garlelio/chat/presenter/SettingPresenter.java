/*
 * Links the settings view to SettingModel for signing out; when the server confirms, the presenter
 * tells the view to log out.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.SettingContract;
import com.garlelio.chat.model.setting.SettingModel;
import com.garlelio.httputils.base.OnHttpCallBack;

/**
 * 设置(退出登录)
 */
public class SettingPresenter implements SettingContract.ISettingPresenter {

    private SettingContract.ISettingView mSettingView;
    private SettingContract.ISettingModel mSettingModel;

    public SettingPresenter(SettingContract.ISettingView settingView) {
        mSettingView = settingView;
        mSettingModel = new SettingModel();
    }

    @Override
    public void logOut() {
        mSettingModel.logOut(mSettingView.getContext(), new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object o) {
                mSettingView.logOut();
            }

            // Failures are ignored here, and SettingModel never calls onFaild, so the view is told
            // nothing when sign-out fails.
            @Override
            public void onFaild(int code, String msg) {
            }
        });
    }
}
