/*
 * Reads getParameters and getValue from the view and sends both through CompileModel's
 * updateUserInfo. Success calls updateSucceed on the view, and failure shows the error text in a
 * short toast.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.CompileContract;
import com.garlelio.chat.model.compile.CompileModel;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.base.OnHttpCallBack;

public class CompilePresenter implements CompileContract.ICompilePresenter {

    private CompileContract.ICompileView mCompileView;
    private CompileContract.ICompileModel mCompileModel;

    public CompilePresenter(CompileContract.ICompileView compileView) {
        this.mCompileView = compileView;
        mCompileModel = new CompileModel();
    }

    @Override
    public void updateUserInfo() {
        // Both values are read when this method runs, so the view must already hold the current
        // input before updateUserInfo is invoked.
        mCompileModel.updateUserInfo(mCompileView.getContext(), mCompileView.getParameters(), mCompileView.getValue(), new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                mCompileView.updateSucceed();
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {
                ToastUtil.showShort(errorInfo);
            }
        });
    }
}
