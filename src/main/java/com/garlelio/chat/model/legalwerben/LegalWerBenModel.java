/*
 * Merges the caller's parameters over the shared public parameters, signs them, logs the body as
 * JSON and posts it through apiService; the untyped reply comes back on the main thread to the
 * callback.
 */
package com.garlelio.chat.model.legalwerben;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.LegalWerBenContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LegalWerBenModel extends BaseModel implements LegalWerBenContract.ILegalWerBenModel {
    /**
     * 场外购币列表
     */
    @Override
    public void getLegalWerBenData(Context context, Map<String,String> paramMap, final OnHttpCallBack<Object> callBack) {
        Map<String,String> signMap = BaseParam.getPublicParam();
        signMap.putAll(paramMap);
        Map<String, String> bodyData = new HashMap<>();
        // The signature covers signMap before sign is added, so it never signs itself; because
        // putAll runs afterwards, a caller key named sign would replace the computed value.
        bodyData.put("sign", BaseParam.CreateSign(signMap));
        bodyData.putAll(signMap);
        LogUtils.json(gson.toJson(bodyData));
        // The request runs on a new thread and the callbacks return on the main thread.
        apiService.getLegalWerBenData(bodyData)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context,true) {
                    @Override
                    public void onSuccess(Object entity) {
                        callBack.onSuccessful(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // BaseObserver's own failure handling runs before the callback hears of
                        // it.
                        super.onFailure(code, msg);
                        callBack.onFaild(code,msg);
                    }
                });
    }
}
