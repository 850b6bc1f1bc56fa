/*
 * Loads asset data for one wallet type through MyAllModel and hands the MyAllBean to the view's
 * getMyPropertyData. Failures are logged only, and the view gets no call.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.MyAllContract;
import com.garlelio.chat.model.myall.MyAllBean;
import com.garlelio.chat.model.myall.MyAllModel;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

public class MyAllPresenter implements MyAllContract.IMyAllPresenter {
    private MyAllContract.IMyAllView mMyAllView;
    private MyAllContract.IMyAllModel mMyAllModel;

    public MyAllPresenter(MyAllContract.IMyAllView view) {
        mMyAllView = view;
        mMyAllModel = new MyAllModel();
    }

    @Override
    public void myPresenter(String walletType) {
        // walletType is passed as a string here, while NumCurrencyListPresenter takes its wallet
        // type as an int.
        mMyAllModel.myPresenter(mMyAllView.getContext(), walletType, new OnHttpCallBack<MyAllBean>() {
            @Override
            public void onSuccessful(MyAllBean data) {
                mMyAllView.getMyPropertyData(data);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
                LogUtils.e(" 所有资产" + errorCode + "errorMsg" + errorMsg);
            }
        });
    }
}
