/*
 * Looks up a balance for one currency, given its name and type strings, through
 * CurrencyBalanceModel. The resulting CurrencyBalanceBean is handed to the view's
 * getCurrencyBalance.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.CurrencyBalanceContract;
import com.garlelio.chat.model.currencybalance.CurrencyBalanceBean;
import com.garlelio.chat.model.currencybalance.CurrencyBalanceModel;
import com.garlelio.httputils.base.OnHttpCallBack;

public class CurrencyBalancePresenter implements CurrencyBalanceContract.ICurrencyBalancePresenter {

    private CurrencyBalanceContract.ICurrencyBalanceView mCurrencyBalanceView;
    private CurrencyBalanceContract.ICurrencyBalanceModel mCurrencyBalanceModel;

    /**
     * The view is kept for its context and for delivering results, and each presenter creates its
     * own model.
     */
    public CurrencyBalancePresenter(CurrencyBalanceContract.ICurrencyBalanceView currencyBalanceView) {
        this.mCurrencyBalanceView = currencyBalanceView;
        mCurrencyBalanceModel = new CurrencyBalanceModel();
    }

    @Override
    public void getCurrencyBalance(String currencyName,String currencyType) {
        // Name and type are forwarded in the order they arrive, and the view sees the bean only
        // after the model reports success.
        mCurrencyBalanceModel.getCurrencyBalance(mCurrencyBalanceView.getContext(), currencyName, currencyType, new OnHttpCallBack<CurrencyBalanceBean>() {
            @Override
            public void onSuccessful(CurrencyBalanceBean data) {
                mCurrencyBalanceView.getCurrencyBalance(data);
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {

            }
        });
    }
}
