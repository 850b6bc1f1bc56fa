/*
 * Submits an order appeal built from the caller's parameter map through OrderAppealLegalModel and
 * hands the untyped response to the view's getOrderAppealLegalData. Any casting of the result is
 * left to the view.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.OrderAppealLegalContract;
import com.garlelio.chat.model.orderappeallegal.OrderAppealLegalModel;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class OrderAppealLegalPresenter implements OrderAppealLegalContract.IOrderAppealLegalPresenter {
    private OrderAppealLegalContract.IOrderAppealLegalView mOrderAppealLegalView;
    private OrderAppealLegalContract.IOrderAppealLegalModel mOrderAppealLegalModel;

    public OrderAppealLegalPresenter(OrderAppealLegalContract.IOrderAppealLegalView view) {
        mOrderAppealLegalView = view;
        mOrderAppealLegalModel = new OrderAppealLegalModel();
    }

    @Override
    public void getOrderAppealLegalData(Map<String, String> hashMap) {
        mOrderAppealLegalModel.getOrderAppealLegalData(mOrderAppealLegalView.getContext(), hashMap, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                // Reached only on success; a failed appeal is logged with its error code and
                // message and the view is not told.
                mOrderAppealLegalView.getOrderAppealLegalData(data);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
                LogUtils.e("订单申诉接口" + errorCode + "错误信息" + errorMsg);
            }
        });
    }
}
