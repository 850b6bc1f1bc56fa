/*
 * Declares the view, presenter and model roles of the password change screen. Neither presenter
 * call takes arguments, so the passwords come from the view's getters. The model calls take them
 * together with a context and report through an OnHttpCallBack typed as Object.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class AlterPasswordContract {

    public interface IAlterPasswordView extends BaseView {

        void alterPasswordSucceed();

        String getOldPassword();

        String getNewPassword();
    }

    public interface IAlterPasswordPresenter {

        void alterPassword();

        void alterPayPassword();
    }

    public interface IAlterPasswordModel {

        void alterPassword(Context context, String oldPassword, String newPassword, OnHttpCallBack<Object> onHttpCallBack);

        void alterPayPassword(Context context, String oldPayPassword, String newPayPassword, OnHttpCallBack<Object> onHttpCallBack);
    }
}
