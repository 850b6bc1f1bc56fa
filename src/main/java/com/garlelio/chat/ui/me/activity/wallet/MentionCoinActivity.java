/*
 * Lets the user withdraw a coin to an external address. On start it reads the currency name, icon
 * and id from the launching Intent and sends three presenter requests: currency limits, the fee
 * and the user's balance. Their callbacks fill singleTimeWithdrawMixQuota, afterDot, serviceCharge
 * and balance, which stay at their defaults until then. Two text watchers enable the next button
 * only while both the address and amount fields hold text. Pressing next checks the amount against
 * the minimum, the balance and the fee, then opens the payment-password dialog, whose commit sends
 * the withdrawal; success opens MentionSucceedActivity, and two server error codes open prompt
 * dialogs.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.CurrencyBalanceContract;
import com.garlelio.chat.contract.CurrencyFreeContract;
import com.garlelio.chat.contract.CurrencyInfoContract;
import com.garlelio.chat.contract.MentionCurrencyContract;
import com.garlelio.chat.model.currencybalance.CurrencyBalanceBean;
import com.garlelio.chat.model.currencyfree.CurrencyFreeBean;
import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.presenter.CurrencyBalancePresenter;
import com.garlelio.chat.presenter.CurrencyFreePresenter;
import com.garlelio.chat.presenter.CurrencyInfoPresenter;
import com.garlelio.chat.presenter.MentionCurrencyPresenter;
import com.garlelio.chat.ui.login.ForgetPwdActivty;
import com.garlelio.chat.widget.WalletPassDialog;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.InputKeyBordUtil;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StatusBarUtil;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.base.ResponseCode;

import java.math.BigDecimal;

/**
 * Description:提币
 */
