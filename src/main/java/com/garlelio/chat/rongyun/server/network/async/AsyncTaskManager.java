package com.garlelio.chat.rongyun.server.network.async;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs OnDataListener.doInBackground on a worker thread and hands its result to onSuccess, or its
 * failure to onFailure, on the main thread.
 */
public class AsyncTaskManager {

    /** 网络问题请求错误 */
    public static final int HTTP_ERROR_CODE = -200;
    /** 当前网络不可用 */
    public static final int HTTP_NULL_CODE = -400;

    private static AsyncTaskManager instance;

    private final Context mContext;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // cancelRequest moves this on, and the results of earlier requests are then dropped.
    private volatile int mGeneration;

    private AsyncTaskManager(Context context) {
        mContext = context;
    }

    public static synchronized AsyncTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new AsyncTaskManager(context.getApplicationContext());
        }
        return instance;
    }

    public void request(int requestId, OnDataListener listener) {
        request(null, requestId, listener);
    }

    /**
     * No loading dialog is shown here, as this manager holds the application context only.
     */
    public void request(int requestId, boolean isShowDialog, OnDataListener listener) {
        request(null, requestId, listener);
    }

    /**
     * The tag reaches doInBackground as its status.
     */
    public void request(final String tag, final int requestId, final OnDataListener listener) {
        final int generation = mGeneration;
        if (!isNetworkConnected()) {
            mHandler.post(() -> listener.onFailure(requestId, HTTP_NULL_CODE, null));
            return;
        }
        mExecutor.execute(() -> {
            try {
                final Object result = listener.doInBackground(requestId, tag);
                mHandler.post(() -> {
                    if (generation == mGeneration) {
                        listener.onSuccess(requestId, result);
                    }
                });
            } catch (final Exception e) {
                mHandler.post(() -> {
                    if (generation == mGeneration) {
                        listener.onFailure(requestId, HTTP_ERROR_CODE, e);
                    }
                });
            }
        });
    }

    public void cancelRequest() {
        mGeneration++;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
