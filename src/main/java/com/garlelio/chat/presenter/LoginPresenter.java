/*
 * Passes login requests from the view to LoginModel and turns the model's callback into view
 * calls. login forwards the parameter map together with the view's context; success hands the
 * LoginEntity to loginSucceed, and failure goes to loginFailed.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.LoginContract;
import com.garlelio.chat.model.login.LoginEntity;
import com.garlelio.chat.model.login.LoginModel;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

/**
 * 登录
 */
public class LoginPresenter implements LoginContract.ILoginPresenter {

    private LoginContract.ILoginView mLoginView;
    private LoginContract.ILoginModel mLoginModel;

    public LoginPresenter(LoginContract.ILoginView loginView) {
        mLoginView = loginView;
        mLoginModel = new LoginModel();
    }

    @Override
    public void login(Map<String, String> params) {
        mLoginModel.login(mLoginView.getContext(), params, new OnHttpCallBack<LoginEntity>() {
            @Override
            public void onSuccessful(LoginEntity entity) {
                mLoginView.loginSucceed(entity);
            }

            @Override
            public void onFaild(int code, String msg) {
                // The error code is dropped here, so the view receives only the message.
                mLoginView.loginFailed(msg);
            }
        });
    }
}
