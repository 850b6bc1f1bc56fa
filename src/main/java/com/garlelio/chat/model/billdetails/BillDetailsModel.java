/*
 * Fetches one bill's details by transfer log id: the public parameters plus transferLogId are
 * signed, logged and sent through apiService.getBillDetails, and the resulting DealRecordBean is
 * handed to the callback on the main thread. Only success reaches callBack here; failures are left
 * to BaseObserver.
 */
package com.garlelio.chat.model.billdetails;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.BillDetailsContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.model.dealrecord.DealRecordBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillDetailsModel extends BaseModel implements BillDetailsContract.IBillDetailsModel {
    @Override
    public void getBillDetails(final Context context, String transferLogId, final OnHttpCallBack<DealRecordBean> callBack) {
        Map<String,String> params = BaseParam.getPublicParam();
        params.put("transferLogId", transferLogId);
        Map<String,String> paramsAndSign = new HashMap<>();
        // The sign is computed before any sign entry exists, so it covers only the public fields
        // and transferLogId.
        String sign = BaseParam.CreateSign(params);
        paramsAndSign.put("sign",sign);
        paramsAndSign.putAll(params);
        LogUtils.json(gson.toJson(paramsAndSign));
        // The request runs on a new thread and the result is observed on the Android main thread,
        // so onSuccess and the callback may touch UI.
        apiService.getBillDetails(paramsAndSign)
                  .subscribeOn(Schedulers.newThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new BaseObserver<DealRecordBean>(context,true) {
                      @Override
                      public void onSuccess(DealRecordBean data) {
                          callBack.onSuccessful(data);
                      }
                  });
    }
}
