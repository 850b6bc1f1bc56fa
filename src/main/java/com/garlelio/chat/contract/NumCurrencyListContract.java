/*
 * Defines the roles for fetching a list of CurrencyInfo selected by an int type; the model's
 * callback carries the whole List, which is the same shape the view's getNumCurrency receives.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;

public class NumCurrencyListContract {
    public interface INumCurrencyListView extends BaseView {
        void getNumCurrency(List<CurrencyInfo> data);
    }

    public interface INumCurrencyListPresenter {
        void getNumCurrency(int type);
    }

    public interface INumCurrencyListModel {
        void getNumCurrency(Context context, int type, OnHttpCallBack<List<CurrencyInfo>> onHttpCallBack);
    }
}
