/*
 * Requests collection details for a wallet source and payment method through GatheringModel, then
 * hands the returned GatheringBean to the view's getGatheringSite. On failure only a log line is
 * written, and the view receives no call.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.GatheringContract;
import com.garlelio.chat.model.gathering.GatheringBean;
import com.garlelio.chat.model.gathering.GatheringModel;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

public class GatheringPresenter implements GatheringContract.IGatheringPresenter {
    private GatheringContract.IGatheringView mGatheringView;
    private GatheringContract.IGatheringModel mGatheringModel;

    public GatheringPresenter(GatheringContract.IGatheringView view) {
        mGatheringView = view;
        mGatheringModel = new GatheringModel();
    }

    @Override
    public void gatheringSite(String walletSource,String paymentMethod) {
        // The view's context is read when the request is made, not when the presenter is built.
        mGatheringModel.gatheringSite(mGatheringView.getContext(), walletSource, paymentMethod, new OnHttpCallBack<GatheringBean>() {
            @Override
            public void onSuccessful(GatheringBean data) {
                mGatheringView.getGatheringSite(data);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
                LogUtils.e(" 收款页" + errorCode + "errorMsg" + errorMsg);
            }
        });
    }
}
