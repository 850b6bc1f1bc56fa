/*
 * Cancels an order appeal by sending the caller's parameter map through OrderAppealCancelModel,
 * then passes the untyped response to the view's getAppealCancel. The map goes through unchanged.
 * On failure the code and message are logged and the view gets no call.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.OrderAppealCancelContract;
import com.garlelio.chat.model.orderappealcancel.OrderAppealCancelModel;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class OrderAppealCancelPresenter implements OrderAppealCancelContract.IOrderAppealCancelPresenter {
    private OrderAppealCancelContract.IOrderAppealCancelView mOrderAppealCancelView;
    private OrderAppealCancelContract.IOrderAppealCancelModel mOrderAppealCancelModel;

    public OrderAppealCancelPresenter(OrderAppealCancelContract.IOrderAppealCancelView view) {
        mOrderAppealCancelView = view;
        mOrderAppealCancelModel = new OrderAppealCancelModel();
    }

    @Override
    public void getAppealCancel(Map<String, String> hashMap) {
        // Like the other map-based presenters here, it reads the context from the view when
        // called.
        mOrderAppealCancelModel.getAppealCancel(mOrderAppealCancelView.getContext(), hashMap, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                mOrderAppealCancelView.getAppealCancel(data);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
                LogUtils.e("取消申诉" + errorCode + "错误信息" + errorMsg);
            }
        });
    }
}
