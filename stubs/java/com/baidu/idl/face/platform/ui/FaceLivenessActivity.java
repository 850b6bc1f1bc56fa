// Stand-in for the device-bound face SDK's liveness screen. There is no camera: once shown, it hands
// its subclass a successful check with a placeholder picture of its own (a solid-colour JPEG) as the
// best image, Base64 in the map under "bestImage0" and saved as IMS/bestImage0.jpg on external storage.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FaceLivenessActivity extends Activity {
    private static final String TAG = "FaceLivenessActivity";

    /** True once a check has finished with FaceStatusEnum.OK and its images are saved. */
    protected boolean mIsCompletion;

    private boolean mStarted;
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("活体检测");
        setContentView(hint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mStarted) {
            return;
        }
        mStarted = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isFinishing()) {
                return;
            }
            HashMap<String, String> images = new HashMap<>();
            images.put("bestImage0", placeholderImage());
            onLivenessCompletion(FaceStatusEnum.OK, "OK", images);
        });
    }

    /**
     * Called once with the outcome. On OK each Base64 JPEG of the map is saved as
     * IMS/NAME.jpg on external storage before mIsCompletion is set.
     */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (status != FaceStatusEnum.OK || base64ImageMap == null) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "IMS");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            for (Map.Entry<String, String> entry : base64ImageMap.entrySet()) {
                try (FileOutputStream out = new FileOutputStream(new File(dir, entry.getKey() + ".jpg"))) {
                    out.write(Base64.decode(entry.getValue(), Base64.NO_WRAP));
                }
            }
            mIsCompletion = true;
        } catch (IOException e) {
            Log.e(TAG, "saving the liveness images failed", e);
        }
    }

    private static String placeholderImage() {
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFB0BEC5);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public void showLoadingDialog(boolean cancelable) {
        hideLoadingDialog();
        mLoadingDialog = new Dialog(this);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(new ProgressBar(this));
        mLoadingDialog.setCancelable(cancelable);
        if (mLoadingDialog.getWindow() != null) {
            mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
