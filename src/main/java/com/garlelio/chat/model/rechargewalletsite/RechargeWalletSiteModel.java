/*
 * Fetches the recharge wallet site for one user and currency. The user id and currency name are
 * added to the public parameters, signed, logged as JSON and sent, and the parsed RechargeSiteBean
 * is handed to the callback on the main thread.
 */
package com.garlelio.chat.model.rechargewalletsite;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.RechargeWalletSiteContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Package : com.garlelio.chat.model.rechargewalletsite
 */
public class RechargeWalletSiteModel extends BaseModel implements RechargeWalletSiteContract.IRechargeWalletSiteModel {
    @Override
    public void getRechargeWalletSite(Context context, String userId, String currencyName, OnHttpCallBack<RechargeSiteBean> callBack) {
        Map<String, String> param = BaseParam.getPublicParam();
        // Unlike the publish model, the user id here comes from the caller rather than from shared
        // config.
        param.put("userId",userId);
        param.put("currencyName",currencyName);
        Map<String, String> map = new HashMap<>();
        // The sign covers the public parameters plus userId and currencyName; the outer map then
        // holds it beside them.
        map.put("sign", BaseParam.CreateSign(param));
        map.putAll(param);
        LogUtils.json(gson.toJson(map));
        apiService.getRechargeWalletSite(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<RechargeSiteBean>(context,true) {
                            @Override
                            public void onSuccess(RechargeSiteBean rechargeSiteBean) {
                                callBack.onSuccessful(rechargeSiteBean);
                            }
                        }
                );
    }
}
