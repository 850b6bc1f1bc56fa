/*
 * Fetches one order's detail. Caller parameters are merged into the public parameters, signed and
 * sent on a new thread, and the decoded OrderInfoEntity is returned on the main thread through the
 * callback.
 */
package com.garlelio.chat.model.orderdetaillegal;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.OrderDetailLegalContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailLegalModel extends BaseModel implements OrderDetailLegalContract.IOrderDetailLegalModel {
    @Override
    public void getOrderDetailLegalData(Context context, Map<String, String> map, OnHttpCallBack<OrderInfoEntity> onHttpCallBack) {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        // Caller entries replace public entries that have the same key, so both the signature and
        // the request see the caller's value.
        publicParam.putAll(map);
        Map<String, String> mapFrom = new HashMap<>();
        mapFrom.put("sign", BaseParam.CreateSign(publicParam));
        mapFrom.putAll(publicParam);
        LogUtils.json(gson.toJson(mapFrom));
        apiService.getOrderDetailLegalData(mapFrom)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderInfoEntity>(context, true) {
                    @Override
                    public void onSuccess(OrderInfoEntity bean) {
                        // The callback is reached only from onSuccess; this observer does not
                        // override onFailure, so failures go no further than BaseObserver.
                        onHttpCallBack.onSuccessful(bean);
                    }
                });
    }
}
