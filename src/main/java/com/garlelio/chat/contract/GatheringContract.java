/*
 * Roles of the receiving screen. The presenter takes a user id and a currency name, and the model
 * fetches the matching GatheringBean with a context. The view receives that bean through
 * getGatheringSite.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.gathering.GatheringBean;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class GatheringContract {

    public interface IGatheringView extends BaseView {
        void getGatheringSite(GatheringBean data);
    }

    public interface IGatheringPresenter {
        void gatheringSite(String userId, String currencyName);
    }

    public interface IGatheringModel {
        void gatheringSite(Context context, String userId, String currencyName, OnHttpCallBack<GatheringBean> onHttpCallBack);
    }
}
