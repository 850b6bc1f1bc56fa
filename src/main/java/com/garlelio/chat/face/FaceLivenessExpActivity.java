/*
 * Extends the face-liveness screen so that a passed check uploads the captured face image and
 * records it with the server. When the check completes with OK status, uploadHeader sends a
 * fixed-path image through OSSHelper. The OSSHelper callback posts the returned URL as message 103
 * to mHandler on the main looper, which stores it in mImages and calls saveFaceID. saveFaceID
 * signs the public parameters plus the image URL, posts them, and then opens a success or failure
 * dialog. Timeout statuses skip the upload and go straight to the failure dialog.
 */
package com.garlelio.chat.face;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.me.activity.authentication.CheckCertificationActivity;
import com.garlelio.chat.utils.OSSHelper;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 活体检测页面
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity {
    /**
     * Holds the helper for the latest upload; each call to uploadHeader replaces it.
     */
    private OSSHelper ossHelper;
    /**
     * Last image URL delivered through message 103; it is written on the main thread just before
     * saveFaceID is called.
     */
    private String mImages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Both the OK status and the inherited mIsCompletion flag must hold; an OK result with the
        // flag false does nothing here.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            // The file at this fixed path on external storage is uploaded, and the same string is
            // later the key used to find its URL in the result map.
            uploadHeader(Environment.getExternalStorageDirectory().getAbsolutePath() + "/IMS/bestImage0.jpg");

        } else if (status == FaceStatusEnum.Error_DetectTimeout || status == FaceStatusEnum.Error_LivenessTimeout || status == FaceStatusEnum.Error_Timeout) {
            // Only the three timeout statuses reach the failure dialog; any other non-OK status
            // gets no handling here beyond the super call.
            verificationFailureDialog();
        }
    }

    private void uploadHeader(String myFilePath) {
        // The loading dialog stays up until the upload fails or the handler receives the URL.
        showLoadingDialog(false);
        ossHelper = OSSHelper.getBuilder(this, 0, myFilePath);
        ossHelper.setOSSResultCallback((resultStatus, errorMsg, imageUrlMap) -> {
            // A resultStatus of 0 counts as success; any other value shows the upload-failure
            // toast.
            if (resultStatus == 0) {
                for (String key : imageUrlMap.keySet()) {
                    LogUtils.d(key + " = " + imageUrlMap.get(key));
                }
                // Exactly one entry is expected because one file was sent, so zero or several
                // entries count as failure. With one entry the URL is looked up by myFilePath, so
                // a map keyed any other way would yield null.
                if (imageUrlMap.size() == 1) {
                    // s 为 OSS 返回的图片路径
                    String s = imageUrlMap.get(myFilePath);
                    // The URL is handed to the main-looper handler rather than used inside the
                    // callback, so the dialog and network call start on the main thread whatever
                    // thread the callback runs on.
                    Message message = new Message();
                    message.what = 103;
                    message.obj = s;
                    mHandler.sendMessage(message);
                } else {
                    hideLoadingDialog();
                    ToastUtil.showShort("图片上传失败");
                }
            } else {
                hideLoadingDialog();
                ToastUtil.showShort("图片上传失败");
            }
        });
        ossHelper.excute();
    }

    /**
     * Bound to the main looper; only what == 103 is acted on, and other messages are ignored.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 103) {
                mImages = (String) msg.obj;
                hideLoadingDialog();
                saveFaceID(mImages);
            }
        }
    };

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 保存上传后的人脸图片地址
     *
     */
    public void saveFaceID(String photos) {
        // The image URL joins the public parameters before signing, so the signature covers it;
        // the sign is computed from publicParam and then stored beside a copy of those entries.
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.put("img", photos);
        final Map<String, String> params = new HashMap<>();
        String mv = BaseParam.CreateSign(publicParam);
        params.put("sign", mv);
        params.putAll(publicParam);
        APIService apiService = RetrofitUtils.newInstence("https://api.chatapp.example/").create(APIService.class);
        apiService.saveFaceID(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this, true) {
                    @Override
                    public void onSuccess(Object t) {
                        verificationSuccessDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base handling runs first, then the failure dialog lets the user
                        // close this screen.
                        super.onFailure(code, msg);
                        verificationFailureDialog();
                    }
                });
    }

    /**
     * Its only button opens CheckCertificationActivity with status 3 and leaves this activity
     * open; tapping outside does not dismiss it.
     */
    private void verificationSuccessDialog() {
        new CommonDialogFragment.Builder()
                .setTitleText("检测成功")
                .setSingleButtonText("确定")
                .forbidCanceledOnTouchOutside()
                .setSingleButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setSingleButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FaceLivenessExpActivity.this, CheckCertificationActivity.class);
                        intent.putExtra("status", 3);
                        startActivity(intent);
                    }
                })
                .create()
                .show(getFragmentManager());
    }

    /**
     * Its button finishes this activity; tapping outside does not dismiss it.
     */
    private void verificationFailureDialog() {
        new CommonDialogFragment.Builder()
                .setTitleText("检测失败")
                .setSingleButtonText("确定")
                .forbidCanceledOnTouchOutside()
                .setSingleButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setSingleButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .create()
                .show(getFragmentManager());
    }
}
