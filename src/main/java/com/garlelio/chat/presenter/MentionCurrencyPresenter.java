/*
 * Sends a wallet transfer request made of a wallet id, amount, receiving wallet id, pay password
 * and payment way through MentionCurrencyModel and reports the outcome to the view. Success passes
 * the raw response on, and failure is split by error code so the view can treat password problems
 * differently.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.MentionCurrencyContract;
import com.garlelio.chat.model.mentioncurrency.MentionCurrencyModel;
import com.garlelio.httputils.base.OnHttpCallBack;
import com.garlelio.httputils.base.ResponseCode;

public class MentionCurrencyPresenter implements MentionCurrencyContract.IMentionCurrencyPresenter {
    private MentionCurrencyContract.IMentionCurrencyView mMentionCurrencyView;

    private MentionCurrencyContract.IMentionCurrencyModel mMentionCurrencyModel;


    public MentionCurrencyPresenter(MentionCurrencyContract.IMentionCurrencyView view) {
        mMentionCurrencyView = view;
        mMentionCurrencyModel = new MentionCurrencyModel();
    }

    @Override
    public void getMentionCurrency(String walletId,String amount,String receivingWalletId,String payPassword,String paymentWay) {
        mMentionCurrencyModel.getMentionCurrency(mMentionCurrencyView.getContext(), walletId, amount, receivingWalletId, payPassword,paymentWay, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                mMentionCurrencyView.getMentionCurrency(data);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
                // Wrong-password and no-password-set codes go to getField along with the code, so
                // the view can tell the two apart; every other code only has its message shown
                // through showInfo.
                if (errorCode == ResponseCode.ERROE_PASSWORD || errorCode == ResponseCode.NO_SET_PASSWORD) {
                    mMentionCurrencyView.getField(errorCode, errorMsg);
                } else {
                    mMentionCurrencyView.showInfo(errorMsg);
                }
            }
        });
    }

}
