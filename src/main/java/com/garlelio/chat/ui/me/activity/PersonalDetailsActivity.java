/*
 * Shows the user's profile from UserConfig (photo, nickname and user code) together with the
 * payment-password status, and routes taps to editing screens, a QR-code popup or the bank-card
 * screen. onResume refreshes the profile and, through getUserStatus, the status code kept in
 * mIsSetting. The bank-card path is a chain of requests. verificationUser checks real-name status,
 * then mIsSetting decides whether BankCardActivity opens at once, a set-password dialog appears,
 * or the PasswordDialog opens and its input goes to getVerifyPasswordData. Each request signs its
 * parameters from BaseParam, runs on a new thread and delivers its result on the main thread.
 */
package com.garlelio.chat.ui.me.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.wallet.UserStatusBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.login.ForgetPwdActivty;
import com.garlelio.chat.widget.PasswordDialog;
import com.garlelio.chat.widget.PsdListener;
import com.garlelio.chat.widget.QrCodePopwindow;
import com.garlelio.commonlib.dialog.BottomMenuDialog;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.glide.GlideImgManager;
import com.garlelio.commonlib.utils.EncryptUtils;
import com.garlelio.commonlib.utils.ObjUtil;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.RetrofitUtils;
import com.garlelio.httputils.base.ResponseCode;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人信息设置
 */

