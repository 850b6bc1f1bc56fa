/*
 * Sends the sign-out request to the server and reports success to the caller. logOut signs the
 * public parameters, merges the sign into them, runs the call on a new thread and delivers the
 * reply on the main thread.
 */
package com.garlelio.chat.model.setting;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.SettingContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingModel extends BaseModel implements SettingContract.ISettingModel {
    @Override
    public void logOut(Context context, OnHttpCallBack<Object> callBack) {
        Map<String, String> param = BaseParam.getPublicParam();
        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(param));
        params.putAll(param);
        apiService.logOut(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object bean) {
                        callBack.onSuccessful(bean);
                    }
                });
    }
}
