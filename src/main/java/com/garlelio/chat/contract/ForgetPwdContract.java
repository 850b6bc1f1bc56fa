/*
 * Roles of the password reset screen. First a verification code is requested, and getCodeSucceed
 * reports that. The code is then sent along with the new login or pay password, and
 * setPasswordSucceed is the view's only callback for a completed reset.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class ForgetPwdContract {

    public interface IForgetPwdView extends BaseView {

        void getCodeSucceed();

        void setPasswordSucceed();
    }

    public interface IForgetPwdPresenter {

        /**
         * type "1" asks a code for the login password, any other for the pay password.
         */
        void getVerificationCode(String type, String phone);

        void setPassword(String verifyCode, String mobile, String password);

        void setPayPassword(String verifyCode, String payPassword);
    }

    public interface IForgetPwdModel {

        /**
         * The argument order differs from the presenter's: here the phone comes before the flag,
         * while getVerificationCode in the presenter takes the type first.
         */
        void getVerificationCode(Context context, String mobile, String isForget, OnHttpCallBack<Object> onHttpCallBack);

        void setPassword(Context context, String verifyCode, String mobile, String password, OnHttpCallBack<Object> onHttpCallBack);

        void setPayPassword(Context context, String verifyCode, String payPassword, OnHttpCallBack<Object> onHttpCallBack);
    }
}
