/*
 * Requests the status of real-name and bank card verification through CertificateStatusModel,
 * using a caller-supplied parameter map and the view's context. The untyped response goes to the
 * view's getCertificateStatus, and a failure is written to the log with its error code and
 * message.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.CertificateStatusContract;
import com.garlelio.chat.model.certificatestatus.CertificateStatusModel;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

public class CertificateStatusPresenter implements CertificateStatusContract.ICertificateStatusPresenter {

    private CertificateStatusContract.ICertificateStatusView mCertificateStatusView;
    private CertificateStatusContract.ICertificateStatusModel mCertificateStatusModel;

    public CertificateStatusPresenter(CertificateStatusContract.ICertificateStatusView certificateStatusView) {
        this.mCertificateStatusView = certificateStatusView;
        mCertificateStatusModel = new CertificateStatusModel();
    }

    @Override
    public void getCertificateStatus(Map<String, String> map) {
        // The map is forwarded without changes, and the view receives the result as Object, so it
        // must cast or parse it.
        mCertificateStatusModel.getCertificateStatus(mCertificateStatusView.getContext(), map, new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object data) {
                mCertificateStatusView.getCertificateStatus(data);
            }

            @Override
            public void onFaild(int errorCode, String errorInfo) {
                LogUtils.e("获取验证实名和银行卡状态" + errorCode + "错误信息" + errorInfo);
            }
        });
    }
}
