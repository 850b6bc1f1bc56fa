package com.garlelio.commonlib.utils;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * 全局 Application
 */
public class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApp;

    /**
     * 当前进程的 Application，首次调用时从 ActivityThread 取得
     */
    public static Application getApp() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no Application yet", e);
            }
        }
        return sApp;
    }
}
