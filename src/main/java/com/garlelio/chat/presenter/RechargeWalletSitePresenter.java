/*
 * Fetches the wallet top-up link for a phone number and a sign value, passing both unchanged to
 * the model along with the view's context. On success the RechargeSiteBean goes straight to the
 * view. Unlike the map-based presenters, this request takes its two inputs as separate strings, so
 * the caller builds no parameter map.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.RechargeWalletSiteContract;
import com.garlelio.chat.model.rechargewalletsite.RechargeSiteBean;
import com.garlelio.chat.model.rechargewalletsite.RechargeWalletSiteModel;
import com.garlelio.httputils.base.OnHttpCallBack;

/**
 *  充值到钱包链接
 */
public class RechargeWalletSitePresenter implements RechargeWalletSiteContract.IRechargeWalletSitePresenter {

    private RechargeWalletSiteContract.IRechargeWalletSiteView mRechargeWalletSiteView;

    private RechargeWalletSiteContract.IRechargeWalletSiteModel mRechargeWalletSiteModel;

    public RechargeWalletSitePresenter(RechargeWalletSiteContract.IRechargeWalletSiteView rechargeWalletSiteView) {
        mRechargeWalletSiteView = rechargeWalletSiteView;
        mRechargeWalletSiteModel = new RechargeWalletSiteModel();
    }


    @Override
    public void getRechargeWalletSite(String phone, String sign) {
        // Both values are Strings, so swapping phone and sign would still compile; keep them in
        // the order given.
        mRechargeWalletSiteModel.getRechargeWalletSite(mRechargeWalletSiteView.getContext(),
                phone, sign,
                new OnHttpCallBack<RechargeSiteBean>() {
            @Override
            public void onSuccessful(RechargeSiteBean rechargeSiteBean) {
                mRechargeWalletSiteView.getRechargeWalletSite(rechargeSiteBean);
            }

            @Override
            public void onFaild(int code, String msg) {

            }
        });
    }
}
