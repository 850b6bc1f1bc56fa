/*
 * Sends registration and verification-code requests. Both methods sign the caller's map as given,
 * copy it next to the sign into a new map, send it on a new thread and hand the untyped reply to
 * the callback on the main thread. Neither method adds BaseParam's public parameters or logs the
 * request, so anything else the request needs must already be in param.
 */
package com.garlelio.chat.model.register;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.RegisterContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterModel extends BaseModel implements RegisterContract.IRegisterModel {
    @Override
    public void register(Context context, Map<String, String> param, OnHttpCallBack<Object> callBack) {
        Map<String, String> appParam = new HashMap<>();
        // The sign is put before param is copied in, so a sign key already present in param would
        // replace it.
        appParam.put("sign", BaseParam.CreateSign(param));
        appParam.putAll(param);
        apiService.register(appParam)
                  .subscribeOn(Schedulers.newThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new BaseObserver<Object>(context,true) {
                      @Override
                      public void onSuccess(Object object) {
                          callBack.onSuccessful(object);
                      }
                  });
    }

    /**
     * Follows the same steps as register but calls the verification-code endpoint; only successes
     * reach the callback.
     */
    @Override
    public void getVerificationCode(Context context, Map<String, String> param, OnHttpCallBack<Object> callBack) {
        Map<String, String> appParam = new HashMap<>();
        appParam.put("sign", BaseParam.CreateSign(param));
        appParam.putAll(param);
        apiService.getVerificationCode(appParam)
                  .subscribeOn(Schedulers.newThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new BaseObserver<Object>(context,true) {
                      @Override
                      public void onSuccess(Object object) {
                          callBack.onSuccessful(object);
                      }
                  });
    }
}
