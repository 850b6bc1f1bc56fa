/*
 * Sends a signed order-payment request and hands the parsed OrderBackEntity to the callback on the
 * Android main thread. getOrderPayLegalData merges the caller's map into the public parameters,
 * signs the result, logs it as JSON and sends the sign plus every parameter through apiService.
 */
package com.garlelio.chat.model.orderpaylegal;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.OrderPayLegalContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Package : com.garlelio.chat.model.orderpaylegal
 */
public class OrderPayLegalModel extends BaseModel implements OrderPayLegalContract.IOrderPayLegalModel {
    @Override
    public void getOrderPayLegalData(Context context, Map<String, String> map, OnHttpCallBack<OrderBackEntity> onHttpCallBack) {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        // Entries in map replace public parameters that have the same key, so the caller can
        // override them.
        publicParam.putAll(map);
        Map<String, String> param = new HashMap<>();
        // The sign is computed over the merged parameters first, and the new map then carries it
        // alongside them.
        param.put("sign", BaseParam.CreateSign(publicParam));
        param.putAll(publicParam);
        LogUtils.json(gson.toJson(param));
        // The request runs on a new thread and the reply is observed on the main thread; only
        // onSuccess reaches the callback here, so failures are not forwarded.
        apiService.getOrderPayLegalData(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<OrderBackEntity>(context,true) {
                            @Override
                            public void onSuccess(OrderBackEntity backEntity) {
                                onHttpCallBack.onSuccessful(backEntity);
                            }
                        }
                );
    }
}
