/*
 * Defines the roles for one request driven by a string parameter map; the model needs a Context
 * and answers through an Object-typed OnHttpCallBack, matching the Object the view accepts.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class OrderAppealCancelContract {

    public interface IOrderAppealCancelView extends BaseView {
       void getAppealCancel(Object data);
    }

    public interface IOrderAppealCancelPresenter {
       void getAppealCancel(Map<String,String> params);
    }

    public interface IOrderAppealCancelModel {
        void getAppealCancel(Context context,Map<String,String> params,OnHttpCallBack<Object> onHttpCallBack);
    }
}
