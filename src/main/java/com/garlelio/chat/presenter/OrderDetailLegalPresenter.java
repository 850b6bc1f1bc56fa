/*
 * Looks up a single order through OrderDetailLegalModel using the caller's parameter map and hands
 * the OrderInfoEntity to the view. OrderManagerPresenter returns lists of the same entity type, so
 * detail and list screens share one data shape.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.OrderDetailLegalContract;
import com.garlelio.chat.model.orderdetaillegal.OrderDetailLegalModel;
import com.garlelio.chat.model.orderdetaillegal.OrderInfoEntity;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class OrderDetailLegalPresenter implements OrderDetailLegalContract.IOrderDetailLegalPresenter {
    private OrderDetailLegalContract.IOrderDetailLegalView mOrderDetailLegalView;
    private OrderDetailLegalContract.IOrderDetailLegalModel mOrderDetailLegalModel;

    public OrderDetailLegalPresenter(OrderDetailLegalContract.IOrderDetailLegalView view) {
        mOrderDetailLegalView = view;
        mOrderDetailLegalModel = new OrderDetailLegalModel();
    }

    @Override
    public void getOrderDetailLegalData(Map<String, String> hashMap) {
        // Only success reaches the view; a failure is logged with its code and message.
        mOrderDetailLegalModel.getOrderDetailLegalData(mOrderDetailLegalView.getContext(), hashMap, new OnHttpCallBack<OrderInfoEntity>() {
            @Override
            public void onSuccessful(OrderInfoEntity data) {
                mOrderDetailLegalView.getOrderDetailLegalData(data);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
                LogUtils.e("订单详情接口" + errorCode + "错误信息" + errorMsg);
            }
        });
    }

}
