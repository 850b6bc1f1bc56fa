/*
 * Prepares face liveness detection and launches it. initData sets the required liveness actions in
 * the shared App.livenessList, asks for camera permission, checks storage permission and
 * initializes the face SDK with its license. onDestroy releases the SDK again. A verify click
 * writes the detection settings into the SDK config and only then starts FaceLivenessExpActivity.
 * If a permission request comes back with nothing granted, a dialog sends the user to app
 * settings. Returning from settings with request code 16061 runs the storage check again.
 */
package com.garlelio.chat.ui.me.activity.authentication;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.garlelio.chat.App;
import com.garlelio.chat.R;
import com.garlelio.chat.face.Config;
import com.garlelio.chat.face.FaceLivenessExpActivity;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.PermissionMgr;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

public class FaceVerificationActivity extends BaseActivity {


    @BindView(R.id.tv_to_verify)
    TextView mTvToVerify;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_face_verification;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("刷脸认证");

        // The list is static shared state. It is cleared first so that repeated visits do not add
        // the three actions again; setFaceConfig reads it later.
        App.livenessList.clear();
        App.livenessList.add(LivenessTypeEnum.Eye);
        App.livenessList.add(LivenessTypeEnum.HeadUp);
        App.livenessList.add(LivenessTypeEnum.HeadDown);

        // Request code 99 is not checked anywhere in this class; onRequestPermissionsResult treats
        // every code the same way.
        requestPermissions(99,Manifest.permission.CAMERA);
        PermissionMgr.getInstance().checkPermission
                (this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        initLib();
    }
    /**
     * 初始化百度人脸识别License文件
     */
    private void initLib() {
        // The license ID and file name both come from Config.
        FaceSDKManager.getInstance().initialize(this, Config.licenseID,
                Config.licenseFileName);

    }
    /**
     * 设置人脸算法配置参数，一定要在跳转检测页面之前设置
     */
    private void setFaceConfig() {
        // Takes the SDK's config object, changes it below, and passes it back to the SDK at the
        // end.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 设置活体动作
        config.setLivenessTypeList(App.livenessList);
        // 设置动作活体是否随机生成
        config.setLivenessRandom(App.isLivenessRandom);
        // The threshold and size values below go to the SDK as written.
        config.setBlurnessValue(0.5F);
        config.setBrightnessValue(40.0F);
        config.setCropFaceValue(400);
        // 人脸pitch,roll,yaw角度
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6F);
        config.setOcclusionValue(0.5F);
        // 开启质量检测
        config.setCheckFaceQuality(true);

        // 线程池最大同时线程数
        config.setFaceDecodeNumberOfThreads(2);


        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /**
     * 检测权限
     *
     * @param requestCode
     * @param requestPermission
     */
    public void requestPermissions(int requestCode, String requestPermission) {
        // A null or empty permission name returns without asking for anything.
        if (requestPermission == null || requestPermission.length() <= 0) {
            return;
        }
        try {
            // Below API 23 nothing is requested, since permissions are granted at install time on
            // those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查是否有权限
                int checkPermission = checkSelfPermission(requestPermission);
                // Asks only when the permission is not already held, so no system dialog appears
                // for a granted permission.
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    shouldShowRequestPermissionRationale(requestPermission);
                    // 请求权限
                    String[] permission = {requestPermission};
                    requestPermissions(permission, requestCode);
                }
            }
        } catch (Exception e) {
            // Any exception is only printed, and the request is skipped.
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 回调摄像头权限，一个都未授予时提示前往设置
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // One granted result is enough to skip the settings dialog. With an empty permissions
        // array no result is granted, so the dialog is shown.
        boolean anyGranted = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                anyGranted = true;
            }
        }
        if (!anyGranted) {
            onPermissionsDenied(requestCode, Arrays.asList(permissions));
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_to_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_to_verify:
                startItemActivity(FaceLivenessExpActivity.class);
                break;
        }
    }


    /**
     * Accepts any activity class, but the face config is set again before every start.
     */
    private void startItemActivity(Class c) {
        setFaceConfig();
        Intent intent = new Intent(FaceVerificationActivity.this, c);
        startActivity(intent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Must match the code that onActivityResult checks.
        final int SETTINGS_REQUEST_CODE = 16061;
        new AppSettingsDialog.Builder(this).setRequestCode(SETTINGS_REQUEST_CODE)
                .setTitle("前往设置").setRationale("开启相关权限，才能正常使用此功能哦！")
                .build().show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; the storage check simply runs again once the settings screen
        // closes.
        if (requestCode == 16061) {
            PermissionMgr.getInstance().checkPermission
                    (this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initLib, which initData calls; the SDK is initialized again on the next
        // visit.
        FaceSDKManager.release();
    }

}
