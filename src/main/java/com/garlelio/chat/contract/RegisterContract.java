/*
 * Pairs two requests, getVerificationCode and register, each taking a string parameter map and an
 * Object-typed callback; the view's matching getCodeSucceed and registerSucceed take no arguments,
 * so these methods hand it no response data.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class RegisterContract {

    public interface IRegisterView extends BaseView{

        void getCodeSucceed();
        void registerSucceed();
    }

    public interface IRegisterPresenter{

        void getVerificationCode(Map<String,String> params);
        void register(Map<String,String> params);
    }

    public interface IRegisterModel{

        void getVerificationCode(Context context, Map<String,String> params, OnHttpCallBack<Object> onHttpCallBack);
        void register(Context context, Map<String,String> params, OnHttpCallBack<Object> onHttpCallBack);
    }
}
