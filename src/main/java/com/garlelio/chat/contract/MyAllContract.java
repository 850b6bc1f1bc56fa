/*
 * Defines the roles for fetching a MyAllBean from only a token; the presenter and model share the
 * method name myPresenter, while the view receives the bean through getMyPropertyData.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.myall.MyAllBean;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class MyAllContract {
    public interface IMyAllView extends BaseView {
        void getMyPropertyData(MyAllBean data);
    }

    public interface IMyAllPresenter {
        void myPresenter(String token);
    }

    public interface IMyAllModel {
        void myPresenter(Context context, String token, OnHttpCallBack<MyAllBean> onHttpCallBack);
    }
}
