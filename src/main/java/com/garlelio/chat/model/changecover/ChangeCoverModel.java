/*
 * Submits a cover change: the key argument is sent as coverImage and value as userId, both signed
 * together with the public parameters, and the result goes to the callback on the main thread.
 * Only success is forwarded to callBack.
 */
package com.garlelio.chat.model.changecover;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.ChangeCoverContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeCoverModel extends BaseModel implements ChangeCoverContract.IChangeCoverModel {
    @Override
    public void getChangeCover(final Context context, String key, String value, final OnHttpCallBack<Object> callBack) {
        Map<String,String> params = BaseParam.getPublicParam();
        // Argument order matters: swapping key and value would send the user id as coverImage.
        // Both are added before CreateSign so the signature covers them.
        params.put("coverImage", key);
        params.put("userId", value);
        Map<String,String> paramsAndSign = new HashMap<>();
        String sign = BaseParam.CreateSign(params);
        paramsAndSign.put("sign",sign);
        paramsAndSign.putAll(params);
        LogUtils.json(gson.toJson(paramsAndSign));
        // The call runs on a new thread; onSuccess is observed on the main thread.
        apiService.getChangeCover(paramsAndSign)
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
