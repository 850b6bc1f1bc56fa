/*
 * Defines the roles for fetching a RechargeSiteBean from two strings, type and token, passed
 * individually rather than as a map; the model also takes a Context and reports through a typed
 * OnHttpCallBack.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.rechargewalletsite.RechargeSiteBean;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class RechargeWalletSiteContract {
    public interface IRechargeWalletSiteView extends BaseView {
        void getRechargeWalletSite(RechargeSiteBean data);
    }

    public interface IRechargeWalletSitePresenter {
         void getRechargeWalletSite(String type,String token);
    }

    public interface IRechargeWalletSiteModel {
         void getRechargeWalletSite(Context context,String type,String token,OnHttpCallBack<RechargeSiteBean> onHttpCallBack);

    }
}
