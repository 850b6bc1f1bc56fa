/*
 * Roles of the buy and sell screen. Request parameters pass as a string map from presenter to
 * model. The answer is typed only as Object, so the view must cast it.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class BuySellContract {

    public interface IBuySellView extends BaseView {
        void getBuySellData(Object data);
    }

    public interface IBuySellPresenter {
        void getBuySellData(Map<String, String> params);
    }

    public interface IBuySellModel {
        void getBuySellData(Context context, Map<String, String> params, OnHttpCallBack<Object> onHttpCallBack);
    }
}
