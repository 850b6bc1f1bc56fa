/*
 * Requests the list of currencies for a given type. The int type is added as text to the public
 * parameters and the map is signed. The resulting List of CurrencyInfo is handed to callBack on
 * the main thread.
 */
package com.garlelio.chat.model.numcurrencylist;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.NumCurrencyListContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NumCurrencyListModel extends BaseModel implements NumCurrencyListContract.INumCurrencyListModel {


    @Override
    public void getNumCurrency(Context context, int type, final OnHttpCallBack<List<CurrencyInfo>> callBack) {
        Map<String, String> map = BaseParam.getPublicParam();
        // All parameters are strings, so concatenation turns type 2 into "2"; a negative type is
        // sent the same way, e.g. "-1".
        map.put("type", type + "");

        Map<String, String> param = new HashMap<>();
        param.put("sign", BaseParam.CreateSign(map));
        param.putAll(map);
        LogUtils.json(gson.toJson(param));
        apiService.getNumCurrency(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CurrencyInfo>>(context, true) {
                    // Only the success path reaches callBack; errors stop at BaseObserver.
                    @Override
                    public void onSuccess(List<CurrencyInfo> list) {
                        callBack.onSuccessful(list);
                    }
                });

    }

}
