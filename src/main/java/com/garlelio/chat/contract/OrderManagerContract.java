/*
 * Declares two requests, getOrderManagerData and orderUnderwayOrder, shaped alike at every layer:
 * a string parameter map goes in and a List of OrderInfoEntity comes back through the model's
 * callback to the view.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.orderdetaillegal.OrderInfoEntity;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;
import java.util.Map;

public class OrderManagerContract {
    public interface IOrderManagerView extends BaseView {
        void getOrderManagerData(List<OrderInfoEntity> data);
        /**
         * Same type as getOrderManagerData, so the method called is what tells the view which
         * request the list answers.
         */
        void orderUnderwayOrder(List<OrderInfoEntity> data);
    }

    public interface IOrderManagerPresenter {
        void getOrderManagerData(Map<String,String> params);
        void orderUnderwayOrder(Map<String,String> params);
    }

    public interface IOrderManagerModel {
        void getOrderManagerData(Context context,Map<String, String> params, OnHttpCallBack<List<OrderInfoEntity>> onHttpCallBack);
        void orderUnderwayOrder(Context context,Map<String, String> params, OnHttpCallBack<List<OrderInfoEntity>> onHttpCallBack);
    }
}
