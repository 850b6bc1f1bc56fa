/*
 * Roles of the currency info screen. A currency name goes from presenter to model, which fetches
 * one CurrencyInfo with a context. The view receives that same type through getCurrencyInfo.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class CurrencyInfoContract {

    public interface ICurrencyInfoView extends BaseView {
        void getCurrencyInfo(CurrencyInfo data);
    }

    public interface ICurrencyInfoPresenter {
        void getCurrencyInfo(String currencyName);
    }

    public interface ICurrencyInfoModel {
        void getCurrencyInfo(Context context, String currencyName, OnHttpCallBack<CurrencyInfo> onHttpCallBack);
    }
}
