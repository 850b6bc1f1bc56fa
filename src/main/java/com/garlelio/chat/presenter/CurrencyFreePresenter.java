/*
 * Requests data for one currency name through CurrencyFreeModel and passes the returned
 * CurrencyFreeBean to the view's getCurrencyFree.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.CurrencyFreeContract;
import com.garlelio.chat.model.currencyfree.CurrencyFreeBean;
import com.garlelio.chat.model.currencyfree.CurrencyFreeModel;
import com.garlelio.httputils.base.OnHttpCallBack;

public class CurrencyFreePresenter implements CurrencyFreeContract.ICurrencyFreePresenter {

    private CurrencyFreeContract.ICurrencyFreeView mCurrencyFreeView;
    private CurrencyFreeContract.ICurrencyFreeModel mCurrencyFreeModel;

    /**
     * The view supplies the context for requests and receives results; each presenter builds its
     * own model.
     */
    public CurrencyFreePresenter(CurrencyFreeContract.ICurrencyFreeView currencyFreeView) {
        this.mCurrencyFreeView = currencyFreeView;
        mCurrencyFreeModel = new CurrencyFreeModel();
    }

    @Override
    public void getCurrencyFree(String currencyName) {
        // The currency name is forwarded unchanged, and the view is updated only from
        // onSuccessful.
        mCurrencyFreeModel.getCurrencyFree(mCurrencyFreeView.getContext(), currencyName, new OnHttpCallBack<CurrencyFreeBean>() {
            @Override
            public void onSuccessful(CurrencyFreeBean data) {
                mCurrencyFreeView.getCurrencyFree(data);
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {

            }
        });
    }
}
