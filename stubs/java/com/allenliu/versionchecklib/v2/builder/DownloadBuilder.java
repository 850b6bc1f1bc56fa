// Stand-in for the version-check library's download mission: shows the app's update dialog and, on its
// commit button, downloads the package over HttpURLConnection on a worker thread into the app's
// external files (else cache) folder, with a progress notification.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private static final String TAG = "DownloadBuilder";
    private static final String CHANNEL_ID = "version_update";
    private static final int NOTIFICATION_ID = 0x7e57;

    private final UIData mUIData;
    private final NotificationBuilder mNotificationBuilder = new NotificationBuilder();
    private CustomVersionDialogListener mCustomVersionDialogListener;
    private ForceUpdateListener mForceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        mUIData = uiData;
    }

    public NotificationBuilder getNotificationBuilder() {
        return mNotificationBuilder;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        mCustomVersionDialogListener = listener;
        return this;
    }

    /** Told when the dialog is closed without updating: the update is forced. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        mForceUpdateListener = listener;
        return this;
    }

    /**
     * Shows the custom dialog. Its views with the ids versionchecklib_version_dialog_commit and
     * versionchecklib_version_dialog_cancel start the download and close it.
     */
    public void excuteMission(Context context) {
        // Without a CustomVersionDialogListener this throws NullPointerException, unlike the
        // library, which falls back to its own built-in update dialog.
        final Dialog dialog = mCustomVersionDialogListener.getCustomVersionDialog(context, mUIData);
        final Context appContext = context.getApplicationContext();
        View commit = findView(dialog, context, "versionchecklib_version_dialog_commit");
        View cancel = findView(dialog, context, "versionchecklib_version_dialog_cancel");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                new Thread(() -> download(appContext), "version-download").start();
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                onTurnedDown();
            });
        }
        dialog.setOnCancelListener(d -> onTurnedDown());
        dialog.show();
    }

    private static View findView(Dialog dialog, Context context, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void onTurnedDown() {
        if (mForceUpdateListener != null) {
            mForceUpdateListener.onShouldForceUpdate();
        }
    }

    private void download(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新",
                    NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(mNotificationBuilder.getIcon())
                .setContentTitle("正在下载")
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, true);
        manager.notify(NOTIFICATION_ID, notification.build());

        HttpURLConnection connection = null;
        try {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
                dir = context.getCacheDir();
            }
            String name = Uri.parse(mUIData.getDownloadUrl()).getLastPathSegment();
            File file = new File(dir, name == null || !name.endsWith(".apk") ? "update.apk" : name);

            connection = (HttpURLConnection) new URL(mUIData.getDownloadUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLength();
            long done = 0;
            int shown = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent != shown && percent >= 0) {
                        shown = percent;
                        notification.setProgress(100, percent, false).setContentText(percent + "%");
                        manager.notify(NOTIFICATION_ID, notification.build());
                    }
                }
            }
            notification.setContentTitle("下载完成").setContentText(file.getAbsolutePath()).setProgress(0, 0, false);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "download failed", e);
            notification.setContentTitle("下载失败").setContentText(null).setProgress(0, 0, false);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        manager.notify(NOTIFICATION_ID, notification.build());
    }
}
