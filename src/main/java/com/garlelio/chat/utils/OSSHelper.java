/*
 * Uploads one or more local files to the object store. excute first asks the server for temporary
 * credentials, then uploads the files one after another on a new thread. Every outcome, whether
 * from the credential step or the upload, goes through result to the callback on the main thread.
 * The callback receives a code, a message and the map of local path to URL built so far.
 */
package com.garlelio.chat.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.model.oss.OSSClientInfo;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.RetrofitUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads local files to the object store (OSS): takes short-lived credentials from oss/token.do,
 * puts each file under the served folder, and hands the callback each local path's URL.
 */
public class OSSHelper {

    public interface OSSResultCallback {
        /**
         * @param resultCode 0 when every file is up
         * @param urlMap     local path to the URL of its upload
         */
        void onResult(int resultCode, String resultMsg, Map<String, String> urlMap);
    }

    private final Context mContext;
    /**
     * A private copy of the paths passed in, so later changes to the caller's list do not change
     * what is uploaded.
     */
    private final List<String> mPaths;
    private OSSResultCallback mCallback;
    /**
     * Bound to the main looper, so result can be called from the upload thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OSSHelper(Context context, List<String> paths) {
        mContext = context;
        mPaths = paths;
    }

    /**
     * @param type 0: files of the app's one upload folder (the only kind there is)
     */
    public static OSSHelper getBuilder(Context context, int type, String path) {
        return getBuilder(context, type, Collections.singletonList(path));
    }

    public static OSSHelper getBuilder(Context context, int type, List<String> paths) {
        return new OSSHelper(context, new ArrayList<>(paths));
    }

    public void setOSSResultCallback(OSSResultCallback callback) {
        mCallback = callback;
    }

    /**
     * Fetches the credentials, then uploads on a worker thread; the callback runs on the main thread.
     */
    public void excute() {
        Map<String, String> params = BaseParam.getPublicParam();
        Map<String, String> map = new HashMap<>();
        map.put("sign", BaseParam.CreateSign(params));
        map.putAll(params);
        RetrofitUtils.newInstence("https://api.chatapp.example/").create(APIService.class).getOSSInfo(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OSSClientInfo>(mContext, false) {
                    @Override
                    public void onSuccess(OSSClientInfo info) {
                        // An unusable answer ends the upload with code 1 and an empty map, without
                        // starting the upload thread.
                        if (!OSSClientInfo.checkBeanUseable(info)) {
                            result(1, "oss token unusable", new HashMap<>());
                            return;
                        }
                        // putObject blocks, so the uploads run off the main thread.
                        new Thread(() -> upload(info)).start();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // The server's code and message are passed on to the callback unchanged.
                        result(code, msg, new HashMap<>());
                    }
                });
    }

    private void upload(OSSClientInfo info) {
        ClientConfiguration conf = new ClientConfiguration();
        // An endpoint given by address names the bucket in the Host header.
        conf.setIpWithHeader(info.getBucket() + "." + Uri.parse(info.getEndpoint()).getHost());
        OSSClient client = new OSSClient(mContext.getApplicationContext(), info.getEndpoint(),
                new OSSStsTokenCredentialProvider(info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken()), conf);
        Map<String, String> urls = new LinkedHashMap<>();
        try {
            // Uploads in order and stops at the first failure. urls then holds only the files
            // already up, so the callback can tell which ones made it.
            for (String path : mPaths) {
                int dot = path.lastIndexOf('.');
                // The key is the served folder, then a random UUID, then the file's extension.
                // "/sdcard/a/pic.jpg" gives dir + uuid + ".jpg". In "/sdcard/a.b/photo" the last
                // dot comes before the last slash, so no extension is added.
                String key = info.getDir() + UUID.randomUUID() + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
                client.putObject(new PutObjectRequest(info.getBucket(), key, path));
                // The URL handed back is the download prefix followed by the same key.
                urls.put(path, info.getDownload() + key);
            }
            result(0, "", urls);
        } catch (Exception e) {
            LogUtils.e("OSS upload failed: " + e);
            // valueOf turns a null message into the text "null" rather than passing null on.
            result(1, String.valueOf(e.getMessage()), urls);
        }
    }

    private void result(int code, String msg, Map<String, String> urls) {
        mMainHandler.post(() -> {
            // mCallback is read when the post runs, so a callback set after excute was called
            // still receives the result.
            if (mCallback != null) {
                mCallback.onResult(code, msg, urls);
            }
        });
    }
}
