/*
 * Requests cancel data for one order. The order id is merged into the shared public parameters and
 * a signature over them is added. The request then runs on a new thread, and the result is handed
 * back on the Android main thread through the caller's callback.
 */
package com.garlelio.chat.model.ordercancellegal;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.OrderCancelLegalContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderCancelLegalModel extends BaseModel implements OrderCancelLegalContract.IOrderCancelLegalModel {
    @Override
    public void getOrderCancelData(Context context, String orderId, OnHttpCallBack<Object> callBack) {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.put("orderId", orderId);
        Map<String, String> mapFrom = new HashMap<>();
        // The signature is computed before the sign entry exists, so it covers only the public
        // parameters plus orderId.
        mapFrom.put("sign", BaseParam.CreateSign(publicParam));
        mapFrom.putAll(publicParam);
        LogUtils.json(gson.toJson(mapFrom));
        apiService.getOrderCancelData(mapFrom)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object bean) {
                        callBack.onSuccessful(bean);
                    }
                });
    }
}
