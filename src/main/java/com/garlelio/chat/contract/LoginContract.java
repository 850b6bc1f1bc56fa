/*
 * Splits login into view, presenter and model roles; the view has separate methods for success,
 * which takes the LoginEntity that the model's callback is typed with, and for failure, which gets
 * only a message.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.login.LoginEntity;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class LoginContract {
    public interface ILoginView extends BaseView{
        void loginSucceed(LoginEntity data);
        void loginFailed(String message);
    }

    public interface ILoginPresenter {
        void login(Map<String,String> params);
    }

    public interface ILoginModel {
        void login(Context context, Map<String, String> params, OnHttpCallBack<LoginEntity> callBack);
    }
}
