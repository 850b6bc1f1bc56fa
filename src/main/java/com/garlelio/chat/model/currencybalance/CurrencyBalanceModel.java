/*
 * Asks for a user's balance in one currency: userId and currencyName join the public parameters,
 * the map is signed and logged, and the CurrencyBalanceBean result reaches the callback on the
 * main thread. CurrencyBalanceBean is used without an import, so it sits in this package. Failures
 * stay with BaseObserver.
 */
package com.garlelio.chat.model.currencybalance;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.CurrencyBalanceContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CurrencyBalanceModel extends BaseModel implements CurrencyBalanceContract.ICurrencyBalanceModel {
    @Override
    public void getCurrencyBalance(final Context context, String userId, String currencyName, final OnHttpCallBack<CurrencyBalanceBean> callBack) {
        Map<String, String> params = BaseParam.getPublicParam();
        params.put("userId", userId);
        params.put("currencyName", currencyName);
        Map<String, String> paramsAndSign = new HashMap<>();
        // Signing must stay after both request fields are added; anything put into params later
        // would be sent but not covered by the sign.
        String sign = BaseParam.CreateSign(params);
        paramsAndSign.put("sign", sign);
        paramsAndSign.putAll(params);
        LogUtils.json(gson.toJson(paramsAndSign));
        apiService.getCurrencyBalance(paramsAndSign)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CurrencyBalanceBean>(context, true) {
                    @Override
                    public void onSuccess(CurrencyBalanceBean data) {
                        callBack.onSuccessful(data);
                    }

                });
    }
}
