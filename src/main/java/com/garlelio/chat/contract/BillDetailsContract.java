/*
 * Roles of the bill details screen. The presenter takes a transfer log id, the model fetches one
 * DealRecordBean for it with a context, and the view receives that bean.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.dealrecord.DealRecordBean;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class BillDetailsContract {

    public interface IBillDetailsView extends BaseView {
        void getBillDetails(DealRecordBean data);
    }

    public interface IBillDetailsPresenter {
        void getBillDetails(String transferLogId);
    }

    public interface IBillDetailsModel {
        void getBillDetails(Context context, String transferLogId, OnHttpCallBack<DealRecordBean> onHttpCallBack);
    }
}
