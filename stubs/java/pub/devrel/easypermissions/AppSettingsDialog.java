// Stand-in for the runtime-permission helper library's settings dialog: explains why and opens the
// app's system settings page for a result.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Activity mActivity;
    private final String mTitle;
    private final String mRationale;
    private final int mRequestCode;

    private AppSettingsDialog(Activity activity, String title, String rationale, int requestCode) {
        mActivity = activity;
        mTitle = title;
        mRationale = rationale;
        mRequestCode = requestCode;
    }

    /** The settings page is opened with startActivityForResult(requestCode). */
    public void show() {
        // Shows the dialog on the activity itself. The library instead starts a helper activity
        // for result, so cancelling there still brings onActivityResult with the request code,
        // which never happens here.
        new AlertDialog.Builder(mActivity)
                .setTitle(mTitle)
                .setMessage(mRationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", mActivity.getPackageName(), null));
                    mActivity.startActivityForResult(intent, mRequestCode);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Activity mActivity;
        private String mTitle;
        private String mRationale;
        private int mRequestCode = DEFAULT_SETTINGS_REQ_CODE;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(mActivity, mTitle, mRationale, mRequestCode);
        }
    }
}
