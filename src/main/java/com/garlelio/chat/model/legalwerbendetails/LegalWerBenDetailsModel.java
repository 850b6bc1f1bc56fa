/*
 * Requests one advertisement's details. Parameters merged over the public ones are signed, logged
 * and posted, and a successful reply reaches the callback on the main thread as an
 * AdvertisementEntity.
 */
package com.garlelio.chat.model.legalwerbendetails;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.LegalWerBenDetailsContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.model.legaltender.AdvertisementEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LegalWerBenDetailsModel extends BaseModel implements LegalWerBenDetailsContract.ILegalWerBenDetailsModel {
    /**
     * 广告详情
     */
    @Override
    public void getLegalWerBenDetails(Context context, Map<String, String> paramMap, final OnHttpCallBack<AdvertisementEntity> callBack) {
        Map<String,String> signMap = BaseParam.getPublicParam();
        signMap.putAll(paramMap);
        Map<String, String> bodyData = new HashMap<>();
        // This is computed before the sign key is added, so the signature covers only the merged
        // parameters.
        bodyData.put("sign", BaseParam.CreateSign(signMap));
        bodyData.putAll(signMap);
        LogUtils.json(gson.toJson(bodyData));
        // The request is subscribed on a new thread and observed on the main thread.
        apiService.getLegalWerBenDetails(bodyData)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AdvertisementEntity>(context,true) {
                    // Only success is overridden, so a failed request runs BaseObserver's own
                    // onFailure, and callBack.onFaild is never called from here.
                    @Override
                    public void onSuccess(AdvertisementEntity entity) {
                        callBack.onSuccessful(entity);
                    }
                });
    }

}
