/*
 * Fetches one page of transaction records of a given type through DealRecordModel and passes the
 * list of DealRecordBean to the view's getDealRecord.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.DealRecordContract;
import com.garlelio.chat.model.dealrecord.DealRecordBean;
import com.garlelio.chat.model.dealrecord.DealRecordModel;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;

public class DealRecordPresenter implements DealRecordContract.IDealRecordPresenter {

    private DealRecordContract.IDealRecordView mDealRecordView;
    private DealRecordContract.IDealRecordModel mDealRecordModel;

    /**
     * The view supplies the context and receives results; each presenter creates its own model.
     */
    public DealRecordPresenter(DealRecordContract.IDealRecordView dealRecordView) {
        this.mDealRecordView = dealRecordView;
        mDealRecordModel = new DealRecordModel();
    }

    @Override
    public void getDealRecord(int pageNum,int pageSize,String type) {
        // Page number, page size and type are forwarded unchanged. No page state is kept here, so
        // each call stands alone.
        mDealRecordModel.getDealRecord(mDealRecordView.getContext(), pageNum, pageSize, type, new OnHttpCallBack<List<DealRecordBean>>() {
            @Override
            public void onSuccessful(List<DealRecordBean> data) {
                mDealRecordView.getDealRecord(data);
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {

            }
        });
    }
}
