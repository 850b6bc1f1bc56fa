/*
 * Sends a password check to the server. The caller's map is merged over the public parameters,
 * signed and sent on a new thread, and the untyped reply, or the failure code and message, reach
 * the callback on the main thread.
 */
package com.garlelio.chat.model.verifypassword;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.VerifyPasswordContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Package : com.garlelio.chat.model.verifypassword
 */
public class VerifyPasswordModel extends BaseModel implements VerifyPasswordContract.IVerifyPasswordModel {
    @Override
    public void getVerifyPasswordData(Context context, Map<String, String> map, OnHttpCallBack<Object> onHttpCallBack) {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        // Entries from map override public parameters that share a key.
        publicParam.putAll(map);
        Map<String, String> param = new HashMap<>();
        // The sign covers all the merged parameters, and the new map holds it alongside them.
        param.put("sign", BaseParam.CreateSign(publicParam));
        param.putAll(publicParam);
        // The request carries the password, so it is not logged
        apiService.getVerifyPasswordData(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<Object>(context,true) {
                            @Override
                            public void onSuccess(Object object) {
                                onHttpCallBack.onSuccessful(object);
                            }

                            // BaseObserver's default failure handling runs before the code and
                            // message are passed on, so both take effect.
                            @Override
                            public void onFailure(int code, String msg) {
                                super.onFailure(code, msg);
                                onHttpCallBack.onFaild(code, msg);
                            }
                        }
                );
    }
}
