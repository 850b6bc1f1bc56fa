/*
 * Declares the view, presenter and model roles for fetching a SalePriceBalanceBean: the presenter
 * takes request parameters, the model also needs a Context and answers through an OnHttpCallBack,
 * and the view receives the bean.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.legalwerbenbalance.SalePriceBalanceBean;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class LegalWerBenBalanceContract {

    public interface ILegalWerBenBalanceView extends BaseView {
        void getSalePriceBalanceBean(SalePriceBalanceBean data);
    }

    public interface ILegalWerBenBalancePresenter {
        void getSalePriceBalanceBean(Map<String, String> params);
    }

    public interface ILegalWerBenBalanceModel {
        void getSalePriceBalanceBean(Context context, Map<String, String> params, OnHttpCallBack<SalePriceBalanceBean> onHttpCallBack);
    }
}
