/*
 * Cancels one order by id through OrderCancelLegalModel and passes the untyped response to the
 * view's getOrderCancelData.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.OrderCancelLegalContract;
import com.garlelio.chat.model.ordercancellegal.OrderCancelLegalModel;
import com.garlelio.httputils.base.OnHttpCallBack;

public class OrderCancelLegalPresenter implements OrderCancelLegalContract.IOrderCancelLegalPresenter {
    private OrderCancelLegalContract.IOrderCancelLegalView mOrderCancelLegalView;
    private OrderCancelLegalContract.IOrderCancelLegalModel mOrderCancelLegalModel;

    public OrderCancelLegalPresenter(OrderCancelLegalContract.IOrderCancelLegalView view) {
        mOrderCancelLegalView = view;
        mOrderCancelLegalModel = new OrderCancelLegalModel();
    }

    @Override
    public void getOrderCancelData(String id) {
        // Only the id string is sent, unlike the appeal presenters, which take a full parameter
        // map; the view's context is read at call time.
        mOrderCancelLegalModel.getOrderCancelData(mOrderCancelLegalView.getContext(), id, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                mOrderCancelLegalView.getOrderCancelData(data);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {

            }
        });
    }
}
