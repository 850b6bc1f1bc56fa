/*
 * Loads the full currency list through CurrencyListModel, with no arguments beyond the view's
 * context, and hands the resulting list of CurrencyInfo to the view's getCurrencyList.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.CurrencyListContract;
import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.chat.model.currencylist.CurrencyListModel;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;

public class CurrencyListPresenter implements CurrencyListContract.ICurrencyListPresenter {

    private CurrencyListContract.ICurrencyListView mCurrencyListView;
    private CurrencyListContract.ICurrencyListModel mCurrencyListModel;


    /**
     * The view supplies the context and receives results; each presenter creates its own model.
     */
    public CurrencyListPresenter(CurrencyListContract.ICurrencyListView currencyListView) {
        this.mCurrencyListView = currencyListView;
        mCurrencyListModel = new CurrencyListModel();
    }

    @Override
    public void getCurrencyList() {
        // The list from the model is passed on as received, so any sorting or filtering happens
        // elsewhere.
        mCurrencyListModel.getCurrencyList(mCurrencyListView.getContext(), new OnHttpCallBack<List<CurrencyInfo>>() {
            @Override
            public void onSuccessful(List<CurrencyInfo> data) {
                mCurrencyListView.getCurrencyList(data);
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {

            }
        });

    }
}
