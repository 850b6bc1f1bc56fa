/*
 * Drives registration in two steps through one model: getVerificationCode requests a code, then
 * register submits the filled-in parameters. Each success calls a no-argument view method and
 * ignores the response body. Each failure shows the server's message as a short toast without
 * notifying the view. Nothing here checks that a code was requested before register is called.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.RegisterContract;
import com.garlelio.chat.model.register.RegisterModel;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

/**
 * 注册
 */
public class RegisterPresenter implements RegisterContract.IRegisterPresenter {

    private RegisterContract.IRegisterView mRegisterView;
    private RegisterContract.IRegisterModel mRegisterModel;

    public RegisterPresenter(RegisterContract.IRegisterView registerView) {
        mRegisterView = registerView;
        mRegisterModel = new RegisterModel();
    }

    @Override
    public void register(Map<String, String> params) {
        mRegisterModel.register(mRegisterView.getContext(), params, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object o) {
                mRegisterView.registerSucceed();
            }

            @Override
            public void onFaild(int code, String msg) {
                // On failure only msg is toasted, and the view receives no callback.
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getVerificationCode(Map<String, String> params) {
        mRegisterModel.getVerificationCode(mRegisterView.getContext(), params, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object o) {
                // The confirmation toast is shown here rather than by the view, before
                // getCodeSucceed runs.
                ToastUtil.showShort("验证码已发送");
                mRegisterView.getCodeSucceed();
            }

            @Override
            public void onFaild(int code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
