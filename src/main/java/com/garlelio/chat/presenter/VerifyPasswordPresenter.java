/*
 * Checks a password through the model and, on success, passes the raw response object to the view.
 * On failure the message is shown only for the two password-related response codes; any other
 * failure code leads to no view call from this presenter. The model is created once in the
 * constructor, and the view's context is read at each call.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.VerifyPasswordContract;
import com.garlelio.chat.model.verifypassword.VerifyPasswordModel;
import com.garlelio.httputils.base.OnHttpCallBack;
import com.garlelio.httputils.base.ResponseCode;

import java.util.Map;

/**
 * 验证密码
 */
public class VerifyPasswordPresenter implements VerifyPasswordContract.IVerifyPasswordPresenter {

    private VerifyPasswordContract.IVerifyPasswordView mVerifyPasswordView;

    private VerifyPasswordContract.IVerifyPasswordModel mVerifyPasswordModel;

    public VerifyPasswordPresenter(VerifyPasswordContract.IVerifyPasswordView verifyPasswordView) {
        mVerifyPasswordView = verifyPasswordView;
        mVerifyPasswordModel = new VerifyPasswordModel();
    }

    @Override
    public void getVerifyPasswordData(Map<String, String> params) {
        mVerifyPasswordModel.getVerifyPasswordData(mVerifyPasswordView.getContext(), params, new OnHttpCallBack<Object>() {

            @Override
            public void onSuccessful(Object dataEntity) {
                // The view receives the untyped response and must interpret it itself.
                mVerifyPasswordView.getVerifyPasswordData(dataEntity);
            }

            @Override
            public void onFaild(int code, String msg) {
                // BaseObserver shows no message for a wrong or unset payment password
                if (code == ResponseCode.ERROE_PASSWORD || code == ResponseCode.NO_SET_PASSWORD) {
                    mVerifyPasswordView.showInfo(msg);
                }
            }

        });
    }
}
