/*
 * Submits the caller's parameter map through LegalWerBenModel and passes the untyped response
 * object to the view's getLegalWerBenData. Because the callback is typed as Object, any casting or
 * inspection of the result is left to the view. Errors are logged and not reported to the view.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.LegalWerBenContract;
import com.garlelio.chat.model.legalwerben.LegalWerBenModel;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class LegalWerBenPresenter implements LegalWerBenContract.ILegalWerBenPresenter {
    private LegalWerBenContract.ILegalWerBenView mLegalWerBenView;
    private LegalWerBenContract.ILegalWerBenModel mLegalWerBenModel;

    public LegalWerBenPresenter(LegalWerBenContract.ILegalWerBenView view) {
        mLegalWerBenView = view;
        mLegalWerBenModel = new LegalWerBenModel();
    }

    @Override
    public void getLegalWerBenData(Map<String, String> hashMap) {
        mLegalWerBenModel.getLegalWerBenData(mLegalWerBenView.getContext(), hashMap, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                mLegalWerBenView.getLegalWerBenData(data);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
                LogUtils.e("发布广告" + errorCode + "错误信息" + errorMsg);
            }
        });
    }
}
