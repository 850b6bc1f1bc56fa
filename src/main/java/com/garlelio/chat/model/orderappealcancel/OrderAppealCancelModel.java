/*
 * Sends an order appeal cancellation built from a caller-supplied parameter map merged into the
 * public parameters. The merged map is signed and posted on a new thread, and the server's reply
 * is passed to callBack on the main thread.
 */
package com.garlelio.chat.model.orderappealcancel;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.OrderAppealCancelContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderAppealCancelModel extends BaseModel implements OrderAppealCancelContract.IOrderAppealCancelModel {
    @Override
    public void getAppealCancel(Context context, Map<String, String> param, final OnHttpCallBack<Object> callBack) {
        Map<String, String> map = BaseParam.getPublicParam();
        // Caller entries are added after the public ones, so a caller key with the same name
        // replaces the public value before signing.
        map.putAll(param);

        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(map));
        params.putAll(map);
        LogUtils.json(gson.toJson(params));
        apiService.getAppealCancel(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    // There is no onFailure override here, so callBack hears only of success.
                    @Override
                    public void onSuccess(Object object) {
                        callBack.onSuccessful(object);
                    }
                });
    }

}
