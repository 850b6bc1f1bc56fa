/*
 * Defines the roles for getOrderCancelData, whose only request input is a single advertiseId
 * string; the model adds a Context and reports an untyped Object that the view receives.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class OrderCancelLegalContract {

    public interface IOrderCancelLegalView extends BaseView {
        void getOrderCancelData(Object data);
    }

    public interface IOrderCancelLegalPresenter {
        void getOrderCancelData(String advertiseId);
    }

    public interface IOrderCancelLegalModel {
        void getOrderCancelData(Context context, String advertiseId, OnHttpCallBack<Object> onHttpCallBack);
    }
}
