/*
 * Defines the roles for loading one AdvertisementEntity: the presenter receives string parameters,
 * the model adds a Context and reports through OnHttpCallBack<AdvertisementEntity>, and the view's
 * getLegalWerBenDetails takes the entity that callback type carries.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.legaltender.AdvertisementEntity;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class LegalWerBenDetailsContract {

    public interface ILegalWerBenDetailsView extends BaseView {
        void getLegalWerBenDetails(AdvertisementEntity data);
    }

    public interface ILegalWerBenDetailsPresenter {
        void getLegalWerBenDetails(Map<String,String> params);
    }

    public interface ILegalWerBenDetailsModel {
        void getLegalWerBenDetails(Context context, Map<String, String> params,OnHttpCallBack<AdvertisementEntity> onHttpCallBack);
    }
}
