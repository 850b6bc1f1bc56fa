/*
 * Submits a transfer with caller-supplied parameters and, on success, returns the
 * TransferAccountBean to the view. Failures are split by code. The two codes checked below go to
 * getField with both the code and the message. Every other code goes to showInfo with the message
 * alone, so the view has to handle both paths.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.TransferAccountContract;
import com.garlelio.chat.model.TransferAccountBean;
import com.garlelio.chat.model.transferaccount.TransferAccountModel;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

/**
 * 转账
 */
public class TransferAccountPresenter implements TransferAccountContract.ITransferAccountPresenter {

    private TransferAccountContract.ITransferAccountView mTransferAccountView;

    private TransferAccountContract.ITransferAccountModel mTransferAccountModel;

    public TransferAccountPresenter(TransferAccountContract.ITransferAccountView payOfWeChatView) {
        mTransferAccountView = payOfWeChatView;
        mTransferAccountModel = new TransferAccountModel();
    }

    @Override
    public void getTransferAccount(Map<String, String> params) {
        mTransferAccountModel.getTransferAccount(mTransferAccountView.getContext(), params, new OnHttpCallBack<TransferAccountBean>() {
            @Override
            public void onSuccessful(TransferAccountBean reData) {
                mTransferAccountView.getTransferAccount(reData);
            }

            @Override
            public void onFaild(int code, String msg) {

                // The int code is turned into a String before the comparison. For example, code
                // 1009 becomes "1009" and takes the getField branch, while 1010 falls through to
                // showInfo.
                if ("1009" .equals(code + "") || "1313" .equals(code + "") ) {  //接口返回的不是当前需要适配器相同字段的错误信息
                    mTransferAccountView.getField(code, msg);
                } else {
                    mTransferAccountView.showInfo(msg);
                }

            }
        });
    }
}
