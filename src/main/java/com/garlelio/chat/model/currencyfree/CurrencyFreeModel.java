/*
 * Requests the service charge for one currency: currencyName is added to the public parameters,
 * signed, logged and sent through getCurrencyFree, and the resulting CurrencyFreeBean reaches the
 * callback on the main thread. Failures are left to BaseObserver.
 */
package com.garlelio.chat.model.currencyfree;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.CurrencyFreeContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CurrencyFreeModel extends BaseModel implements CurrencyFreeContract.ICurrencyFreeModel {
    @Override
    public void getCurrencyFree(final Context context, String currencyName, final OnHttpCallBack<CurrencyFreeBean> callBack) {
        Map<String,String> params = BaseParam.getPublicParam();
        // Added before CreateSign so the signature covers it.
        params.put("currencyName",currencyName);
        Map<String,String> paramsAndSign = new HashMap<>();
        String sign = BaseParam.CreateSign(params);
        paramsAndSign.put("sign",sign);
        paramsAndSign.putAll(params);
        LogUtils.json(gson.toJson(paramsAndSign));
        // Subscribing starts the call on a new thread; the result is observed on the main thread.
        apiService.getCurrencyFree(paramsAndSign)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CurrencyFreeBean>(context,true) {
                    @Override
                    public void onSuccess(CurrencyFreeBean data) {
                        callBack.onSuccessful(data);
                    }
                });
    }
}
