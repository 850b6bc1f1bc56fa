/*
 * Fetches a page of advertisement entries for a payment method and sale type through
 * LegalTenderModel and delivers them to the view's getLegalTenderData. Unlike most presenters in
 * this package, it calls the view on failure too, passing null, so the view's handler has to
 * accept a null list.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.LegalTenderContract;
import com.garlelio.chat.model.legaltender.AdvertisementEntity;
import com.garlelio.chat.model.legaltender.LegalTenderModel;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;

public class LegalTenderPresenter implements LegalTenderContract.ILegalTenderPresenter {
    private LegalTenderContract.ILegalTenderView mLegalTenderView;
    private LegalTenderContract.ILegalTenderModel mLegalTenderModel;

    public LegalTenderPresenter(LegalTenderContract.ILegalTenderView view) {
        mLegalTenderView = view;
        mLegalTenderModel = new LegalTenderModel();
    }

    @Override
    public void getLegalTenderData(int paymentMethodId, int pageNo, int saleType) {
        // Paging is driven by the caller: pageNo is passed straight through, and the presenter
        // keeps no page state between calls.
        mLegalTenderModel.getLegalTenderData(mLegalTenderView.getContext(), paymentMethodId, pageNo, saleType, new OnHttpCallBack<List<AdvertisementEntity>>() {
            @Override
            public void onSuccessful(List<AdvertisementEntity> advertisementEntityList) {
                mLegalTenderView.getLegalTenderData(advertisementEntityList);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
                // The code and message are logged, and the view gets no list.
                LogUtils.e(" 法币出售购买" + errorCode + "errorMsg" + errorMsg);
                mLegalTenderView.getLegalTenderData(null);
            }
        });
    }
}
