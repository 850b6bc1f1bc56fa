/*
 * Submits a currency withdrawal request. The user, amount, currency, pay password and destination
 * address are added to the public parameters, then signed, logged without the password and sent
 * through apiService. The result comes back to callBack on the main thread.
 */
package com.garlelio.chat.model.mentioncurrency;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.MentionCurrencyContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MentionCurrencyModel extends BaseModel implements MentionCurrencyContract.IMentionCurrencyModel {
    @Override
    public void getMentionCurrency(Context context, String userId, String amount, String currencyName, String payPassword, String toAddress, final OnHttpCallBack<Object> callBack) {
        Map<String, String> map = BaseParam.getPublicParam();
        map.put("userId", userId);//	用户id
        map.put("amount", amount);//	数量
        map.put("currencyName", currencyName);//	币种名称
        map.put("payPassword", payPassword);//	用户提交的安全密码
        map.put("toAddress", toAddress);//	提币地址

        Map<String, String> param = new HashMap<>();
        // The signature is computed from map before map is copied into param, so the sign entry is
        // never part of its own input.
        param.put("sign", BaseParam.CreateSign(map));
        param.putAll(map);
        // keep the pay password out of the log
        Map<String, String> logParam = new HashMap<>(param);
        logParam.remove("payPassword");
        LogUtils.json(gson.toJson(logParam));
        apiService.getMentionCurrency(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object o) {
                        callBack.onSuccessful(o);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures run the base handling first and then reach callBack, unlike the
                        // models that override only onSuccess.
                        super.onFailure(code, msg);
                        callBack.onFaild(code,msg);
                    }
                });
    }
}