public class PersonalDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.fl_header)
    FrameLayout mFlHeader;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.fl_nick_name)
    FrameLayout mFlNickName;
    @BindView(R.id.tv_user_id)
    TextView mTvUserId;
    @BindView(R.id.fl_user_id)
    FrameLayout mFlUserId;
    @BindView(R.id.tv_my_qrcode)
    ImageView mTvMyQrcode;
    @BindView(R.id.fl_qrcode)
    FrameLayout mFlQrcode;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_countries)
    TextView mTvCountries;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;

    /**
     * Built once in initData from the UserConfig values of that moment, and not rebuilt when
     * onResume refreshes the profile.
     */
    private QrCodePopwindow mQrCodePopwindow;
    /**
     * Shared by verificationUser, the retry button of passwordErrorDialog and the success path of
     * getVerifyPasswordData, which cleans and dismisses it.
     */
    private PasswordDialog passwordDialog;
    private BottomMenuDialog dialogPicker;
    /**
     * Wallet status from getUserStatus, where only 5 and 6 are acted on. It stays 0 until the
     * first status reply arrives, and at 0 a bank-card tap that passes verification does nothing.
     */
    private int mIsSetting;
    private String mNickName;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_details;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText(R.string.userinfo);
        mQrCodePopwindow = new QrCodePopwindow(this, UserConfig.getInstance().getFriendQrCodeInfo(), UserConfig.getInstance().getHeadPhoto(),
                UserConfig.getInstance().getNickName(), R.string.qcode_bottom_content);
        // initDialog must have run before any tap can reach passwordDialog, and setView runs again
        // on every onResume.
        setView();
        initDialog();

    }

    private void initDialog() {
        passwordDialog = new PasswordDialog(this, new PsdListener() {
            @Override
            public void getPsd(String psd) {
                // An empty entry only shows a toast and sends no request.
                if (!StringUtils.isEmpty(psd)) {
                    getVerifyPasswordData(psd);
                } else {
                    ToastUtil.showShort("请输入密码");
                }
            }
        });
    }

    private void setView() {
        GlideImgManager.display(getContext(), mIvHeader, UserConfig.getInstance().getHeadPhoto());
        mTvNickname.setText(UserConfig.getInstance().getNickName());
        mTvUserId.setText(UserConfig.getInstance().getUCode());
    }

    @OnClick({R.id.tv_back, R.id.fl_header, R.id.fl_nick_name, R.id.fl_user_id, R.id.fl_qrcode, R.id.fl_bank_card, R.id.iv_header})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_header:
            case R.id.fl_header:
                startActivity(new Intent(this, HeadPreviewActivity.class));
                break;
            case R.id.fl_nick_name:
                Intent intent = new Intent(this, CompileActivity.class);
                intent.putExtra("COMPILE_NICKNAME", 1);
                intent.putExtra("username", "" + mTvNickname.getText().toString());
                // Request code 1002 is the one onActivityResult checks for.
                startActivityForResult(intent, 1002);
                break;
            case R.id.fl_qrcode:
                // The tapped row is passed as the popup's anchor view.
                setBackDark(view);
                break;

            case R.id.fl_bank_card:
                // When isNotFastClick reports a repeat tap the click is dropped, so the
                // verification request is not sent twice.
                if (!isNotFastClick()) {
                    return;
                }

                verificationUser();

                break;

        }
    }

    /**
     * 密码错误对话框
     */
    private void passwordErrorDialog() {
        new CommonDialogFragment.Builder()
                .setTitleText("支付密码错误，请重试")
                .setLeftButtonText("忘记密码")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonText("重试")
                .setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setLeftButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PersonalDetailsActivity.this, ForgetPwdActivty.class)
                                .putExtra("COMPILE_NICKNAME", "2")
                                .putExtra("title", "设置密码"));
                    }
                })
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isNotFastClick()) {
                            return;
                        }
                        // Reopens the password prompt only if it is not already showing, behind
                        // the same repeat-tap guard.
                        if (passwordDialog != null && !passwordDialog.isShowing()) {
                            passwordDialog.show();
                        }
                    }
                })
                .create()
                .show(getFragmentManager());
    }

    /**
     * 密码未设置对话框
     */
    private void passwordSettingDialog() {
        new CommonDialogFragment.Builder()
                .setTitleText("未设置支付密码，前往设置")
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF000000))
                .setRightButtonText("去设置")
                .setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both this dialog and the wrong-password dialog open ForgetPwdActivty
                        // with the same extras.
                        startActivity(new Intent(PersonalDetailsActivity.this, ForgetPwdActivty.class)
                                .putExtra("COMPILE_NICKNAME", "2")
                                .putExtra("title", "设置密码"));
                    }
                })
                .create()
                .show(getFragmentManager());
    }

    /**
     * 选择照片
     */
    private void selectImg() {
        // A picker still on screen is dismissed before a new one replaces the field.
        if (dialogPicker != null && dialogPicker.isShowing()) {
            dialogPicker.dismiss();
        }
        dialogPicker = new BottomMenuDialog(this, "拍照", "相册");
        dialogPicker.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        dialogPicker.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPicker != null && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }

            }
        });

        dialogPicker.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPicker != null && dialogPicker.isShowing()) {
                    dialogPicker.dismiss();
                }
            }
        });
        dialogPicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 from the nickname screen is handled, and the new name is re-read
        // from UserConfig rather than from the returned Intent. Any other result leaves the label
        // unchanged.
        if (requestCode == 1002 && resultCode == 1001) {
            mTvNickname.setText(UserConfig.getInstance().getNickName());
        }
    }

    /**
     * 二维码 popupWindow
     *
     * @param view
     */
    private void setBackDark(View view) {
        // The window is dimmed before the popup shows and the dismiss listener undoes it, so every
        // way of closing the popup, including onBackPressed, restores the window.
        setDark();
        mQrCodePopwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mQrCodePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkResume();
            }
        });
    }

    /**
     * 设置窗口颜色变暗
     */
    private void setDark() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Alpha 0.4 makes the activity window partly transparent, and setAttributes is what
        // applies the changed values to the window.
        attributes.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
    }

    /**
     * 窗口恢复
     */
    private void darkResume() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Restores full opacity and clears the dim flag, which is the exact reverse of setDark.
        attributes.alpha = 1;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onBackPressed() {
        // Back closes a showing QR popup first instead of leaving the screen.
        if (!ObjUtil.isObjNull(mQrCodePopwindow) && mQrCodePopwindow.isShowing()) {
            mQrCodePopwindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up profile changes made in the screens opened from
        // here, and re-reads the wallet status before a bank-card tap uses it.
        setView();
        getUserStatus();
    }

    /**
     * 钱包状态
     */
    public void getUserStatus(){
        Map<String, String> params = BaseParam.getPublicParam();
        // flag=1 is added before signing, so the signature covers it.
        params.put("flag","1");
        Map<String, String> map = new HashMap<>();
        // The sign is computed over the parameters alone and then put into a new map together with
        // them, so the sent map holds every parameter plus sign.
        String sign = BaseParam.CreateSign(params);
        map.put("sign", sign);
        map.putAll(params);
        RetrofitUtils.newInstence("http://api.chat-service.example/").create(APIService.class).getUserStatus(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserStatusBean>(mActivity,true) {
                    @Override
                    public void onSuccess(UserStatusBean bean) {
                        mIsSetting=bean.getStatus();
                        // Any other code leaves the label unchanged but is still stored in
                        // mIsSetting.
                        if (mIsSetting==5){
                            mTvSetting.setText("未设置");
                       } else if (mIsSetting==6){
                           mTvSetting.setText("已设置");
                       }
                    }
                });

    }

    /**
     * 验证支付密码
     * @param psd
     */
    public void getVerifyPasswordData(String psd){
        Map<String, String> params = BaseParam.getPublicParam();
        // The password is sent as the MD5 hex string of the input.
        params.put("payPassword", EncryptUtils.encryptMD5ToString(psd));
        Map<String, String> map = new HashMap<>();
        String sign = BaseParam.CreateSign(params);
        map.put("sign", sign);
        map.putAll(params);
        RetrofitUtils.newInstence("http://api.chat-service.example/").create(APIService.class).getVerifyPasswordData(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity,true) {
                    @Override
                    public void onSuccess(Object bean) {
                        // The prompt is cleaned and dismissed before the bank-card screen opens
                        // with the current status.
                        if (passwordDialog != null) {
                            passwordDialog.clean();
                            passwordDialog.dismiss();
                        }
                        Intent intent = new Intent(PersonalDetailsActivity.this, BankCardActivity.class);
                        intent.putExtra("issetting", mIsSetting);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // The base handling runs first, then each check adds its own dialog; other
                        // codes get no extra dialog.
                        super.onFailure(code, error);
                        if (code == ResponseCode.ERROE_PASSWORD) {
                            //密码错误
                            passwordErrorDialog();
                        }
                        if(code==ResponseCode.NO_SET_PASSWORD){
                            passwordSettingDialog();
                        }
                    }
                });

    }

    /**
     * 判断用户是否实名认证
     */
    public void verificationUser(){
        Map<String, String> params = BaseParam.getPublicParam();
        Map<String, String> map = new HashMap<>();
        String sign = BaseParam.CreateSign(params);
        map.put("sign", sign);
        map.putAll(params);
        RetrofitUtils.newInstence("http://api.chat-service.example/").create(APIService.class).verificationUser(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity,true) {
                    @Override
                    public void onSuccess(Object bean) {
                       // Status 6 opens the bank-card screen directly. Status 5 needs the payment
                       // password first, unless UserConfig reports "0", in which case the
                       // set-password dialog appears instead.
                       if (mIsSetting==6){
                           Intent intent = new Intent(PersonalDetailsActivity.this, BankCardActivity.class);
                           intent.putExtra("issetting", mIsSetting);
                           startActivity(intent);
                       }else if (mIsSetting==5){
                           if ("0".equals(UserConfig.getInstance().getIsPaymentPassword())) {
                               passwordSettingDialog();
                               return;
                           }
                           if (passwordDialog != null && !passwordDialog.isShowing()) {
                               passwordDialog.show();
                           }
                       }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        super.onFailure(code, error);
                        //没实名认证: only the server's refusal says so, not a network or HTTP error
                        // (99999, or the HTTP status) nor an ended session
                        if (code != 99999 && (code < 400 || code >= 600)
                                && code != ResponseCode.TOKEN_INVALID && code != ResponseCode.FORBIDDEN_INVALID) {
                            // Example: code 99999 or 404 shows nothing, while a code such as 1
                            // shows the real-name dialog unless it equals one of the two session
                            // codes.
                            verificationDialog();
                        }
                    }
                });

    }

    private void verificationDialog() {
        new CommonDialogFragment.Builder()
                .setTitleText("请先完成实名认证")
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonText("去认证")
                .setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button leads to AccountSecurityActivity, and the left button
                        // has no listener of its own.
                        startActivity(new Intent(PersonalDetailsActivity.this, AccountSecurityActivity.class));
                    }
                })
                .create()
                .show(getFragmentManager());
    }
}
