/*
 * Sends a login request built from the caller's map alone and delivers the LoginEntity or the
 * failure to the callback on the main thread.
 */
package com.garlelio.chat.model.login;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.LoginContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs the caller's login map and sends it; the server's failure goes to the callback.
 */
public class LoginModel extends BaseModel implements LoginContract.ILoginModel {
    @Override
    public void login(Context context, Map<String, String> param, OnHttpCallBack<LoginEntity> callBack) {
        // Unlike the other models, this one merges no public parameters, so param must already
        // hold every field the server checks.
        Map<String, String> appParam = new HashMap<>();
        appParam.put("sign", BaseParam.CreateSign(param));
        appParam.putAll(param);
        // The request runs on a new thread, and results return on the main thread.
        apiService.login(appParam)
                  .subscribeOn(Schedulers.newThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new BaseObserver<LoginEntity>(context, true) {
                      @Override
                      public void onSuccess(LoginEntity entity) {
                          callBack.onSuccessful(entity);
                      }

                      @Override
                      public void onFailure(int code, String msg) {
                          // super.onFailure is not called, so BaseObserver's default failure
                          // handling is skipped and only the callback reacts.
                          callBack.onFaild(code, msg);
                      }
                  });
    }
}
