/*
 * Keeps a static list of every screen between its onCreate and onDestroy, so clearActivity can
 * finish them all. Subclasses choose EventBus registration through isRegisterEventBus. On destroy
 * a screen closes the shared loading dialog only if it opened it. Permission results are passed to
 * EasyPermissions, which calls the onPermissionsGranted and onPermissionsDenied hooks.
 */
package com.garlelio.commonlib.framework;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlelio.commonlib.R;
import com.garlelio.commonlib.dialog.CustomProgressDialog;
import com.garlelio.commonlib.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: sets the content view from getLayoutResId(), binds it with
 * ButterKnife (each screen's _ViewBinding class), then calls initData().
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Static, so it spans all screens of the process; a screen left out would survive
     * clearActivity.
     */
    private static final List<Activity> sActivities = new ArrayList<>();
    private static final long FAST_CLICK_MS = 500;

    protected Activity mActivity;
    private Unbinder mUnbinder;
    private long mLastClickTime;

    public abstract int getLayoutResId();

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        sActivities.add(this);
        setContentView(getLayoutResId());
        mUnbinder = ButterKnife.bind(this);
        // Registered before initData, so events posted during setup already arrive;
        // isRegisterEventBus must give the same answer again in onDestroy.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // A dialog opened by another screen stays open.
        CustomProgressDialog.close(this);
        sActivities.remove(this);
        super.onDestroy();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    public Context getContext() {
        return this;
    }

    public void showInfo(String info) {
        ToastUtil.showShort(info);
    }

    /**
     * False for a second click within half a second of the last one.
     */
    public boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Clicks at 1000 and 1300 ms: the second fails and leaves mLastClickTime at 1000, so a
        // third at 1600 passes (600 ≥ 500).
        if (now - mLastClickTime < FAST_CLICK_MS) {
            return false;
        }
        mLastClickTime = now;
        return true;
    }

    public void showLoadingDialog(boolean cancelable) {
        CustomProgressDialog.show(this, cancelable, getString(R.string.com_loading));
    }

    public void hideLoadingDialog() {
        // Unlike onDestroy, this closes the dialog whichever screen opened it.
        CustomProgressDialog.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Finishes every open screen (logging out, or a session the server no longer knows).
     */
    public static void clearActivity() {
        // Loops over a copy, so screens leaving the list cannot disturb the loop; the clear then
        // empties it before their onDestroy runs.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
        sActivities.clear();
    }
}
