/*
 * Sends an id and an image URL through ChangeCoverModel and passes the raw response to the view's
 * getChangeCover. On failure the server's message goes to the view's showInfo rather than a toast,
 * so the view decides how it is shown.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.ChangeCoverContract;
import com.garlelio.chat.model.changecover.ChangeCoverModel;
import com.garlelio.httputils.base.OnHttpCallBack;

public class ChangeCoverPresenter implements ChangeCoverContract.IChangeCoverPresenter {

    private ChangeCoverContract.IChangeCoverView mChangeCoverView;
    private ChangeCoverContract.IChangeCoverModel mChangeCoverModel;

    public ChangeCoverPresenter(ChangeCoverContract.IChangeCoverView changeCoverView) {
        this.mChangeCoverView = changeCoverView;
        mChangeCoverModel = new ChangeCoverModel();
    }

    @Override
    public void getChangeCover(String id,String url) {
        // Both arguments are forwarded in the order they arrive, together with the view's context.
        mChangeCoverModel.getChangeCover(mChangeCoverView.getContext(),id,url, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                mChangeCoverView.getChangeCover(data);
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {
                mChangeCoverView.showInfo(errorInfo);
            }
        });
    }
}
