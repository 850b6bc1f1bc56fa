/*
 * Serves an order management screen with two list requests on the same OrderManagerModel, each
 * taking a caller-built parameter map and returning a list of OrderInfoEntity. Each request has
 * its own view callback, getOrderManagerData or orderUnderwayOrder, so the view can fill separate
 * lists and the two calls can be made in either order. Failures on either path are logged under
 * different messages and never reach the view.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.OrderManagerContract;
import com.garlelio.chat.model.orderdetaillegal.OrderInfoEntity;
import com.garlelio.chat.model.ordermanager.OrderManagerModel;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;
import java.util.Map;

public class OrderManagerPresenter implements OrderManagerContract.IOrderManagerPresenter {
    private OrderManagerContract.IOrderManagerView mOrderManagerView;
    private OrderManagerContract.IOrderManagerModel mOrderManagerModel;

    public OrderManagerPresenter(OrderManagerContract.IOrderManagerView view) {
        mOrderManagerView = view;
        mOrderManagerModel = new OrderManagerModel();
    }

    @Override
    public void getOrderManagerData(Map<String, String> hashMap) {
        mOrderManagerModel.getOrderManagerData(mOrderManagerView.getContext(), hashMap, new OnHttpCallBack<List<OrderInfoEntity>>() {
            @Override
            public void onSuccessful(List<OrderInfoEntity> data) {
                mOrderManagerView.getOrderManagerData(data);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
                LogUtils.e("闪兑订单管理" + errorCode + "错误信息" + errorMsg);
            }
        });
    }

    @Override
    public void orderUnderwayOrder(Map<String, String> hashMap) {
        // Shares the model and view with getOrderManagerData, and the results of the two requests
        // are not merged here.
        mOrderManagerModel.orderUnderwayOrder(mOrderManagerView.getContext(), hashMap, new OnHttpCallBack<List<OrderInfoEntity>>() {
            @Override
            public void onSuccessful(List<OrderInfoEntity> data) {
                mOrderManagerView.orderUnderwayOrder(data);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
                LogUtils.e("闪兑订单管理进行中申诉中的订单接口" + errorCode + "错误信息" + errorMsg);
            }
        });
    }
}
