/*
 * Defines a logout request: the presenter and view methods take nothing, and the model needs only
 * a Context and an Object-typed callback.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class SettingContract {
    public interface ISettingView extends BaseView{
        void logOut();
    }

    public interface ISettingPresenter{
        void logOut();
    }

    public interface ISettingModel{
        void logOut(Context context,OnHttpCallBack<Object> onHttpCallBack);
    }
}
