/*
 * Merges a caller-built parameter map into the public parameters, signs the result, sends it
 * through apiService.getBuySellData and passes the untyped result to the callback on the main
 * thread. Only success is forwarded to callBack.
 */
package com.garlelio.chat.model.buysell;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.BuySellContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuySellModel extends BaseModel implements BuySellContract.IBuySellModel {
    @Override
    public void getBuySellData(final Context context, Map<String, String> maps, final OnHttpCallBack<Object> callBack) {
        Map<String,String> publicParams = BaseParam.getPublicParam();
        // Caller entries overwrite public entries with the same key, so when both carry a key, the
        // caller's value is the one that gets signed and sent.
        publicParams.putAll(maps);
        Map<String,String> paramsAndSign = new HashMap<>();
        String sign = BaseParam.CreateSign(publicParams);
        paramsAndSign.put("sign",sign);
        // The copy comes after the sign, so a key named sign inside maps would replace the
        // computed signature in the sent map.
        paramsAndSign.putAll(publicParams);
        LogUtils.json(gson.toJson(paramsAndSign));
        apiService.getBuySellData(paramsAndSign)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context,true) {
                    @Override
                    public void onSuccess(Object data) {
                       callBack.onSuccessful(data);
                    }
                });
    }
}
