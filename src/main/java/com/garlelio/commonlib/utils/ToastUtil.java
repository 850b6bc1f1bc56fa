/*
 * Shows short and long toasts from the application held by Utils, which needs Utils.init to have
 * been called first, since getApp returns null until then.
 */
package com.garlelio.commonlib.utils;

import android.widget.Toast;

/**
 * Toasts in the application's context.
 */
public class ToastUtil {

    public static void showShort(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        showShort(Utils.getApp().getString(resId));
    }

    public static void showLong(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show();
    }
}
