/*
 * Defines the roles for one request that carries token, tdPwd, amount, mobileCode and address as
 * separate strings rather than a map; the model adds a Context, and the view takes an Object on
 * success or a code and message through getField.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class MentionCurrencyContract {
    public interface IMentionCurrencyView extends BaseView {
        void getMentionCurrency(Object data);
        void getField(int code, String errorMsg);
    }

    public interface IMentionCurrencyPresenter {
        void getMentionCurrency(String token,String tdPwd,String amount,String mobileCode,String address);
    }

    public interface IMentionCurrencyModel {
        void getMentionCurrency(Context context,String token,String tdPwd,String amount,String mobileCode,String address,OnHttpCallBack<Object> onHttpCallBack);
    }
}
