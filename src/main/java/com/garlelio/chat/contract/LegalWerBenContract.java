/*
 * Groups three interfaces for one request keyed by a string map; the model replies through an
 * OnHttpCallBack typed Object, and the view's method accepts that same untyped Object.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class LegalWerBenContract {
    public interface ILegalWerBenView extends BaseView {
        void getLegalWerBenData(Object data);
    }

    public interface ILegalWerBenPresenter {
       void getLegalWerBenData(Map<String,String> params);
    }

    public interface ILegalWerBenModel {
        void getLegalWerBenData(Context context, Map<String, String> params, OnHttpCallBack<Object> onHttpCallBack);
    }
}
