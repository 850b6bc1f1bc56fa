/*
 * Roles of the currency list screen. The presenter call takes no arguments, and the model returns
 * a list of CurrencyInfo, the same type that CurrencyInfoContract returns for a single currency.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;

public class CurrencyListContract {

    public interface ICurrencyListView extends BaseView {
        void getCurrencyList(List<CurrencyInfo> data);
    }

    public interface ICurrencyListPresenter {
        void getCurrencyList();
    }

    public interface ICurrencyListModel {
        void getCurrencyList(Context context, OnHttpCallBack<List<CurrencyInfo>> onHttpCallBack);
    }
}
