/*
 * Fetches the user's balance and purchase and sale limits. The caller's parameters are merged over
 * the public parameters, signed, logged and posted, and the reply arrives on the main thread as a
 * SalePriceBalanceBean.
 */
package com.garlelio.chat.model.legalwerbenbalance;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.LegalWerBenBalanceContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LegalWerBenBalanceModel extends BaseModel implements LegalWerBenBalanceContract.ILegalWerBenBalanceModel {
    /**
     * 挂售或求购额度
     */
    @Override
    public void getSalePriceBalanceBean(Context context, Map<String, String> paramMap, final OnHttpCallBack<SalePriceBalanceBean> callBack) {
        Map<String,String> signMap = BaseParam.getPublicParam();
        // Caller entries replace public ones with the same key: if both maps hold page, the
        // caller's page is the value that is signed and sent.
        signMap.putAll(paramMap);
        Map<String, String> bodyData = new HashMap<>();
        // The sign entry is computed from signMap alone and inserted first, so the putAll after it
        // adds every signed field alongside it.
        bodyData.put("sign", BaseParam.CreateSign(signMap));
        bodyData.putAll(signMap);
        LogUtils.json(gson.toJson(bodyData));
        apiService.getSalePriceBalanceBean(bodyData)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SalePriceBalanceBean>(context,true) {
                    @Override
                    public void onSuccess(SalePriceBalanceBean entity) {
                        callBack.onSuccessful(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callBack.onFaild(code,msg);
                    }
                });
    }
}
