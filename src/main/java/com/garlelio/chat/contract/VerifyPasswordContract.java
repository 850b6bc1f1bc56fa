/*
 * Defines view, presenter and model for getVerifyPasswordData, sending a string parameter map and
 * handing back an untyped Object that the model's callback and the view method both use.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class VerifyPasswordContract {
    public interface IVerifyPasswordView extends BaseView {
        void getVerifyPasswordData(Object data);
    }

    public interface IVerifyPasswordPresenter {
        void getVerifyPasswordData(Map<String,String> params);
    }

    public interface IVerifyPasswordModel {
        void getVerifyPasswordData(Context context, Map<String, String> params, OnHttpCallBack<Object> onHttpCallBack);
    }
}
