/*
 * Fetches one bill entry by id through BillDetailsModel using the view's context. On success it
 * passes the returned DealRecordBean straight to the view's getBillDetails.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.BillDetailsContract;
import com.garlelio.chat.model.billdetails.BillDetailsModel;
import com.garlelio.chat.model.dealrecord.DealRecordBean;
import com.garlelio.httputils.base.OnHttpCallBack;

public class BillDetailsPresenter implements BillDetailsContract.IBillDetailsPresenter {

    private BillDetailsContract.IBillDetailsView mBillDetailsView;
    private BillDetailsContract.IBillDetailsModel mBillDetailsModel;

    /**
     * Each presenter builds its own model instance and keeps the view for its context and results.
     */
    public BillDetailsPresenter(BillDetailsContract.IBillDetailsView billDetailsView) {
        this.mBillDetailsView = billDetailsView;
        mBillDetailsModel = new BillDetailsModel();
    }

    @Override
    public void getBillDetails(String id) {
        // The id is forwarded unchanged, and the result reaches the view only through
        // onSuccessful.
        mBillDetailsModel.getBillDetails(mBillDetailsView.getContext(), id, new OnHttpCallBack<DealRecordBean>() {
            @Override
            public void onSuccessful(DealRecordBean data) {
                mBillDetailsView.getBillDetails(data);
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {

            }
        });
    }
}
