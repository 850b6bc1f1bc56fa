/*
 * Forwards a caller-built parameter map to LegalWerBenBalanceModel and returns the resulting
 * SalePriceBalanceBean to the view. The map is passed on unchanged, so the caller decides which
 * keys the request carries. A failed request is logged with its code and message and does not
 * reach the view.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.LegalWerBenBalanceContract;
import com.garlelio.chat.model.legalwerbenbalance.LegalWerBenBalanceModel;
import com.garlelio.chat.model.legalwerbenbalance.SalePriceBalanceBean;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class LegalWerBenBalancePresenter implements LegalWerBenBalanceContract.ILegalWerBenBalancePresenter {
    private LegalWerBenBalanceContract.ILegalWerBenBalanceView mLegalWerBenBalanceView;
    private LegalWerBenBalanceContract.ILegalWerBenBalanceModel mLegalWerBenBalanceModel;

    public LegalWerBenBalancePresenter(LegalWerBenBalanceContract.ILegalWerBenBalanceView view) {
        mLegalWerBenBalanceView = view;
        mLegalWerBenBalanceModel = new LegalWerBenBalanceModel();
    }

    @Override
    public void getSalePriceBalanceBean(Map<String, String> hashMap) {
        // The result arrives through the callback, after this method has already returned.
        mLegalWerBenBalanceModel.getSalePriceBalanceBean(mLegalWerBenBalanceView.getContext(), hashMap, new OnHttpCallBack<SalePriceBalanceBean>() {
            @Override
            public void onSuccessful(SalePriceBalanceBean data) {
                mLegalWerBenBalanceView.getSalePriceBalanceBean(data);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
                LogUtils.e("查询广告发布的最低出售和最高购买" + errorCode + "错误信息" + errorMsg);
            }
        });
    }
}
