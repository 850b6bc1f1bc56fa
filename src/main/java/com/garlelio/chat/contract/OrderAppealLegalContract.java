/*
 * Defines view, presenter and model interfaces for getOrderAppealLegalData; parameters travel as a
 * string map, the model also takes a Context, and the result stays an untyped Object from callback
 * to view.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class OrderAppealLegalContract {

    public interface IOrderAppealLegalView extends BaseView {
        void getOrderAppealLegalData(Object data);
    }

    public interface IOrderAppealLegalPresenter {
        void getOrderAppealLegalData(Map<String,String> params);
    }

    public interface IOrderAppealLegalModel {
        void getOrderAppealLegalData(Context context, Map<String, String> params, OnHttpCallBack<Object> onHttpCallBack);
    }
}
