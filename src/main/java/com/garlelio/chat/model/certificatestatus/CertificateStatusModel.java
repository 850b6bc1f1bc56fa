/*
 * Merges caller parameters into the public ones, signs and logs them, and calls
 * apiService.verificationUser, reporting the untyped result to the callback on the main thread.
 * Unlike the other models here, failures are forwarded too: onFailure runs BaseObserver's own
 * handling first and then passes the code and message to callBack.onFaild.
 */
package com.garlelio.chat.model.certificatestatus;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.CertificateStatusContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificateStatusModel extends BaseModel implements CertificateStatusContract.ICertificateStatusModel {
    @Override
    public void getCertificateStatus(final Context context, Map<String, String> maps, final OnHttpCallBack<Object> callBack) {
        Map<String,String> publicParam = BaseParam.getPublicParam();
        // Caller keys replace public keys with the same name before signing, so the signature
        // covers the caller's values.
        publicParam.putAll(maps);
        Map<String,String> paramsAndSign = new HashMap<>();
        String sign = BaseParam.CreateSign(publicParam);
        paramsAndSign.put("sign",sign);
        paramsAndSign.putAll(publicParam);
        LogUtils.json(gson.toJson(paramsAndSign));
        apiService.verificationUser(paramsAndSign)
                  .subscribeOn(Schedulers.newThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new BaseObserver<Object>(context,true){
                      @Override
                      public void onSuccess(Object data) {
                         callBack.onSuccessful(data);
                      }

                      @Override
                      public void onFailure(int code, String res) {
                          // super runs first so BaseObserver's default failure handling still
                          // happens before the caller is told of the error.
                          super.onFailure(code, res);
                          callBack.onFaild(code,res);
                      }
                  });


    }
}
