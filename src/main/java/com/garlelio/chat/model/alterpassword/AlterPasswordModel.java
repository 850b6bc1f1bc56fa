/*
 * Sends password and payment-password changes to the server. Each method fills the shared public
 * parameters with the user id from UserConfig and the MD5 strings of the old and new values. It
 * signs that map with BaseParam.CreateSign and copies it, together with the sign, into a fresh
 * map. The request runs on a new thread, its result arrives on the main thread, and only a
 * successful result is passed to callBack.
 */
package com.garlelio.chat.model.alterpassword;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.AlterPasswordContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.EncryptUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlterPasswordModel extends BaseModel implements AlterPasswordContract.IAlterPasswordModel {
    @Override
    public void alterPassword(Context context, String oldPassword, String newPassword, final OnHttpCallBack<Object> callBack) {
        // 配置请求参数
        Map<String, String> publicParam = BaseParam.getPublicParam();
        // Only the MD5 strings of the passwords go into the request, and they are added before
        // signing, so the signature covers the hashed values.
        publicParam.put("oldPasswd", EncryptUtils.encryptMD5ToString(oldPassword));
        publicParam.put("userId", UserConfig.getInstance().getUserId());
        publicParam.put("newPassword", EncryptUtils.encryptMD5ToString(newPassword));

        final Map<String, String> params = new HashMap<>();
        // The sign is computed before it is added, so it covers only the public parameters and not
        // itself.
        String mv = BaseParam.CreateSign(publicParam);
        params.put("sign", mv);
        params.putAll(publicParam);

        apiService.updatePassword(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object t) {
                        callBack.onSuccessful(t);
                    }
                });
    }

    @Override
    public void alterPayPassword(Context context, String oldPayPassword, String newPayPassword, final OnHttpCallBack<Object> callBack) {
        // 配置请求参数
        Map<String, String> publicParam = BaseParam.getPublicParam();
        // Same flow as alterPassword, but the new value is sent under the key payPassword and the
        // request goes to updatePayPassword.
        publicParam.put("oldPayPassword", EncryptUtils.encryptMD5ToString(oldPayPassword));
        publicParam.put("userId", UserConfig.getInstance().getUserId());
        publicParam.put("payPassword", EncryptUtils.encryptMD5ToString(newPayPassword));

        final Map<String, String> params = new HashMap<>();
        String mv = BaseParam.CreateSign(publicParam);
        params.put("sign", mv);
        params.putAll(publicParam);

        apiService.updatePayPassword(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object t) {
                        callBack.onSuccessful(t);
                    }
                });
    }
}
