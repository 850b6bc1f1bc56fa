/*
 * Sends an order-release request with caller-supplied parameters and forwards the result to the
 * view. The model is built once per presenter and reused for every call, while the view supplies
 * the context each time. A failure is only logged with its code and message, so the view gets no
 * callback on failure.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.OrderReleaseContract;
import com.garlelio.chat.model.orderrelease.OrderReleaseModel;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

/**
 * 订单放行
 */
public class OrderReleasePresenter implements OrderReleaseContract.IOrderReleasePresenter {

    private OrderReleaseContract.IOrderReleaseView mOrderReleaseView;

    private OrderReleaseContract.IOrderReleaseModel mOrderReleaseModel;

    public OrderReleasePresenter(OrderReleaseContract.IOrderReleaseView orderReleaseView) {
        mOrderReleaseView = orderReleaseView;
        mOrderReleaseModel = new OrderReleaseModel();
    }

    @Override
    public void getOrderReleaseData(Map<String, String> params) {
        // The result is typed as Object, so the view must cast or inspect it itself.
        mOrderReleaseModel.getOrderReleaseData(mOrderReleaseView.getContext(), params, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object orderBackEntity) {
                mOrderReleaseView.getOrderReleaseData(orderBackEntity);
            }

            @Override
            public void onFaild(int code, String msg) {
                LogUtils.e("订单放行" + code + "错误信息" + msg);
            }
        });
    }
}
