/*
 * Sends a signed order-release request and passes the untyped reply to the callback on the Android
 * main thread. The caller's map is merged into the public parameters, signed, logged as JSON and
 * sent through apiService.
 */
package com.garlelio.chat.model.orderrelease;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.OrderReleaseContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Package : com.garlelio.chat.model.orderrelease
 */
public class OrderReleaseModel extends BaseModel implements OrderReleaseContract.IOrderReleaseModel {
    @Override
    public void getOrderReleaseData(Context context, Map<String, String> map, OnHttpCallBack<Object> onHttpCallBack) {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        // Caller entries overwrite public parameters that share a key.
        publicParam.putAll(map);
        Map<String, String> param = new HashMap<>();
        // The sign is computed over the merged parameters before being placed with them in a fresh
        // map.
        param.put("sign", BaseParam.CreateSign(publicParam));
        param.putAll(publicParam);
        LogUtils.json(gson.toJson(param));
        // Runs on a new thread with results on the main thread; only a successful reply reaches
        // the callback.
        apiService.getOrderReleaseData(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<Object>(context,true) {
                            @Override
                            public void onSuccess(Object object) {
                                onHttpCallBack.onSuccessful(object);
                            }
                        }
                );
    }
}
