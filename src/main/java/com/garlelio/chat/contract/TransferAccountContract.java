/*
 * Defines a transfer request that takes a string parameter map; the model returns a
 * TransferAccountBean through its callback to the view, which also has getField for an int code
 * and errorMsg.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.TransferAccountBean;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class TransferAccountContract {
    public interface ITransferAccountView extends BaseView {
        void getTransferAccount(TransferAccountBean data);
        void getField(int code, String errorMsg);
    }

    public interface ITransferAccountPresenter {
        void getTransferAccount(Map<String, String> params);
    }

    public interface ITransferAccountModel {
        void getTransferAccount(Context context,Map<String, String> params, OnHttpCallBack<TransferAccountBean> onHttpCallBack);
    }
}
