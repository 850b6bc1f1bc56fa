/*
 * Requests order-acceptance data through a model and hands the parsed OrderBackEntity back to the
 * view unchanged. The presenter creates and owns its model in the constructor and borrows the
 * view's context on every request, so the view must be able to supply a context whenever
 * getOrderPayLegalData is called.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.OrderPayLegalContract;
import com.garlelio.chat.model.orderpaylegal.OrderBackEntity;
import com.garlelio.chat.model.orderpaylegal.OrderPayLegalModel;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

/**
 * 订单接单
 */
public class OrderPayLegalPresenter implements OrderPayLegalContract.IOrderPayLegalPresenter {

    /**
     * Kept for the presenter's whole lifetime because the callback reaches it after the request
     * completes, not during the call itself.
     */
    private OrderPayLegalContract.IOrderPayLegalView mOrderPayLegalView;

    private OrderPayLegalContract.IOrderPayLegalModel mOrderPayLegalModel;

    public OrderPayLegalPresenter(OrderPayLegalContract.IOrderPayLegalView orderPayLegalView) {
        mOrderPayLegalView = orderPayLegalView;
        mOrderPayLegalModel = new OrderPayLegalModel();
    }

    @Override
    public void getOrderPayLegalData(Map<String, String> params) {
        mOrderPayLegalModel.getOrderPayLegalData(mOrderPayLegalView.getContext(), params, new OnHttpCallBack<OrderBackEntity>() {
            @Override
            public void onSuccessful(OrderBackEntity orderBackEntity) {
                mOrderPayLegalView.getOrderPayLegalData(orderBackEntity);
            }

            @Override
            public void onFaild(int code, String msg) {
            }
        });
    }
}
