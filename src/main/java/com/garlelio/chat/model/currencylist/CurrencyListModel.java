/*
 * Fetches the full currency list: no request-specific fields are added, so only the public
 * parameters are signed, logged and sent, and the List of CurrencyInfo is passed to the callback
 * on the main thread. Failures are not forwarded to callBack.
 */
package com.garlelio.chat.model.currencylist;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.CurrencyListContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CurrencyListModel extends BaseModel implements CurrencyListContract.ICurrencyListModel {
    @Override
    public void getCurrencyList(final Context context, final OnHttpCallBack<List<CurrencyInfo>> callBack) {
          Map<String,String> params = BaseParam.getPublicParam();
          Map<String,String> paramsAndSign = new HashMap<>();
          // With nothing added, the signature depends only on what getPublicParam returns.
          String sign = BaseParam.CreateSign(params);
          paramsAndSign.put("sign",sign);
          paramsAndSign.putAll(params);
          LogUtils.json(gson.toJson(paramsAndSign));
          // The request runs on a new thread and the result is observed on the main thread.
          apiService.getCurrencyList(paramsAndSign)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<CurrencyInfo>>(context,true) {
                        @Override
                        public void onSuccess(List<CurrencyInfo> data) {
                             // The list is handed over as received, without sorting or filtering.
                             callBack.onSuccessful(data);
                        }
                    });

    }
}
