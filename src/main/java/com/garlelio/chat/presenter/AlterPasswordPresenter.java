/*
 * Presenter that reads old and new passwords from its view and sends them through
 * AlterPasswordModel, either as a login password change or as a payment password change. Both
 * paths end the same way: success calls alterPasswordSucceed on the view, and failure shows the
 * server's error text in a short toast.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.AlterPasswordContract;
import com.garlelio.chat.model.alterpassword.AlterPasswordModel;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.base.OnHttpCallBack;

public class AlterPasswordPresenter implements AlterPasswordContract.IAlterPasswordPresenter {

    private AlterPasswordContract.IAlterPasswordView mAlterPasswordView;
    private AlterPasswordContract.IAlterPasswordModel mAlterPasswordModel;

    /**
     * The model is created here, so each presenter owns its own AlterPasswordModel instance.
     */
    public AlterPasswordPresenter(AlterPasswordContract.IAlterPasswordView alterPasswordView) {
        this.mAlterPasswordView = alterPasswordView;
        mAlterPasswordModel = new AlterPasswordModel();
    }

    @Override
    public void alterPassword() {
        mAlterPasswordModel.alterPassword(mAlterPasswordView.getContext(), mAlterPasswordView.getOldPassword(), mAlterPasswordView.getNewPassword(), new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                mAlterPasswordView.alterPasswordSucceed();
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {
                ToastUtil.showShort(errorInfo);
            }
        });
    }

    @Override
    public void alterPayPassword() {
        // This uses the same view getters as alterPassword, so the view must return the payment
        // passwords from getOldPassword and getNewPassword whenever this path is used.
        mAlterPasswordModel.alterPayPassword(mAlterPasswordView.getContext(), mAlterPasswordView.getOldPassword(), mAlterPasswordView.getNewPassword(), new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                mAlterPasswordView.alterPasswordSucceed();
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {
                ToastUtil.showShort(errorInfo);
            }
        });


    }
}
