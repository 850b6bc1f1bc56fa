/*
 * Requests one AdvertisementEntity for the parameters in the given map through
 * LegalWerBenDetailsModel and hands it to the view. This is the same entity type
 * LegalTenderPresenter delivers in lists, so the detail and list screens share one data shape.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.LegalWerBenDetailsContract;
import com.garlelio.chat.model.legaltender.AdvertisementEntity;
import com.garlelio.chat.model.legalwerbendetails.LegalWerBenDetailsModel;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class LegalWerBenDetailsPresenter implements LegalWerBenDetailsContract.ILegalWerBenDetailsPresenter {
    private LegalWerBenDetailsContract.ILegalWerBenDetailsView mLegalWerBenDetailsView;
    private LegalWerBenDetailsContract.ILegalWerBenDetailsModel mLegalWerBenDetailsModel;

    public LegalWerBenDetailsPresenter(LegalWerBenDetailsContract.ILegalWerBenDetailsView view) {
        mLegalWerBenDetailsView = view;
        mLegalWerBenDetailsModel = new LegalWerBenDetailsModel();
    }

    @Override
    public void getLegalWerBenDetails(Map<String, String> hashMap) {
        mLegalWerBenDetailsModel.getLegalWerBenDetails(mLegalWerBenDetailsView.getContext(), hashMap, new OnHttpCallBack<AdvertisementEntity>() {
            @Override
            public void onSuccessful(AdvertisementEntity data) {
                // The view is called only on success; a failure is logged with its code and
                // message and the view gets no call.
                mLegalWerBenDetailsView.getLegalWerBenDetails(data);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
                LogUtils.e("广告详情" + errorCode + "错误信息" + errorMsg);
            }
        });
    }
}
