/*
 * Defines the roles for a request that takes a string parameter map and yields an OrderBackEntity;
 * the model adds a Context and passes the entity through its typed OnHttpCallBack to the view.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.orderpaylegal.OrderBackEntity;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class OrderPayLegalContract {

    public interface IOrderPayLegalView extends BaseView {
        void getOrderPayLegalData(OrderBackEntity data);
    }

    public interface IOrderPayLegalPresenter {
        void getOrderPayLegalData(Map<String,String> params);
    }

    public interface IOrderPayLegalModel {
        void getOrderPayLegalData(Context context, Map<String, String> params, OnHttpCallBack<OrderBackEntity> onHttpCallBack);
    }
}
