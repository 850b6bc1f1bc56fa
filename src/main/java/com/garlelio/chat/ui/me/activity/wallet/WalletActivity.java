/*
 * Shows the wallet menu, reloads two account statuses from the server each time the screen becomes
 * visible, and uses them to gate the bank card entry. onStart fires two signed requests whose
 * results land in mIsReal and mIsSetting; onViewClicked reads those fields when the bank card row
 * is tapped and then shows a prompt or a toast, opens the bank card screen, or asks for the
 * payment password. A password typed into the dialog built by initDialog is hashed and checked by
 * getVerifyPasswordData, which opens the bank card screen on success, while two failure codes open
 * the setting or retry dialogs.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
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
import com.garlelio.chat.ui.me.activity.AccountSecurityActivity;
import com.garlelio.chat.ui.me.activity.BankCardActivity;
import com.garlelio.chat.widget.PasswordDialog;
import com.garlelio.chat.widget.PsdListener;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.EncryptUtils;
import com.garlelio.commonlib.utils.StatusBarUtil;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.RetrofitUtils;
import com.garlelio.httputils.base.ResponseCode;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_wallet_right)
    LinearLayout llWalletRight;
    @BindView(R.id.ll_gathering)
    LinearLayout llGathering;
    @BindView(R.id.ll_loose_change)
    LinearLayout llLooseChange;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_bonbonniere)
    LinearLayout llBonbonniere;
    @BindView(R.id.ll_one_key)
    LinearLayout llOneKey;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;
    /**
     * Status from the flag "1" request; it stays 0 until that request succeeds, and only the
     * values 5 and 6 let the bank card branch act.
     */
    private int mIsSetting;
    /**
     * Status from the flag "2" request; it starts at 0, so a bank card tap before the first
     * response arrives shows the verification prompt.
     */
    private int mIsReal = 0;
    /**
     * Created once in initData and reused; each show call is guarded so an already visible dialog
     * is not shown again.
     */
    private PasswordDialog passwordDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setTranslucentStatus(this);
        tvTitle.setText(R.string.wallet_title);
        // The password dialog is built during initData; the click and callback paths still
        // null-check it before use.
        initDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, not only at creation, so statuses
        // changed in AccountSecurityActivity or ForgetPwdActivty are reloaded when the user comes
        // back. The two requests are independent and may finish in either order.
        getUserRealStatus();
        getUserCardStatus();
    }

    @OnClick({R.id.ll_wallet_right, R.id.ll_gathering, R.id.ll_loose_change,  R.id.ll_balance, R.id.ll_bonbonniere, R.id.ll_one_key, R.id.ll_bank_card, R.id.tv_back})
    public void onViewClicked(View view) {
        // Every branch except back first asks isNotFastClick and returns when it reports false, on
        // top of the binder's own click debouncing.
        switch (view.getId()) {
            case R.id.ll_wallet_right:
                if (!isNotFastClick()) {
                    return;
                }
                Intent intent1 = new Intent();
                intent1.setClass(WalletActivity.this, DealRecordActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_gathering:
                if (!isNotFastClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(WalletActivity.this, GatheringActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_loose_change:
                if (!isNotFastClick()) {
                    return;
                }
                startActivity(new Intent(this,LooseChangeActivity.class));
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_bank_card:
                if (!isNotFastClick()) {
                    return;
                }
                // mIsReal picks the outcome: 0 opens verificationDialog, 1 and 2 show toasts, 3
                // continues to the payment checks, and any other value does nothing.
                switch (mIsReal) {
                    case 0:
                        verificationDialog();
                        break;
                    case 1:
                        ToastUtil.showShort("实名认证中");
                        break;
                    case 2:
                        ToastUtil.showShort("认证失败");
                        break;
                    case 3:
                        // With mIsReal at 3, mIsSetting 6 opens the bank card screen directly and
                        // forwards the status as the "issetting" extra, while 5 first checks the
                        // cached payment password flag. Any other value, including the default 0
                        // before the status request returns, falls through with no effect.
                        if (mIsSetting == 6) {
                            Intent intent2 = new Intent(this, BankCardActivity.class);
                            intent2.putExtra("issetting", mIsSetting);
                            startActivity(intent2);
                        } else if (mIsSetting == 5) {
                            // A cached value of "0" sends the user to set a password instead of
                            // asking for one; any other value, null included, shows the password
                            // dialog.
                            if ("0".equals(UserConfig.getInstance().getIsPaymentPassword())) {
                                passwordSettingDialog();
                            } else {
                                if (passwordDialog != null && !passwordDialog.isShowing()) {
                                    passwordDialog.show();
                                }
                            }
                        }
                        break;
                }
                break;
            case R.id.ll_balance:
            // These three rows share one branch that only shows a toast.
            case R.id.ll_bonbonniere:
            case R.id.ll_one_key:
                if (!isNotFastClick()) {
                    return;
                }
                ToastUtil.showShort("暂未开通");
                break;
        }
    }

    private void initDialog() {
        // The listener receives the entered text; empty input gets a toast and sends no request.
        passwordDialog = new PasswordDialog(this, new PsdListener() {
            @Override
            public void getPsd(String psd) {
                if (!StringUtils.isEmpty(psd)) {
                    getVerifyPasswordData(psd);
                } else {
                    ToastUtil.showShort("请输入密码");
                }
            }
        });
    }

    public void getVerifyPasswordData(String psd) {
        // Signing pattern used by each request here: the public parameters plus this request's own
        // fields are signed with BaseParam.CreateSign, then a fresh map receives the sign followed
        // by all signed entries, so the sign never covers itself.
        Map<String, String> map = BaseParam.getPublicParam();
        // The password goes out as the string encryptMD5ToString returns, and that value is among
        // the signed fields.
        map.put("payPassword", EncryptUtils.encryptMD5ToString(psd));
        Map<String, String> publicParams = new HashMap<>();
        publicParams.put("sign", BaseParam.CreateSign(map));
        publicParams.putAll(map);
        // The request runs on a new thread and its callbacks are delivered on the main thread, so
        // the overrides below can touch views and fields directly; they are the only writers of
        // mIsSetting and mIsReal.
        RetrofitUtils.newInstence("http://api.sample.example/").create(APIService.class)
                .getVerifyPasswordData(publicParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // The dialog is cleaned and dismissed before the bank card screen opens,
                        // and the current mIsSetting is forwarded as its extra.
                        if (passwordDialog != null) {
                            passwordDialog.clean();
                            passwordDialog.dismiss();
                        }
                        Intent intent = new Intent(WalletActivity.this, BankCardActivity.class);
                        intent.putExtra("issetting", mIsSetting);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base handling runs first for every failure; only the two codes below
                        // add a dialog, and any other code gets the base handling alone.
                        super.onFailure(code, msg);
                        switch (code) {
                            // payment password not set
                            case ResponseCode.NO_SET_PASSWORD:
                                passwordSettingDialog();
                                break;
                            // wrong payment password
                            case ResponseCode.ERROE_PASSWORD:
                                passwordErrorDialog();
                                break;
                        }
                    }
                });
    }

    public void getUserCardStatus() {
        Map<String, String> map = BaseParam.getPublicParam();
        // Flags "1" and "2" query the same getUserStatus endpoint; this one fills mIsSetting, the
        // other fills mIsReal.
        map.put("flag", "1");
        Map<String, String> publicParams = new HashMap<>();
        publicParams.put("sign", BaseParam.CreateSign(map));
        publicParams.putAll(map);
        RetrofitUtils.newInstence("http://api.sample.example/").create(APIService.class)
                .getUserStatus(publicParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserStatusBean>(mActivity, true) {
                    @Override
                    public void onSuccess(UserStatusBean bean) {
                        // Only onSuccess writes mIsSetting, so a failed request leaves the
                        // previous value, initially 0, in place for the bank card branch.
                        mIsSetting = bean.getStatus();
                        switch (mIsSetting) {
                            case 0:
                                break;
                            case 5:
                                break;
                            case 6:
                                break;
                            case 1:
                                break;
                        }
                    }
                });
    }

    public void getUserRealStatus() {
        Map<String, String> map = BaseParam.getPublicParam();
        map.put("flag", "2");
        Map<String, String> publicParams = new HashMap<>();
        publicParams.put("sign", BaseParam.CreateSign(map));
        publicParams.putAll(map);
        RetrofitUtils.newInstence("http://api.sample.example/").create(APIService.class)
                .getUserStatus(publicParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserStatusBean>(mActivity, true) {
                    @Override
                    public void onSuccess(UserStatusBean bean) {
                        // Written only on success, so a failed request leaves the last known
                        // value, initially 0.
                        mIsReal = bean.getStatus();
                    }
                });
    }

    public void verificationUser() {
        Map<String, String> map = BaseParam.getPublicParam();
        Map<String, String> publicParams = new HashMap<>();
        publicParams.put("sign", BaseParam.CreateSign(map));
        publicParams.putAll(map);
        RetrofitUtils.newInstence("http://api.sample.example/").create(APIService.class)
                .verificationUser(publicParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * Offers to open ForgetPwdActivty in password-setting mode; reached both from the cached flag
     * check and from the NO_SET_PASSWORD failure code.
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
                        startActivity(new Intent(WalletActivity.this, ForgetPwdActivty.class)
                                .putExtra("COMPILE_NICKNAME", "2")
                                .putExtra("title", "设置密码"));
                    }
                }).create().show(getFragmentManager());
    }

    /**
     * Shown for a wrong password: the left button opens the same password-setting screen as
     * passwordSettingDialog, and the right button reopens the password dialog for a retry, with
     * the same fast-click and already-showing checks as the bank card branch.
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
                        startActivity(new Intent(WalletActivity.this, ForgetPwdActivty.class)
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
                        if (passwordDialog != null && !passwordDialog.isShowing()) {
                            passwordDialog.show();
                        }
                    }
                }).create().show(getFragmentManager());
    }

    /**
     * Reached when mIsReal is 0; its confirm button opens AccountSecurityActivity, and the next
     * onStart reloads mIsReal when the user returns.
     */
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
                        startActivity(new Intent(WalletActivity.this, AccountSecurityActivity.class));
                    }
                }).create().show(getFragmentManager());
    }
}
