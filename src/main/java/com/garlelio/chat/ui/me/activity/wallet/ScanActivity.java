/*
 * Runs a camera QR scanner and acts on the decoded text. Text containing qrCodeType is read as a
 * JSON ScanSiteBean and dispatched by its type to a friend lookup, a group join request, the
 * transfer screen or an external web link. Text containing inviteCode is opened as a web link, and
 * any other text is handed back to the caller as a result. Camera permission is checked in
 * initData; a denial leads to a settings dialog, and a return from it with request code 16061
 * triggers a fresh check. A grant restarts the camera, and the activity finishes after each
 * decoded scan.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.NewFriendBean;
import com.garlelio.chat.model.wallet.ScanSiteBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.rongyun.ui.activity.AddFriendDetailsActivity;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.PermissionMgr;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.commonlib.zxing.view.QrScanView;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;

public class ScanActivity extends BaseActivity {
    private static final String TAG = "ScanActivity";
    @BindView(R.id.qr_scan_view)
    QrScanView mQrScanView;
    private Gson gson;
    /**
     * Result code passed to setResult when the raw scan text is returned to the caller.
     */
    public static final int RESULT_CODE = 200;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    public void initData() {
        super.initData();
        // gson must exist before the listener below can fire, because typed codes are parsed with
        // it.
        gson = new Gson();
        tvTitle.setText("扫描二维码");
        // The scanner listener is set up whatever this check returns; if permission is granted
        // later, onPermissionsGranted restarts the camera.
        PermissionMgr.getInstance().checkPermission(this, Manifest.permission.CAMERA);
        mQrScanView.setOnScanListener(new QrScanView.OnScanListener() {
            @Override
            public void onDecodeSuccess(Result result) {
                String resultStr = result.getText();
                Intent intent = new Intent();
                // These are ordered substring tests: text containing both qrCodeType and
                // inviteCode takes this JSON branch, and inviteCode is only considered when
                // qrCodeType is absent.
                if(resultStr.indexOf("qrCodeType")!=-1){
                    ScanSiteBean scanSiteBean;
                    try {
                        scanSiteBean = gson.fromJson(resultStr, new TypeToken<ScanSiteBean>() {
                        }.getType());
                    } catch (JsonParseException e) {
                        scanSiteBean = null;
                    }
                    if (scanSiteBean == null) {
                        ToastUtil.showShort("请选择正确二维码");
                        finish();
                        return;
                    }
                    // Types 1 and 2 start server requests, 3 opens the transfer screen with
                    // transferType 2, 4 opens an invite link, and any other number only shows the
                    // invalid-code toast.
                    switch (scanSiteBean.getQrCodeType()) {
                        case 1:
                            //搜索个人操作
                            reqFriendsInfo(scanSiteBean);
                            break;
                        case 2:
                            //加入群聊
                            reqAddMembers(scanSiteBean);
                            break;
                        case 3:
                            //转账
                            intent.setClass(ScanActivity.this, TransferAccountActivity.class);
                            // Concatenating with an empty string stores the value as a String
                            // extra whatever type the getter returns.
                            intent.putExtra("currencyName",""+scanSiteBean.getCurrencyName());
                            intent.putExtra("payeeUserId",scanSiteBean.getUserId());
                            intent.putExtra("transferType",2);
                            startActivity(intent);

                            break;
                        case 4:
                            //打开邀请注册链接
                            Uri alipayUri = scanSiteBean.getInviteRegisterUrl() == null
                                    ? null : Uri.parse(scanSiteBean.getInviteRegisterUrl());
                            if (alipayUri != null && isWebUri(alipayUri)) {
                                Intent intentAlipay = new Intent(Intent.ACTION_VIEW, alipayUri);
                                startActivity(intentAlipay);
                            } else {
                                ToastUtil.showShort("请选择正确二维码");
                            }
                            break;
                        default:
                            ToastUtil.showShort("请选择正确二维码");
                            break;
                    }

                }else if(resultStr.indexOf("inviteCode")!=-1){
                    //邀请码扫描，跳转到网页的注册界面
                    Uri uri = Uri.parse(resultStr);
                    if (isWebUri(uri)) {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent1);
                    } else {
                        ToastUtil.showShort("请选择正确二维码");
                    }
                }else {
                    //二维码逻辑
                    intent.setClass(ScanActivity.this, MentionCoinActivity.class);
                    intent.putExtra("result", resultStr);
                    // Delivers the intent, with the raw scan text under "result" and RESULT_CODE,
                    // to the activity that started this one for a result.
                    setResult(RESULT_CODE, intent);
                }
                // Every branch reaches this line, so the scanner closes after a single decode,
                // even while a friend lookup or group join request started above is still pending.
                finish();
            }

        });
    }

    /**
     * Only http and https count, in any letter case. A URI with no scheme, such as "abc123", has a
     * null scheme and fails both comparisons.
     */
    private static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Asks for the scanning user to be added to the group in the code: the current user goes in
     * userIds and the group owner from the code goes in userId. Both outcomes only show a toast.
     */
    private void reqAddMembers(ScanSiteBean scanSiteBean) {
        Map param = BaseParam.getPublicParam();
        param.put("groupId", scanSiteBean.getGroupId());
        param.put("userIds", UserConfig.getInstance().getUserId());
        param.put("userId", scanSiteBean.getGroupOwner());
        APIServiceImplement.addMembers(this, param,
                this::onSuccessAddMembers,
                this::onFailureAddMembers);
    }

    private void onFailureAddMembers(Integer code, String message) {
        ToastUtil.showShort(message);
    }

    private void onSuccessAddMembers(Object s) {
        ToastUtil.showShort("加入成功");
    }

    /**
     * Looks up the user in the code as friendsId relative to the current user, and the response
     * goes to onSuccess.
     */
    private void reqFriendsInfo(ScanSiteBean scanSiteBean) {
        Map param = BaseParam.getPublicParam();
        param.put("friendsId", scanSiteBean.getUserId());
        param.put("userId", UserConfig.getInstance().getUserId());
        APIServiceImplement.getFriendsInfo(this,param,this::onSuccess);
    }

    private void onSuccess(NewFriendBean.FriendsApplicationListBean data) {
        if (data.getStatus() == 1) {//已是好友
            ToastUtil.showShort("对方已是您的好友");
        }else{//添加好友
            // The looked-up record is passed on whole under USERDETAILS, together with
            // ADD_FRIEND_TYPE "2".
            startActivity(new Intent(ScanActivity.this, AddFriendDetailsActivity.class).
                    putExtra("USERDETAILS", data)
                    .putExtra("ADD_FRIEND_TYPE", "2"));
            finish();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Request code 16061 must match the check in onActivityResult, which rechecks the camera
        // permission when the user comes back from this settings dialog.
        new AppSettingsDialog.Builder(this)
                .setRequestCode(16061)
                .setTitle("前往设置")
                .setRationale("开启相关权限，才能正常使用此功能哦！")
                .build().show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Restarts the preview so scanning works with the new permission without reopening the
        // screen.
        mQrScanView.restartCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the settings dialog opened in onPermissionsDenied triggers the
        // recheck; other results pass straight through.
        if (requestCode == 16061) {
            PermissionMgr.getInstance().checkPermission(this, Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the scan view's camera before the base class teardown unbinds the view.
        mQrScanView.release();
        super.onDestroy();
    }


    /**
     * Called through ScanActivity_ViewBinding's debounced listener on tv_back.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
