/*
 * Requests a transfer for the caller's parameters. They are merged over the public parameters,
 * signed, logged as JSON and sent on a new thread, and the parsed TransferAccountBean or a failure
 * is passed to the callback on the main thread.
 */
package com.garlelio.chat.model.transferaccount;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.TransferAccountContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.model.TransferAccountBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Package : com.garlelio.chat.model.transferaccount
 */
public class TransferAccountModel extends BaseModel implements TransferAccountContract.ITransferAccountModel {
    @Override
    public void getTransferAccount(Context context, Map<String, String> map, OnHttpCallBack<TransferAccountBean> onHttpCallBack) {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        // Caller entries replace public ones that have the same key.
        publicParam.putAll(map);
        Map<String, String> param = new HashMap<>();
        // The sign is computed over the merged parameters, then placed with them in a fresh map.
        param.put("sign", BaseParam.CreateSign(publicParam));
        param.putAll(publicParam);
        LogUtils.json(gson.toJson(param));
        apiService.getTransferAccount(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<TransferAccountBean>(context,true) {
                            @Override
                            public void onSuccess(TransferAccountBean transferAccountBack) {
                                onHttpCallBack.onSuccessful(transferAccountBack);
                            }
                            // super.onFailure runs first, so BaseObserver's own failure handling
                            // still happens; the status code and message are then forwarded so the
                            // caller can also react.
                            @Override
                            public void onFailure(int statusCode, String msg) {
                                super.onFailure(statusCode, msg);
                                onHttpCallBack.onFaild(statusCode,msg);
                            }
                        }
                );

    }
}
