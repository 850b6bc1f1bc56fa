/*
 * Roles of the certificate status screen. A string map of parameters goes from presenter to model,
 * and the result reaches the view typed only as Object, so the view has to cast it.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class CertificateStatusContract {

    public interface ICertificateStatusView extends BaseView {
        void getCertificateStatus(Object data);
    }

    public interface ICertificateStatusPresenter {
        void getCertificateStatus(Map<String, String> params);
    }

    public interface ICertificateStatusModel {
        void getCertificateStatus(Context context, Map<String, String> params, OnHttpCallBack<Object> onHttpCallBack);
    }
}
