/*
 * Fetches the details of one currency by id through CurrencyInfoModel and passes the returned
 * CurrencyInfo to the view's getCurrencyInfo.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.CurrencyInfoContract;
import com.garlelio.chat.model.currencyinfo.CurrencyInfoModel;
import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.httputils.base.OnHttpCallBack;

public class CurrencyInfoPresenter implements CurrencyInfoContract.ICurrencyInfoPresenter {

    private CurrencyInfoContract.ICurrencyInfoView mCurrencyInfoView;
    private CurrencyInfoContract.ICurrencyInfoModel mCurrencyInfoModel;

    /**
     * The view supplies the request context and receives results; each presenter creates its own
     * model.
     */
    public CurrencyInfoPresenter(CurrencyInfoContract.ICurrencyInfoView currencyInfoView) {
        this.mCurrencyInfoView = currencyInfoView;
        mCurrencyInfoModel = new CurrencyInfoModel();
    }

    @Override
    public void getCurrencyInfo(String currencyId) {
        // The id is forwarded unchanged, and the view is updated only from onSuccessful with the
        // typed CurrencyInfo.
        mCurrencyInfoModel.getCurrencyInfo(mCurrencyInfoView.getContext(), currencyId, new OnHttpCallBack<CurrencyInfo>() {
            @Override
            public void onSuccessful(CurrencyInfo data) {
                mCurrencyInfoView.getCurrencyInfo(data);
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {

            }
        });
    }
}
