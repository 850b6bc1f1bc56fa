package com.garlelio.commonlib.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog the app shows while a request runs.
 */
public class CustomProgressDialog {
    private static ProgressDialog sDialog;
    private static Activity sOwner;

    public static void show(Context context, boolean cancelable, String message) {
        close();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        sOwner = (Activity) context;
        sDialog = new ProgressDialog(context);
        sDialog.setCancelable(cancelable);
        sDialog.setMessage(message);
        sDialog.show();
    }

    public static void close() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
        sOwner = null;
    }

    /** Closes the dialog only when that screen showed it. */
    public static void close(Activity owner) {
        if (owner == sOwner) {
            close();
        }
    }
}
