/*
 * Submits an order appeal from a caller-supplied map. Its entries join the public parameters and
 * the whole set is signed. The request runs off the main thread, while the reply returns to
 * callBack on it.
 */
package com.garlelio.chat.model.orderappeallegal;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.OrderAppealLegalContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderAppealLegalModel extends BaseModel implements OrderAppealLegalContract.IOrderAppealLegalModel {
    @Override
    public void getOrderAppealLegalData(Context context, Map<String, String> param, final OnHttpCallBack<Object> callBack) {

        Map<String, String> map = BaseParam.getPublicParam();
        map.putAll(param);

        Map<String, String> params = new HashMap<>();
        // Signing happens over the merged map, so every caller entry is covered; an entry added
        // after this line would fall outside the signature.
        params.put("sign", BaseParam.CreateSign(map));
        params.putAll(map);
        LogUtils.json(gson.toJson(params));
        apiService.getOrderAppealLegalData(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    // Only onSuccess is overridden; a failure never reaches callBack.
                    @Override
                    public void onSuccess(Object o) {
                        callBack.onSuccessful(o);
                    }
                });
    }
}
