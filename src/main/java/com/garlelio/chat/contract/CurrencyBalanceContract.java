/*
 * Roles of the currency balance screen. The presenter takes a user id and a currency name, and the
 * model fetches a CurrencyBalanceBean for that pair. Its balance arrives as a string, so parse it
 * before any arithmetic.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.currencybalance.CurrencyBalanceBean;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class CurrencyBalanceContract {

    public interface ICurrencyBalanceView extends BaseView {
        void getCurrencyBalance(CurrencyBalanceBean data);
    }

    public interface ICurrencyBalancePresenter {
        void getCurrencyBalance(String userId, String currencyName);
    }

    public interface ICurrencyBalanceModel {
        void getCurrencyBalance(Context context, String userId, String currencyName, OnHttpCallBack<CurrencyBalanceBean> onHttpCallBack);
    }
}
