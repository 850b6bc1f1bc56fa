/*
 * Sends a caller-built parameter map for a buy or sell request through BuySellModel and hands the
 * untyped response to the view's getBuySellData. Errors are written to the log with their code and
 * message.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.BuySellContract;
import com.garlelio.chat.model.buysell.BuySellModel;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class BuySellPresenter implements BuySellContract.IBuySellPresenter {

    private BuySellContract.IBuySellView mBuySellView;
    private BuySellContract.IBuySellModel mBuySellModel;

    public BuySellPresenter(BuySellContract.IBuySellView buySellView) {
        this.mBuySellView = buySellView;
        mBuySellModel = new BuySellModel();
    }

    @Override
    public void getBuySellData(Map<String, String> map) {
        // The map is passed as given, so the caller builds its keys. The response is typed Object,
        // so the view must cast or parse it.
        mBuySellModel.getBuySellData(mBuySellView.getContext(), map, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                mBuySellView.getBuySellData(data);
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {
                LogUtils.e("法币购买出售" + errorCode + "错误信息" + errorInfo);
            }
        });
    }
}