public class MentionCoinActivity extends BaseActivity implements CurrencyInfoContract.ICurrencyInfoView,
        CurrencyBalanceContract.ICurrencyBalanceView, MentionCurrencyContract.IMentionCurrencyView,
        CurrencyFreeContract.ICurrencyFreeView {

    /**
     * Set in initData and cleared in onDestroy only while it still points at this object, so an
     * older screen's teardown cannot wipe a newer one; MentionSucceedActivity reads it to finish
     * this form.
     */
    public static MentionCoinActivity instance = null;//记录当前类的实例：下个一页面

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.base_divider)
    View baseDivider;
    @BindView(R.id.base_view)
    LinearLayout baseView;
    @BindView(R.id.edit_walletSite)
    EditText editWalletSite;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.edit_input_num)
    EditText editInputNum;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_contractFee)
    TextView tvContractFee;
    @BindView(R.id.tv_money_unit)
    TextView tvMoneyUnit;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_currency_hint)
    TextView tvCurrencyHint;

    /**
     * Keys every presenter request and labels the title, amount hint and unit text.
     */
    private String currencyName;
    private String currencyIcon;
    private int currencyId;
    private String userId;

    private CurrencyInfoPresenter currencyInfoPresenter;//获取币种信息
    private CurrencyBalancePresenter currencyBalancePresenter;//获取币种余额
    private CurrencyFreePresenter currencyFreePresenter;//获取手续费
    private MentionCurrencyPresenter mentionCurrencyPresenter;//提币

    private int beforeDot = -1;//小数点之前的位数
    /**
     * Starts at 8 and is replaced by the currency's toFixedQuantityLength when getCurrencyInfo
     * arrives, so amounts typed before that reply are filtered with 8.
     */
    private int afterDot = 8;//小数点之后的位数

    /**
     * Stays "0" until currency info arrives, so the minimum check compares against zero until
     * then; an empty value from the server makes onViewClicked skip the minimum check entirely.
     */
    private String singleTimeWithdrawMixQuota = "0";//单次提币数量
    /**
     * With the default "0", any positive amount fails the balance check until getCurrencyBalance
     * runs.
     */
    private String balance = "0";//币种余额
    /**
     * Starts null; onViewClicked treats an empty value as "fee still loading", asks for it again
     * and stops.
     */
    private String serviceCharge;//手续费

    /**
     * Cached by the two watchers so each one can test the other field's state when its own field
     * changes.
     */
    private String input_site = "";//地址
    private String input_num = "";//金额

    /**
     * Built once by initDialog; shown from the next button and from the retry button of the
     * wrong-password prompt.
     */
    private WalletPassDialog walletPassDialog;//支付密码

    @Override
    public void initData() {
        super.initData();

        //当前实例
        instance = this;
        baseDivider.setVisibility(View.VISIBLE);
        StatusBarUtil.transparentStatusBar(mActivity);//设置状态栏透明
        StatusBarUtil.setStatusBar(mActivity,viewTop);//设置顶部view的高度
        StatusBarUtil.setLightMode(mActivity);//沉浸式状态栏，黑色字体

        // If the extra is absent, currencyName is null and the string concatenations below print
        // "null".
        currencyName = getIntent().getStringExtra("currencyName");
        currencyIcon = getIntent().getStringExtra("currencyIcon");
        currencyId = getIntent().getIntExtra("currencyId",0);

        userId = UserConfig.getInstance().getUserId();
        tvTitle.setText(currencyName + "提币");
        tvCurrencyHint.setText("数量（" + currencyName + "）");
        tvMoneyUnit.setText(currencyName + "");

        currencyInfoPresenter = new CurrencyInfoPresenter(this);
        currencyBalancePresenter = new CurrencyBalancePresenter(this);//获取余额
        currencyFreePresenter = new CurrencyFreePresenter(this);
        mentionCurrencyPresenter = new MentionCurrencyPresenter(this);

        // Nothing here waits for the replies; each field they fill keeps its default until the
        // matching callback runs.
        currencyInfoPresenter.getCurrencyInfo(currencyName);
        currencyFreePresenter.getCurrencyFree(currencyName);
        currencyBalancePresenter.getCurrencyBalance(userId, "" + currencyName);

        /* 获取输入的金额，并限制小数点前后的位数 */
        editInputNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the text is read back, so input_num holds whatever judge leaves in
                // the field.
                InputKeyBordUtil.judge(s, beforeDot, afterDot);//过滤小数点前后的位数
                input_num = editInputNum.getText().toString();
                // Next is enabled only when both fields hold text, e.g. address "abc" with an
                // empty amount leaves it disabled.
                if (input_site.length() > 0 &&
                        input_num.length() > 0) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });

        editWalletSite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the amount watcher so editing either field re-evaluates the same
                // two-field rule.
                input_site = editWalletSite.getText().toString();
                if (input_site.length() > 0 &&
                        input_num.length() > 0) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });

        // Runs last; until it does, walletPassDialog is null and the null checks around showDialog
        // skip showing it.
        initDialog();
    }

    /**
     * Every branch first returns early when isNotFastClick reports a click that came too soon
     * after the previous one.
     */
    @OnClick({R.id.tv_next, R.id.tv_back, R.id.ll_scan, R.id.ll_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next://下一步
                if (!isNotFastClick()) {
                    return;
                }

                // Only the exact string "0" routes to the set-password prompt; any other value,
                // null included, proceeds to validation.
                if ("0".equals(UserConfig.getInstance().getIsPaymentPassword())) {
                    //弹框跳转设置支付密码:设置支付密码
                    passwordSettingDialog();
                } else {
                    String address = editWalletSite.getText().toString();//钱包地址
                    String mount = editInputNum.getText().toString();//提币数量

                    if (StringUtils.isEmpty(address)) {
                        ToastUtil.showShort("请输入地址");
                        return;
                    }

                    if (StringUtils.isEmpty(mount)) {
                        ToastUtil.showShort("请输入金额");
                        return;
                    }

                    // The checks run in a fixed order and the first failure shows its toast and
                    // stops, so the user sees one message per tap.
                    if (StringUtils.isEmpty(balance)) {
                        ToastUtil.showShort("暂无余额");
                        return;
                    }

                    //判断输入金额是否小于最小提币数量
                    if (!StringUtils.isEmpty(singleTimeWithdrawMixQuota)) {
                        // A result of -1 means the amount is below the minimum, e.g. amount 0.005
                        // against minimum 0.01 is rejected.
                        if (NumberUtils.bigDecimalCompareTo(new BigDecimal(mount),
                                new BigDecimal(singleTimeWithdrawMixQuota)) == -1) {
                            ToastUtil.showShort("输入金额不能小于最小提币数量");
                            return;
                        }
                    }

                    //判断余额是否充足
                    if (NumberUtils.bigDecimalCompareTo(new BigDecimal(mount),
                            new BigDecimal(balance)) == 1) {
                        // Reached when the amount is greater than the balance, e.g. amount 5
                        // against balance 3.2 compares as 1.
                        ToastUtil.showShort("余额不足");
                        return;
                    }

                    //输入金额是否大于手续费
                    if (StringUtils.isEmpty(serviceCharge)) {
                        // The fee reply has not arrived or was empty; a fresh request is sent so a
                        // later tap can get past this check.
                        ToastUtil.showShort("正在获取手续费，请稍后重试");
                        currencyFreePresenter.getCurrencyFree(currencyName);
                        return;
                    }
                    // Equal counts as a failure too, so the amount must be strictly greater than
                    // the fee: amount 0.5 with fee 0.5 compares as 0 and is refused.
                    int compareTo = NumberUtils.bigDecimalCompareTo(new BigDecimal(mount),new BigDecimal(serviceCharge));
                    if (compareTo == -1 || compareTo == 0) {
                        ToastUtil.showShort("输入金额不能小于手续费");
                        return;
                    }

                    // Both keyboards are closed before the password dialog opens over the form.
                    if (editInputNum != null) {
                        InputKeyBordUtil.closeKeybord(editInputNum, mActivity);
                    }

                    if (editWalletSite != null) {
                        InputKeyBordUtil.closeKeybord(editWalletSite, mActivity);
                    }

                    if (walletPassDialog != null) {
                        if (!walletPassDialog.isShowing()) {
                            // The isShowing guard keeps a second tap from reopening a dialog that
                            // is already up; the dialog receives the icon, amount and fee to
                            // display.
                            walletPassDialog.showDialog(currencyIcon, mount, serviceCharge);//弹起弹框
                        }
                    }
                }
                break;
            case R.id.tv_back://返回
                if (!isNotFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.ll_scan://扫描
                if (!isNotFastClick()) {
                    return;
                }
                //跳转标示
                Intent intent = new Intent(this, ScanActivity.class);
                // Request code 1234 is the one onActivityResult matches to accept the scanned
                // address.
                startActivityForResult(intent, 1234);
                break;
            case R.id.ll_all:
                if (!isNotFastClick()) {
                    return;
                }
                // Writing the balance into the field triggers the amount watcher, so judge filters
                // it and the next button state is updated.
                editInputNum.setText(NumberUtils.BigToString(balance) + "");
                break;
        }
    }

    /* 初始化弹框 */
    private void initDialog() {
        // commitDialog forwards the typed password to comfrimPayMoney; closing the dialog does
        // nothing else here.
        walletPassDialog = new WalletPassDialog(this, new WalletPassDialog.walletPassClick() {
            @Override
            public void commitDialog(String pass) {//默认为支付密码的验证方式
                comfrimPayMoney(pass);
            }

            @Override
            public void closDialog() {
            }
        });
    }

    //确认支付
    private void comfrimPayMoney(String pass) {
        // An empty password only shows a toast and leaves the dialog open for another try.
        if (!StringUtils.isEmpty(pass)) {
            // Reads both fields again at commit time rather than reusing the values checked in
            // onViewClicked.
            String address = editWalletSite.getText().toString();//钱包地址
            String mount = editInputNum.getText().toString();//提币数量
            // The password is passed through BaseParam.getMD5 and only that result goes to the
            // presenter.
            String password = BaseParam.getMD5(pass);

            if (walletPassDialog != null) {
                walletPassDialog.dismissDia();
            }

            // The reply arrives in getMentionCurrency on success or getField on failure.
            mentionCurrencyPresenter.getMentionCurrency(userId, mount, currencyName, password, address);

        } else {
            ToastUtil.showShort("请输入支付密码");
        }
    }

    @Override
    public void getCurrencyInfo(CurrencyInfo currencyInfo) {
        // A null reply is skipped, leaving the minimum and decimal limit at their defaults.
        if (!StringUtils.isEmpty(currencyInfo)) {
            singleTimeWithdrawMixQuota = currencyInfo.getSingleTimeWithdrawMixQuota();//获取单次提币最低限额
            // Applies only to later edits; text already in the amount field is not filtered again
            // until it next changes.
            afterDot = currencyInfo.getToFixedQuantityLength();

            //格式化数字，保留8位
            String formatSTWMQ = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(singleTimeWithdrawMixQuota)));
            // The minimum is normalised through BigToString and formatted by numberFormatterEight
            // before it goes into the hint.
            editInputNum.setHint("最小提币数量" + formatSTWMQ + currencyName);
        }
    }

    @Override
    public void getCurrencyBalance(CurrencyBalanceBean currencyBalanceBean) {
        if (!StringUtils.isEmpty(currencyBalanceBean)) {
            // Whatever the server returns is stored as is; an empty value makes onViewClicked
            // report no balance.
            balance = currencyBalanceBean.getBalance();
        }
    }

    @Override
    public void getCurrencyFree(CurrencyFreeBean currencyFreeBean) {
        if (!StringUtils.isEmpty(currencyFreeBean)) {
            // Stored before formatting so the raw value, not the formatted text, is used in later
            // comparisons and passed on.
            serviceCharge = currencyFreeBean.getServiceCharge();

            //格式化数字，保留8位
            String formatSC = NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(serviceCharge)));
            tvContractFee.setText(formatSC + "");
        }
    }

    @Override
    public void getMentionCurrency(Object o) {
        // Reads the amount from the field at reply time; this form stays open beneath the success
        // page, which closes it through instance.
        Intent intentMention = new Intent();
        String mentionNum = editInputNum.getText().toString();
        intentMention.setClass(MentionCoinActivity.this, MentionSucceedActivity.class);
        intentMention.putExtra("currencyName", currencyName);
        intentMention.putExtra("currencyIcon", currencyIcon);
        intentMention.putExtra("serviceCharge", serviceCharge);
        intentMention.putExtra("mentionNum", mentionNum);
        startActivity(intentMention);

    }

    @Override
    public void getField(int code, String msg) {
        // Only these two codes get a dialog; any other code produces no action in this method.
        switch (code) {
            case ResponseCode.ERROE_PASSWORD://支付版密码错误
                passwordErrorDialog();
                break;
            case ResponseCode.NO_SET_PASSWORD://未设置支付密码
                passwordSettingDialog();
                break;
        }
    }

    /* 弹框设置支付密码 : 密码错误 */
    private void passwordErrorDialog() {
        // Left button opens ForgetPwdActivty in its reset mode; right button reopens the password
        // dialog with the amount currently in the field and the stored fee.
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        CommonDialogFragment dialogFragment = builder.setTitleText("支付密码错误，请重试")
                .setLeftButtonText("忘记密码").setLeftButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonText("重试").setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setLeftButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MentionCoinActivity.this, ForgetPwdActivty.class).putExtra("COMPILE_NICKNAME", "2").putExtra("title","忘记密码"));
                    }
                }).setRightButtonClickListener(new View.OnClickListener() {//重新弹起支付密码弹框
                    @Override
                    public void onClick(View v) {
                        String mount = editInputNum.getText().toString();//提币数量
                        if (walletPassDialog != null) {
                            if (!walletPassDialog.isShowing()) {
                                walletPassDialog.showDialog(currencyIcon, mount, serviceCharge);//弹起弹框
                            }
                        }
                    }
                }).create();
        dialogFragment.show(getFragmentManager());
    }

    /* 弹框设置支付密码 : 未设置支付密码 */
    private void passwordSettingDialog() {
        // Only the right button has a listener, opening ForgetPwdActivty with the set-password
        // title; the left button has no action attached here.
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        CommonDialogFragment dialogFragment = builder.setTitleText("未设置支付密码，前往设置")
                .setLeftButtonText("取消").setLeftButtonTextColor(getResources().getColor(R.color.FF000000))
                .setRightButtonText("去设置").setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonClickListener(new View.OnClickListener() {//跳转设置支付密码页面
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MentionCoinActivity.this, ForgetPwdActivty.class).putExtra("COMPILE_NICKNAME", "2").putExtra("title","设置密码"));
                    }
                }).create();
        dialogFragment.show(getFragmentManager());
    }

    //扫描成功之后jump this Activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 1234 with result code 200; the scanned text goes into the address
        // field, which fires its watcher and updates the next button.
        if (requestCode == 1234 && resultCode == 200) {
            String result = data.getStringExtra("result");
            if (!StringUtils.isEmpty(result)) {
                editWalletSite.setText(result + "");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when it still refers to this object, so a newer instance already stored is
        // left intact.
        if (instance == this) {
            instance = null;
        }
        // The password dialog is dismissed during teardown.
        if (walletPassDialog != null) {
            walletPassDialog.dismissDia();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mention_coin;
    }
}
