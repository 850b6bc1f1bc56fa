/*
 * Fetches the CurrencyInfo list for an integer wallet type through NumCurrencyListModel and passes
 * it to the view's getNumCurrency.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.NumCurrencyListContract;
import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.chat.model.numcurrencylist.NumCurrencyListModel;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;

public class NumCurrencyListPresenter implements NumCurrencyListContract.INumCurrencyListPresenter {
    private NumCurrencyListContract.INumCurrencyListView mNumCurrencyListView;

    private NumCurrencyListContract.INumCurrencyListModel mNumCurrencyListModel;

    public NumCurrencyListPresenter(NumCurrencyListContract.INumCurrencyListView view) {
        mNumCurrencyListView = view;
        mNumCurrencyListModel = new NumCurrencyListModel();
    }

    @Override
    public void getNumCurrency(int walletType) {
        // The context is taken from the view at call time; the list arrives later on the callback
        // and is forwarded as is, without filtering or sorting.
        mNumCurrencyListModel.getNumCurrency(mNumCurrencyListView.getContext(), walletType, new OnHttpCallBack<List<CurrencyInfo>>() {
            @Override
            public void onSuccessful(List<CurrencyInfo> currencyInfoList) {
                mNumCurrencyListView.getNumCurrency(currencyInfoList);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {

            }
        });
    }

}
