/*
 * Roles of the cover change screen. The presenter takes the new cover image and the user id, the
 * model sends both with a context, and the view gets an untyped Object answer.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class ChangeCoverContract {

    public interface IChangeCoverView extends BaseView {
        void getChangeCover(Object data);
    }

    public interface IChangeCoverPresenter {
        void getChangeCover(String coverImage, String userId);
    }

    public interface IChangeCoverModel {
        void getChangeCover(Context context, String coverImage, String userId, OnHttpCallBack<Object> onHttpCallBack);
    }
}
