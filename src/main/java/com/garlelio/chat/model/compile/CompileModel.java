/*
 * Updates one user field: an arbitrary key/value pair plus the current user id from UserConfig is
 * signed with the public parameters and sent to updateUserInfo, with success passed to the
 * callback on the main thread. Unlike the other models here, it logs nothing.
 */
package com.garlelio.chat.model.compile;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.CompileContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompileModel extends BaseModel implements CompileContract.ICompileModel {
    @Override
    public void updateUserInfo(final Context context, String key, String value, final OnHttpCallBack<Object> callBack) {
        Map<String,String> publicParams = BaseParam.getPublicParam();
        publicParams.put(key,value);
        // userId is written after the caller's pair, so a key equal to userId is overwritten: key
        // userId with value 42 sends UserConfig's id, not 42.
        publicParams.put("userId", UserConfig.getInstance().getUserId());
        Map<String,String> paramsAndSign = new HashMap<>();
        String sign = BaseParam.CreateSign(publicParams);
        paramsAndSign.put("sign",sign);
        paramsAndSign.putAll(publicParams);
        apiService.updateUserInfo(paramsAndSign)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(context,true) {
                        @Override
                        public void onSuccess(Object data) {
                           callBack.onSuccessful(data);
                        }
                    });
    }
}
