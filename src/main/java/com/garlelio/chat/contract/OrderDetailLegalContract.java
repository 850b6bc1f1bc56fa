/*
 * Defines the roles for loading one OrderInfoEntity from a string parameter map; the model, given
 * a Context too, reports through OnHttpCallBack<OrderInfoEntity>, the same type the view's
 * getOrderDetailLegalData takes.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.orderdetaillegal.OrderInfoEntity;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class OrderDetailLegalContract {

    public interface IOrderDetailLegalView extends BaseView {
        void getOrderDetailLegalData(OrderInfoEntity data);
    }

    public interface IOrderDetailLegalPresenter {
        void getOrderDetailLegalData(Map<String,String> params);
    }

    public interface IOrderDetailLegalModel {
        void getOrderDetailLegalData(Context context, Map<String, String> params,OnHttpCallBack<OrderInfoEntity> onHttpCallBack);
    }
}
