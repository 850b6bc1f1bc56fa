/*
 * Process-wide singleton around EasyPermissions that checks runtime permissions and, when one is
 * missing, asks the Activity to request it with a rationale from the com_manifest_request string
 * resource. Request codes let the Activity's result callback tell requests apart: 1001 for
 * checkPermission and storage write, 1003 for storage read, 1002 for phone state.
 */
package com.garlelio.commonlib.utils;

import android.Manifest;
import android.app.Activity;

import com.garlelio.commonlib.R;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionMgr {
    private static final String TAG = "PermissionMgr";

    /**
     * 单例（双重检查加锁）
     */
    private static volatile PermissionMgr permissionMgr;

    private PermissionMgr() {
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static PermissionMgr getInstance() {
        if (permissionMgr == null) {
            synchronized (PermissionMgr.class) {
                if (permissionMgr == null)
                    permissionMgr = new PermissionMgr();
            }
        }
        return permissionMgr;
    }

    /**
     * 检查权限
     */
    public boolean checkPermission(Activity activity, String... perms) {
        // Returns the state before asking; the request finishes later, so false here does not mean
        // the user refused.
        boolean hasPermission = EasyPermissions.hasPermissions(activity, perms);
        if (!hasPermission) {
            requestPermissions(activity, 1001, perms);
        }
        return hasPermission;
    }

    public void checkWritePermission(Activity activity) {
        if (!EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // A single String argument resolves to the fixed-arity overload rather than the
            // varargs one.
            requestPermissions(activity, 1001, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public void checkReadPermission(Activity activity) {
        if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(activity, 1003, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public void checkPhoneStatePermission(Activity activity) {
        if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions(activity, 1002, Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * 申请权限(单个权限)
     */
    private void requestPermissions(Activity activity, int requestCode, String perms) {
        String rationale = activity.getResources().getString(R.string.com_manifest_request);
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }

    /**
     * 申请权限(多个权限)
     */
    private void requestPermissions(Activity activity, int requestCode, String... perms) {
        String rationale = activity.getResources().getString(R.string.com_manifest_request);
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }
}
