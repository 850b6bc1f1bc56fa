/*
 * Drives a reset flow through ForgetPwdModel: requesting a verification code, setting a new login
 * password with a code, and setting a payment password. Each success notifies the view, and a sent
 * code also shows a toast string. Each failure shows the server's error text in a toast.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.ForgetPwdContract;
import com.garlelio.chat.model.forgetpwd.ForgetPwdModel;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.base.OnHttpCallBack;

public class ForgetPwdPresenter implements ForgetPwdContract.IForgetPwdPresenter {

    private ForgetPwdContract.IForgetPwdView mForgetPwdView;
    private ForgetPwdContract.IForgetPwdModel mForgetPwdModel;

    public ForgetPwdPresenter(ForgetPwdContract.IForgetPwdView forgetPwdView) {
        this.mForgetPwdView = forgetPwdView;
        mForgetPwdModel = new ForgetPwdModel();
    }

    @Override
    public void getVerificationCode(String type, String phone) {
        // The model receives phone before type, the reverse of this method's own parameter order,
        // so keep the two in step when changing either signature.
        mForgetPwdModel.getVerificationCode(mForgetPwdView.getContext(), phone, type, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                ToastUtil.showShort(R.string.sent_code);
                mForgetPwdView.getCodeSucceed();
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {
                ToastUtil.showShort(errorInfo);
            }
        });
    }

    @Override
    public void setPassword(String type, String phone, String code) {
        // Type, phone and code go to the model in the order they arrive.
        mForgetPwdModel.setPassword(mForgetPwdView.getContext(), type, phone, code, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                mForgetPwdView.setPasswordSucceed();
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {
                ToastUtil.showShort(errorInfo);
            }
        });
    }

    @Override
    public void setPayPassword(String type, String phone) {
        mForgetPwdModel.setPayPassword(mForgetPwdView.getContext(), type, phone, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                // The value "1" is stored through UserConfig before the view is notified, so code
                // that runs from setPasswordSucceed already sees the stored value.
                UserConfig.getInstance().storePaymentPassword("1");
                mForgetPwdView.setPasswordSucceed();
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {
                ToastUtil.showShort(errorInfo);
            }
        });


    }
}
