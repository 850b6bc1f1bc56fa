/*
 * Fetches one page of detailed transaction records through DealDetailRecordModel, filtered by a
 * token id and a transaction type. The page's list of DealDetailRecordBean goes to the view's
 * getDealDetailRecord.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.DealDetailRecordContract;
import com.garlelio.chat.model.dealdetailrecord.DealDetailRecordBean;
import com.garlelio.chat.model.dealdetailrecord.DealDetailRecordModel;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;

public class DealDetailRecordPresenter implements DealDetailRecordContract.IDealDetailRecordPresenter {

    private DealDetailRecordContract.IDealDetailRecordView mDealDetailRecordView;
    private DealDetailRecordContract.IDealDetailRecordModel mDealDetailRecordModel;

    /**
     * The view supplies the context and receives results; each presenter creates its own model.
     */
    public DealDetailRecordPresenter(DealDetailRecordContract.IDealDetailRecordView dealDetailRecordView) {
        this.mDealDetailRecordView = dealDetailRecordView;
        mDealDetailRecordModel = new DealDetailRecordModel();
    }

    @Override
    public void getDealDetailRecord(int pageNum, int pageSize, String tokenId, String transactionType) {
        // Page number, page size, token id and type are forwarded in the order they arrive. This
        // presenter keeps no page state, so the view must track which page it asked for and
        // combine pages itself.
        mDealDetailRecordModel.getDealDetailRecord(mDealDetailRecordView.getContext(), pageNum, pageSize, tokenId, transactionType, new OnHttpCallBack<List<DealDetailRecordBean>>() {
            @Override
            public void onSuccessful(List<DealDetailRecordBean> data) {
                mDealDetailRecordView.getDealDetailRecord(data);
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {

            }
        });
    }
}
