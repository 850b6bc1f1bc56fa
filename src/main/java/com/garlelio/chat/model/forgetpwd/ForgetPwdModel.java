/*
 * Handles three password flows: requesting a verification code, resetting the login password with
 * a code, and setting the pay password with a code. Each method adds its fields to the public
 * parameters, signs them, and sends them on a new thread. The raw response object is forwarded to
 * the callback on the main thread. Passwords are turned into MD5 strings with
 * EncryptUtils.encryptMD5ToString before entering the map, and none of these requests are logged.
 */
package com.garlelio.chat.model.forgetpwd;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.ForgetPwdContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.EncryptUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdModel extends BaseModel implements ForgetPwdContract.IForgetPwdModel {
    @Override
    public void getVerificationCode(Context context, String mobile, String isForget, OnHttpCallBack<Object> callBack) {
        Map<String, String> param = BaseParam.getPublicParam();
        // Comparing with "1".equals keeps null harmless: only the exact string "1" selects FORGET,
        // while null, "0" or any other value selects SETPAYVERIFY.
        param.put("flag", "1".equals(isForget)?"FORGET":"SETPAYVERIFY");
        param.put("loginName", mobile);
        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(param));
        params.putAll(param);
        apiService.getVerificationCode(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object bean) {
                        callBack.onSuccessful(bean);
                    }
                });
    }
    @Override
    public void setPassword(Context context, String verifyCode, String mobile, String password, OnHttpCallBack<Object> callBack) {
        Map<String, String> param = BaseParam.getPublicParam();
        param.put("code", verifyCode);
        param.put("loginName", mobile);
        // Only the MD5 string enters the map, so both the signature and the request cover the hash
        // rather than the plain text.
        param.put("password", EncryptUtils.encryptMD5ToString(password));
        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(param));
        params.putAll(param);
        apiService.forgetPassword(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object bean) {
                        callBack.onSuccessful(bean);
                    }
                });
    }

    @Override
    public void setPayPassword(Context context, String verifyCode, String payPassword, OnHttpCallBack<Object> callBack) {
        Map<String, String> param = BaseParam.getPublicParam();
        param.put("verifyCode", verifyCode);
        // The security level is fixed at "1". The user id is read from UserConfig at call time, so
        // the request targets whichever user is current then.
        param.put("passwordSecurityLevel", "1");
        param.put("userId", UserConfig.getInstance().getUserId());
        param.put("payPassword", EncryptUtils.encryptMD5ToString(payPassword));
        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(param));
        params.putAll(param);
        apiService.setPayPassword(params)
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
