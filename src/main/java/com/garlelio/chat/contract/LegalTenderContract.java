/*
 * Roles of the legal tender market screen. Page size, page number and an int trading type go from
 * presenter to model. One page of AdvertisementEntity comes back to the view as a list.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.legaltender.AdvertisementEntity;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;

public class LegalTenderContract {

    public interface ILegalTenderView extends BaseView {
        void getLegalTenderData(List<AdvertisementEntity> data);
    }

    public interface ILegalTenderPresenter {
        void getLegalTenderData(int numPerPage, int pageNum, int tradingType);
    }

    public interface ILegalTenderModel {
        void getLegalTenderData(Context context, int numPerPage, int pageNum, int tradingType, OnHttpCallBack<List<AdvertisementEntity>> onHttpCallBack);
    }
}
