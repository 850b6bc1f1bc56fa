/*
 * Defines view, presenter and model for getOrderReleaseData, passing a string parameter map down
 * and an untyped Object result back through the model's callback to the view.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class OrderReleaseContract {
    public interface IOrderReleaseView extends BaseView {
        void getOrderReleaseData(Object data);
    }

    public interface IOrderReleasePresenter {
        void getOrderReleaseData(Map<String, String> params);
    }

    public interface IOrderReleaseModel {
        void getOrderReleaseData(Context context, Map<String, String> params, OnHttpCallBack<Object> onHttpCallBack);
    }
}
