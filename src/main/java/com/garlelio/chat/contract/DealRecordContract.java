/*
 * Roles of the transfer history screen. Page size, page number and user id go from presenter to
 * model, which returns one page as a list of DealRecordBean for the view.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.dealrecord.DealRecordBean;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;

public class DealRecordContract {

    public interface IDealRecordView extends BaseView {
        void getDealRecord(List<DealRecordBean> data);
    }

    public interface IDealRecordPresenter {
        void getDealRecord(int numPerPage, int pageNum, String userId);
    }

    public interface IDealRecordModel {
        void getDealRecord(Context context, int numPerPage, int pageNum, String userId, OnHttpCallBack<List<DealRecordBean>> onHttpCallBack);
    }
}
