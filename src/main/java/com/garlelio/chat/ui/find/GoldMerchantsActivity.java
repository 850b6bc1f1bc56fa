/*
 * Drives the gold-merchant application screen. On every resume it fetches the applicant's
 * conditions: balance, a real-name flag and a bank-card flag. It then enables or greys the
 * recharge, verify, bind-card and apply buttons to match. On every start it separately fetches two
 * user statuses, which later decide what the bank-card button does. That button leads to the
 * bank-card screen, to a payment-password prompt checked by the server, or to a dialog for setting
 * a password or completing verification. Each request signs the shared public parameters and
 * merges the signature into the map it sends.
 */
package com.garlelio.chat.ui.find;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.bean.MenchartsTypeBean;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.wallet.UserStatusBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.login.ForgetPwdActivty;
import com.garlelio.chat.ui.me.activity.AccountSecurityActivity;
import com.garlelio.chat.ui.me.activity.BankCardActivity;
import com.garlelio.chat.ui.me.activity.wallet.CurrencyRechargeActivity;
import com.garlelio.chat.view.dialog.OneBtnDialog;
import com.garlelio.chat.widget.PasswordDialog;
import com.garlelio.chat.widget.PsdListener;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.EncryptUtils;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.RetrofitUtils;
import com.garlelio.httputils.base.ResponseCode;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoldMerchantsActivity extends BaseActivity {

    /**
     * Points at the most recently initialized instance so other code can reach it. It is set in
     * initData and cleared in onDestroy only while it still refers to this instance, so an older
     * instance's teardown cannot null a newer one.
     */
    public static GoldMerchantsActivity sInstance;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_btn)
    TextView tvMoneyBtn;
    @BindView(R.id.tv_name_btn)
    TextView tvNameBtn;
    @BindView(R.id.tv_bank_btn)
    TextView tvBankBtn;
    @BindView(R.id.gold_merchant_icon)
    ImageView goldMerchantIcon;
    @BindView(R.id.tv_merchant_btn)
    TextView tvMerchantBtn;
    @BindView(R.id.tv_money_hint)
    TextView tvMoneyHint;
    private OneBtnDialog oneBtnDialog;
    private int realNameType;
    /**
     * Null until the first getApplyCondition response arrives. It is compared against MaxWPN to
     * decide whether the balance is enough.
     */
    private BigDecimal expendableCapital;
    private int bankCardType;
    /**
     * Threshold balance of 100000. A balance exactly equal to it counts as enough, because both
     * comparisons use >= 0.
     */
    private BigDecimal MaxWPN = new BigDecimal("100000");
    private PasswordDialog passwordDialog;
    /**
     * Card status from getUserCardStatus (flag "1"), 0 until the reply lands. In onViewClicked, 6
     * opens the bank-card screen directly, 5 goes through the payment password, and any other
     * value does nothing.
     */
    private int mIsSetting;
    /**
     * Real-name status from getUserRealStatus (flag "2"). Only 3 lets the bank-card button go
     * further; any other value, including the initial 0, shows the verification dialog.
     */
    private int mIsReal =0;
    private int applyConditionType;
    private int applyType;

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the button states after the user returns from the
        // recharge, verification or bank-card screens.
        getApplyCondition();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goldmerchants;
    }

    @Override
    public void initData() {
        super.initData();
        // Set here rather than in a constructor, because initData is where this screen's setup
        // runs.
        sInstance=this;
        tvTitle.setText("金牌商家申请");
        // Both dialogs are built once and reused by later clicks, which only show them when they
        // are not already visible.
        initDialog();
        initPasswordDialog();



    }

    @Override
    protected void onStart() {
        super.onStart();
        // These two requests complete independently of each other and of getApplyCondition. A
        // bank-card click before they reply sees mIsReal as 0 and gets the verification dialog.
        getUserRealStatus();
        getUserCardStatus();
    }

    @Override
    protected void onDestroy() {
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Sends the signed public parameters on a new thread and handles the MenchartsTypeBean on the
     * main thread. It stores the flags, shows the balance, then sets the buttons in a fixed order
     * where later blocks override earlier ones. For example, the balance block enables tvNameBtn,
     * but the real-name block then always rewrites its text and state.
     */
    public void getApplyCondition() {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        Map<String, String> map = new HashMap<>();
        // The signature is computed over publicParam before merging, so the "sign" entry is not
        // part of what gets signed.
        String sign = BaseParam.CreateSign(publicParam);
        map.put("sign", sign);
        map.putAll(publicParam);
        RetrofitUtils.newInstence("http://backend.example/").create(APIService.class)
                .getApplyCondition(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MenchartsTypeBean>(mActivity, true) {
                    @Override
                    public void onSuccess(MenchartsTypeBean menchartsTypeBean) {
                        applyConditionType = menchartsTypeBean.getApplyConditionType();
                        applyType = menchartsTypeBean.getApplyType();
                        expendableCapital = menchartsTypeBean.getExpendableCapital();
                        realNameType = menchartsTypeBean.getRealNameType();
                        bankCardType = menchartsTypeBean.getBankCardType();
                        setBtnViewtrue(tvMoneyBtn);//充值按钮永远可以点击全属性变绿色
                        // The pattern groups thousands and keeps two decimals, so 123456.7 shows
                        // as "123,456.70" followed by WPN.
                        DecimalFormat df = new DecimalFormat("#,##0.00");
                        tvMoney.setText(df.format(expendableCapital)+"WPN");

                        // A balance of 100000 gives compareTo 0, so this branch runs and shows the
                        // balance hint. A balance of 99999.99 gives -1 and shows the recharge hint
                        // instead.
                        if (expendableCapital.compareTo(MaxWPN)>=0){//WPN余额足够
                            tvNameBtn.setFocusable(true);
                            tvNameBtn.setEnabled(true);
                            tvNameBtn.setText("去认证");
                            tvNameBtn.setBackground(getResources().getDrawable(R.drawable.abdraw_green_round16));
                            tvMoneyHint.setVisibility(View.VISIBLE);
                            tvMoneyHint.setText("余额"+df.format(expendableCapital)+"WPN,可进行闪兑交易");
                        }else {
                            tvMoneyHint.setVisibility(View.VISIBLE);
                            tvMoneyHint.setText("账户余额不足"+"100,000WPN，请充值");
                        }
                        // When realNameType is 1, this greys the name button and enables the bank
                        // button. Otherwise this block leaves the bank button as the layout or an
                        // earlier response set it.
                        if (realNameType==1){
                            tvNameBtn.setText("已认证");
                            setBtnViewfalse(tvNameBtn);
                            tvBankBtn.setText("去绑定");
                            setBtnViewtrue(tvBankBtn);
                        }else {
                            tvNameBtn.setText("去认证");
                            setBtnViewtrue(tvNameBtn);
                        }
                        // Runs after the real-name block, so a bound card greys the bank button
                        // even though that block just enabled it.
                        if (bankCardType==1){
                            tvBankBtn.setText("已绑定");
                            setBtnViewfalse(tvBankBtn);
                        }
                        // The apply button is enabled only when the balance, real-name and card
                        // conditions all hold. It is otherwise greyed explicitly, so a later
                        // refresh with a lower balance disables it again.
                        if (expendableCapital.compareTo(MaxWPN)>=0&&realNameType==1&&bankCardType==1){
                            setBtnViewtrue(tvMerchantBtn);
                        }else {
                            setBtnViewfalse(tvMerchantBtn);
                        }
                    }
                });
    }

    /**
     * The confirm button starts MerchantsApplyActivity and then dismisses the dialog. The dialog
     * text describes the 100,000 WPN deducted while the application is reviewed.
     */
    private void initDialog() {
        oneBtnDialog = new OneBtnDialog(mActivity, "商家认证","审核过程中系统将自动扣除" +
                "100,000WPN，审核通过会赠送您同等100,000WPN价值的PAX，审核不通过将返还您100,000WPN ",
                "开始认证", new OneBtnDialog.oneBtnClick() {
            @Override
            public void confirm() {
                Intent intent = new Intent(mActivity, MerchantsApplyActivity.class);
                startActivity(intent);
                oneBtnDialog.dismissDia();
            }
        });
    }

    /**
     * Changes only enabled, focusable and background. Callers set the text themselves, so state
     * and label can be updated separately.
     */
    private void setBtnViewtrue(TextView viewBtn) {
        viewBtn.setFocusable(true);
        viewBtn.setEnabled(true);
        viewBtn.setBackground(getResources().getDrawable(R.drawable.abdraw_green_round16));
    }

    /**
     * Mirror of setBtnViewtrue. A disabled view delivers no clicks, so a greyed button never
     * reaches onViewClicked.
     */
    private void setBtnViewfalse(TextView viewBtn) {
        viewBtn.setFocusable(false);
        viewBtn.setEnabled(false);
        viewBtn.setBackground(getResources().getDrawable(R.drawable.abdraw_gray_round16));
    }

    @OnClick({R.id.tv_back, R.id.tv_money_btn, R.id.tv_name_btn, R.id.tv_bank_btn,
            R.id.tv_merchant_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_money_btn:
                if (!isNotFastClick()) return;
                Intent intent = new Intent();
                intent.setClass(mActivity, CurrencyRechargeActivity.class);
                intent.putExtra("currencyName", "WPN");
                startActivity(intent);
                break;
            case R.id.tv_name_btn:
                if (!isNotFastClick()) return;
                Intent intent2 = new Intent(this, AccountSecurityActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_bank_btn:
                if (!isNotFastClick()) return;
                // The real-name status must be 3 before the card status is consulted at all.
                if (mIsReal==3){
                    if (mIsSetting == 6) {
                        Intent intent1 = new Intent(this, BankCardActivity.class);
                        intent1.putExtra("issetting", mIsSetting);
                        startActivity(intent1);
                    } else if (mIsSetting == 5){
                        // For card status 5, the stored "0" flag from UserConfig sends the user to
                        // set a password instead of prompting for one. Any other value shows the
                        // password prompt, if it is not already showing.
                        if ("0".equals(UserConfig.getInstance().getIsPaymentPassword())) {
                            passwordSettingDialog();
                        }else {
                            if (passwordDialog != null && !passwordDialog.isShowing()) {
                                passwordDialog.show();
                            }
                        }
                    }
                }else {
                    verificationDialog();
                }
                break;
            case R.id.tv_merchant_btn:
                if (!isNotFastClick()) return;
                if (oneBtnDialog != null && !oneBtnDialog.isShowing()) {
                    oneBtnDialog.showDialog();
                }
                break;
        }
    }
    private void initPasswordDialog() {
        // The listener receives what the user typed. An empty entry shows a toast and sends no
        // request.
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
    /**
     * The password is MD5-hashed with EncryptUtils before it joins publicParam, so the hash is
     * covered by the signature. On success the prompt closes and the bank-card screen opens with
     * mIsSetting. On failure the base handling runs first, and then only the two listed codes open
     * their dialogs.
     */
    public void getVerifyPasswordData(String psd) {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.put("payPassword", EncryptUtils.encryptMD5ToString(psd));
        Map<String, String> map = new HashMap<>();
        String sign = BaseParam.CreateSign(publicParam);
        map.put("sign", sign);
        map.putAll(publicParam);
        RetrofitUtils.newInstence("http://backend.example/").create(APIService.class)
                .getVerifyPasswordData(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // Cleaning before dismissing means the next time the prompt is shown it
                        // starts empty.
                        if (passwordDialog != null) {
                            passwordDialog.clean();
                            passwordDialog.dismiss();
                        }
                        Intent intent1 = new Intent(GoldMerchantsActivity.this, BankCardActivity.class);
                        intent1.putExtra("issetting", mIsSetting);
                        startActivity(intent1);
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (code == ResponseCode.ERROE_PASSWORD) {
                            // 密码错误
                            passwordErrorDialog();
                        } else if (code == ResponseCode.NO_SET_PASSWORD) {
                            // 未设置支付密码
                            passwordSettingDialog();
                        }
                    }
                });
    }
    /**
     * Uses the same getUserStatus endpoint as getUserRealStatus. The only difference is flag "1"
     * instead of "2", and the result goes to mIsSetting.
     */
    public void getUserCardStatus() {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.put("flag", "1");
        Map<String, String> map = new HashMap<>();
        String sign = BaseParam.CreateSign(publicParam);
        map.put("sign", sign);
        map.putAll(publicParam);
        RetrofitUtils.newInstence("http://backend.example/").create(APIService.class)
                .getUserStatus(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserStatusBean>(mActivity, true) {
                    @Override
                    public void onSuccess(UserStatusBean bean) {
                        mIsSetting = bean.getStatus();
                    }
                });
    }
    /**
     * Flag "2" variant of getUserCardStatus. Its status lands in mIsReal.
     */
    public void getUserRealStatus() {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.put("flag", "2");
        Map<String, String> map = new HashMap<>();
        String sign = BaseParam.CreateSign(publicParam);
        map.put("sign", sign);
        map.putAll(publicParam);
        RetrofitUtils.newInstence("http://backend.example/").create(APIService.class)
                .getUserStatus(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserStatusBean>(mActivity, true) {
                    @Override
                    public void onSuccess(UserStatusBean bean) {
                        mIsReal = bean.getStatus();
                    }
                });
    }

    /**
     * The right button opens ForgetPwdActivty with COMPILE_NICKNAME "2" and a title extra. The
     * left button gets no listener here.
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
                        startActivity(new Intent
                                (GoldMerchantsActivity.this, ForgetPwdActivty.class)
                                .putExtra("COMPILE_NICKNAME", "2")
                                .putExtra("title", "设置密码"));
                    }
                })
                .create().show(getFragmentManager());
    }
    /**
     * The left button opens the same password screen as passwordSettingDialog. The right button
     * reopens the password prompt, guarded by the fast-click check and the not-showing check.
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
                        startActivity(new Intent
                                (GoldMerchantsActivity.this, ForgetPwdActivty.class)
                                .putExtra("COMPILE_NICKNAME", "2")
                                .putExtra("title", "设置密码"));
                    }
                })
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fast-click check stops rapid taps on retry from acting twice.
                        if (!isNotFastClick()) return;
                        if (passwordDialog != null && !passwordDialog.isShowing()) {
                            passwordDialog.show();
                        }
                    }
                })
                .create().show(getFragmentManager());
    }
    /**
     * The right button opens AccountSecurityActivity, the same destination as the name button.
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
                        startActivity(new Intent
                                (GoldMerchantsActivity.this, AccountSecurityActivity.class));
                    }
                })
                .create().show(getFragmentManager());
    }
}
