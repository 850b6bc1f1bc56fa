/*
 * Roles of the currency fee screen. The presenter takes only a currency name, the model fetches
 * the matching CurrencyFreeBean with a context, and the view receives that bean through
 * getCurrencyFree.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.currencyfree.CurrencyFreeBean;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class CurrencyFreeContract {

    public interface ICurrencyFreeView extends BaseView {
        void getCurrencyFree(CurrencyFreeBean data);
    }

    public interface ICurrencyFreePresenter {
        void getCurrencyFree(String currencyName);
    }

    public interface ICurrencyFreeModel {
        void getCurrencyFree(Context context, String currencyName, OnHttpCallBack<CurrencyFreeBean> onHttpCallBack);
    }
}
