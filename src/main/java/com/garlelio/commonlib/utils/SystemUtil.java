/*
 * Reads package information from the PackageManager, opens an app-store detail page through a
 * market URI, and sets the window's alpha. Failed lookups fall back to "" or false, and a missing
 * store shows a toast instead of throwing.
 */
package com.garlelio.commonlib.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

/**
 * 系统与应用信息
 */
public class SystemUtil {

    /**
     * 本应用的版本名，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // The lookup throws NameNotFoundException for a package the manager cannot find, which
            // becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开应用市场中 appPkg 的详情页；marketPkg 指定市场应用，为空时由系统选择
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            // Limits the intent to that store app; without it, any handler of market links may
            // answer.
            intent.setPackage(marketPkg);
        }
        // Lets the call start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("未找到应用市场");
        }
    }

    /**
     * 设置窗口透明度，1.0 为不透明
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Applies to the whole window; to undo it, call again with 1.0.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
