/*
 * Roles of one currency's recharge and withdrawal history. The presenter passes the page size,
 * page number, currency name and user id to the model, which returns that one page as a list of
 * DealDetailRecordBean.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.dealdetailrecord.DealDetailRecordBean;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;

public class DealDetailRecordContract {

    public interface IDealDetailRecordView extends BaseView {
        void getDealDetailRecord(List<DealDetailRecordBean> data);
    }

    public interface IDealDetailRecordPresenter {
        void getDealDetailRecord(int numPerPage, int pageNum, String currencyName, String userId);
    }

    public interface IDealDetailRecordModel {
        void getDealDetailRecord(Context context, int numPerPage, int pageNum, String currencyName, String userId, OnHttpCallBack<List<DealDetailRecordBean>> onHttpCallBack);
    }
}
