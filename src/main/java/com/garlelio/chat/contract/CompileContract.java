package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class CompileContract {

    public interface ICompileView extends BaseView {

        /**
         * The name of the profile field to update, e.g. "nickName"; getValue gives its new text.
         */
        String getParameters();

        String getValue();

        void updateSucceed();
    }

    public interface ICompilePresenter {
        void updateUserInfo();
    }

    public interface ICompileModel {
        void updateUserInfo(Context context, String key, String value, OnHttpCallBack<Object> onHttpCallBack);
    }
}
