/*
 * Adjusts the status bar of an activity's window: it makes the bar translucent or fully
 * transparent with content laid out beneath it, sizes a placeholder view to the bar's height so
 * content is not covered, and switches the bar's icons to dark. Flag-based changes are skipped on
 * API levels that lack them.
 */
package com.garlelio.commonlib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 半透明状态栏，内容延伸到状态栏下
     */
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 全透明状态栏，内容延伸到状态栏下
     */
    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag would draw the system scrim over the colour set below; drawing
            // bar backgrounds is required for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // ORed with the existing flags so other visibility flags survive; layout-fullscreen
            // places content under the bar, and layout-stable keeps the insets from changing as
            // bars show and hide.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 让占位 view 的高度等于状态栏高度
     */
    public static void setStatusBar(Activity activity, View viewTop) {
        // The view must already have layout params, for example from being inflated into a parent.
        ViewGroup.LayoutParams params = viewTop.getLayoutParams();
        params.height = getStatusBarHeight(activity);
        viewTop.setLayoutParams(params);
        viewTop.setVisibility(View.VISIBLE);
    }

    /**
     * 状态栏深色图标（浅色背景用），Android 6.0 起有效
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform dimension by name; 0 is used when it is absent.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
