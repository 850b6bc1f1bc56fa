/*
 * Lets the user enter or edit one bank card (holder name, open bank, account, branch bank) and
 * send it to the server. The intent extra "issetting" picks the mode. With 6 the screen loads the
 * saved card through getId and submits an update only after getVerifyPasswordData accepts the
 * payment password. With 5 it fills the name from getUserInfo and submits insert directly. Text
 * watchers keep the submit button enabled only while all four fields hold text, and a snapshot
 * from getBeforeValues lets the back button ask before edits are dropped. Every request signs the
 * public params, merges sign and params into one map, runs on a new thread and calls back on the
 * main thread.
 */
package com.garlelio.chat.ui.me.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.BankCardBean;
import com.garlelio.chat.model.login.LoginEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.login.ForgetPwdActivty;
import com.garlelio.chat.utils.CharFilter;
import com.garlelio.chat.widget.PasswordDialog;
import com.garlelio.chat.widget.PsdListener;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.EncryptUtils;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.RetrofitUtils;
import com.garlelio.httputils.base.ResponseCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_open_bank)
    EditText mEtOpenBank;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_branch_bank)
    EditText mEtBranchBank;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Mode read from the intent extra "issetting": 6 edits a saved card and 5 adds one. It is -1
     * when the extra is absent; then initData loads nothing and a submit tap does nothing.
     */
    private int mIsSetting;
    /**
     * Built once in initDialog. Its callback sends a non-empty typed password to
     * getVerifyPasswordData, whose success path clears and dismisses it and then calls update.
     */
    private PasswordDialog passwordDialog;

    //用于判断数据是否修改
    ArrayList<String> mBeforeValues;
    /**
     * Parallel lists filled by getBeforeValues in the fixed order name, account, branch bank, open
     * bank, so index i of both value lists belongs to mViews.get(i). mViews stays null until the
     * first snapshot, and contrastValues treats that as unchanged.
     */
    ArrayList<TextView> mViews;
    ArrayList<String> mAfterValues;
    /**
     * 查询信息
     */
    public void getId() {
        Map<String, String> param = BaseParam.getPublicParam();
        Map<String, String> maptest = new HashMap<>();
        // The sign is computed over the params before it is put into maptest, so it never covers
        // itself; putAll then adds the same params beside it.
        maptest.put("sign",  BaseParam.CreateSign(param));
        maptest.putAll(param);
        // The request is subscribed on a new thread and observed on the main thread, which
        // onSuccess needs because it writes to the EditTexts.
        RetrofitUtils.newInstence("http://api.example/")
                .create(APIService.class)
                .getId(maptest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BankCardBean>(mActivity,true) {
                    @Override
                    public void onSuccess(BankCardBean bankCardBeans) {
                        // TextUtils.isEmpty is true for null as well as "", so a missing field
                        // shows as an empty box rather than the text "null". Each setText passes
                        // through the field's watchers, so the submit button state follows the
                        // loaded data.
                        mEtName.setText(TextUtils.isEmpty(bankCardBeans.getName()) ? "":bankCardBeans.getName());
                        mEtOpenBank.setText(TextUtils.isEmpty(bankCardBeans.getOpenBank()) ? "":bankCardBeans.getOpenBank());
                        mEtAccount.setText(TextUtils.isEmpty(bankCardBeans.getAccount()) ? "":bankCardBeans.getAccount());
                        mEtBranchBank.setText(TextUtils.isEmpty(bankCardBeans.getBranchBank()) ? "":bankCardBeans.getBranchBank());
                        //数据录入完成后再调用获取集合值
                        getBeforeValues();
                    }



                });
    }
    /**
     * 新增银行卡
     */
    public void insert() {
        String name = mEtName.getText().toString();
        // The local names do not match the keys: selectBank holds the account field, subBranch the
        // open bank field and inputBank the branch bank field, as the puts below show.
        String selectBank = mEtAccount.getText().toString();
        String subBranch = mEtOpenBank.getText().toString();
        String inputBank = mEtBranchBank.getText().toString();
        Map<String, String> param = BaseParam.getPublicParam();
        // Empty fields are left out of the request instead of being sent as empty strings. Because
        // checkBtnEnabled gates the button, all four are normally present, though a field of only
        // spaces still passes that check.
        if (!TextUtils.isEmpty(name)){
            param.put("name", name);
        }
        if (!TextUtils.isEmpty(selectBank)){
            param.put("account", selectBank);
        }
        if (!TextUtils.isEmpty(inputBank)){
            param.put("branchBank", inputBank);
        }
        if (!TextUtils.isEmpty(subBranch)){
            param.put("openBank", subBranch);
        }
        // Fixed type value sent by both insert and update. It is added before CreateSign, so it is
        // part of the signed params.
        param.put("type","3");

        Map<String, String> maptest = new HashMap<>();
        maptest.put("sign", BaseParam.CreateSign(param));
        maptest.putAll(param);
        RetrofitUtils.newInstence("http://api.example/")
                .create(APIService.class)
                .insert(maptest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity,true) {
                    @Override
                    public void onSuccess(Object o) {
                        // Only a success response closes the screen; on failure this method is not
                        // reached and the form stays open.
                        finish();
                    }

                });
    }
    /**
     * 获取信息
     */
    private void getUserInfo() {
        Map<String, String> param = BaseParam.getPublicParam();
        // The login name sent is the phone number stored in UserConfig.
        param.put("loginName", UserConfig.getInstance().getPhoneNumber());

        Map<String, String> maptest = new HashMap<>();
        maptest.put("sign", BaseParam.CreateSign(param));
        maptest.putAll(param);
        RetrofitUtils.newInstence("http://api.example/")
                .create(APIService.class)
                .getUserInfo(maptest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginEntity>(mActivity,true) {
                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        String realName = loginEntity.getRealName();
                        // When the server returns no real name, the field and the snapshot taken
                        // in initData stay as they were.
                        if (!StringUtils.isEmpty(realName)) {
                            mEtName.setText(""+realName);
                            mEtName.setSelection(realName.length());
                            //数据录入完成后再调用获取集合值
                            getBeforeValues();
                        }
                    }
                });
    }
    /**
     * 修改
     */
    public void update() {
        // Builds the same signed map as insert, including type "3"; only the endpoint differs. In
        // this class it is called only from getVerifyPasswordData after the payment password is
        // accepted.
        String name = mEtName.getText().toString();
        String selectBank = mEtAccount.getText().toString();
        String subBranch = mEtOpenBank.getText().toString();
        String inputBank = mEtBranchBank.getText().toString();
        Map<String, String> param = BaseParam.getPublicParam();
        if (!TextUtils.isEmpty(name)){
            param.put("name", name);
        }
        if (!TextUtils.isEmpty(selectBank)){
            param.put("account", selectBank);
        }
        if (!TextUtils.isEmpty(inputBank)){
            param.put("branchBank", inputBank);
        }
        if (!TextUtils.isEmpty(subBranch)){
            param.put("openBank", subBranch);
        }
        param.put("type","3");

        Map<String, String> maptest = new HashMap<>();
        maptest.put("sign", BaseParam.CreateSign(param));
        maptest.putAll(param);
        RetrofitUtils.newInstence("http://api.example/")
                .create(APIService.class)
                .update(maptest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity,true) {
                    @Override
                    public void onSuccess(Object o) {
                        // By this point the password dialog is already dismissed, so a failed
                        // update leaves the user on the form with no dialog open.
                        finish();
                    }

                });
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("银行卡");
        mIsSetting = getIntent().getIntExtra("issetting", -1);//标记 修改还是保存

        // Sets the button state for whatever text the fields hold before the watchers exist; after
        // that, changes reach it through CustomTextWatcher.
        checkBtnEnabled();
        mEtName.addTextChangedListener(new CustomTextWatcher());
        mEtOpenBank.addTextChangedListener(new CustomTextWatcher());
        mEtAccount.addTextChangedListener(new CustomTextWatcher());
        mEtBranchBank.addTextChangedListener(new CustomTextWatcher());
        // The name field cannot take focus or show a cursor, so the user cannot type into it. Its
        // text comes only from getId or getUserInfo.
        mEtName.setCursorVisible(false);
        mEtName.setFocusable(false);
        mEtName.setFocusableInTouchMode(false);
        // Must run before any submit, because the edit path shows passwordDialog only when it is
        // non-null. It also installs the character filters on the open bank and branch bank
        // fields.
        initDialog();
        if (mIsSetting == 6) {
            // In edit mode no snapshot exists until getId succeeds, so pressing back before then
            // finishes without asking.
            getId();
            mTvSubmit.setText("修改");
        } else if (mIsSetting == 5) {
            mTvSubmit.setText("保存");
            // Snapshot first so back still works if getUserInfo fails or returns no name. When a
            // name arrives, onSuccess snapshots again and the server name becomes the baseline:
            // ["","","",""] becomes ["Li","","",""].
            getBeforeValues();
            getUserInfo();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // contrastValues is true when nothing differs from the snapshot, so the screen
                // closes at once; any difference asks for confirmation first.
                if (contrastValues()){
                    finish();
                }else {
                    secondTipDialog();
                }
                break;
            case R.id.tv_submit:
                //保存银行卡请求服务器
                if(!isNotFastClick()){
                    return;
                }
                if (mIsSetting == 6) {
                    // The string "0" in UserConfig marks a missing payment password. Any other
                    // value, including null, opens the password dialog instead.
                    if ("0".equals(UserConfig.getInstance().getIsPaymentPassword())) {
                        //未设置支付密码
                        passwordSettingDialog();
                    } else {
                        //设置支付密码
                        if (passwordDialog != null && !passwordDialog.isShowing()) {
                            passwordDialog.show();
                        }
                    }
                } else if (mIsSetting == 5) {
                    // Adding a card needs no payment password and goes straight to insert.
                    insert();
                }
                break;
        }
    }
    private void secondTipDialog(){
        // The left button "返回" leaves and drops the edits; no listener is set here for the right
        // button.
        CommonDialogFragment dialogFragment=new CommonDialogFragment.Builder().setTitleText("返回后，你更新的信息将不被保存，是否返回？")
                .setLeftButtonText("返回")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF007AFF))
                .setRightButtonText("取消")
                .setRightButtonTextColor(getResources().getColor(R.color.FF007AFF))
                .setLeftButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).create();
        dialogFragment.show(getFragmentManager());
    }

    /**
     * Attached to all four fields, so every edit runs checkBtnEnabled again; only afterTextChanged
     * does any work.
     */
    private class CustomTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkBtnEnabled();
        }
    }

    private void initDialog() {
        // Empty input gets a toast and no request; non-empty input is sent to the server for
        // checking.
        passwordDialog = new PasswordDialog(this, new PsdListener() {
            @Override
            public void getPsd(String pwd) {
                if (!StringUtils.isEmpty(pwd)) {
                    getVerifyPasswordData(pwd);
                } else {
                    ToastUtil.showShort("请输入密码");
                }
            }
        });

        /**
         * 监听特殊字符输入
         *
         */

        mEtOpenBank.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text and replaces it with the filterCharToNormal
                // result when the two differ. That setText runs this watcher again, and the equals
                // check lets the nested call return without another setText once the text no
                // longer changes.
                String beforeString = mEtOpenBank.getText().toString();
                String afterString = CharFilter.filterCharToNormal(beforeString.toString());
                if (!beforeString.equals(afterString)) {
                    mEtOpenBank.setText(afterString);
                    mEtOpenBank.setSelection(afterString.length());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtBranchBank.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same character filter as the open bank field, applied to the branch bank field.
                String beforeString = mEtBranchBank.getText().toString();
                String afterString = CharFilter.filterCharToNormal(beforeString.toString());
                if (!beforeString.equals(afterString)) {
                    mEtBranchBank.setText(afterString);
                    mEtBranchBank.setSelection(afterString.length());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The button is enabled only when all four fields are non-empty. isEmpty does not trim, so
     * spaces count as content. For example, name "Li" with an empty open bank field gives the grey
     * background and a disabled button.
     */
    private void checkBtnEnabled() {
        String name = mEtName.getText().toString();
        String subBranch = mEtOpenBank.getText().toString();
        String selectBank = mEtAccount.getText().toString();
        String inputBank = mEtBranchBank.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(subBranch) || TextUtils.isEmpty(selectBank) || TextUtils.isEmpty(inputBank)) {
            mTvSubmit.setBackgroundResource(R.drawable.shape_cccccc_round4);
            mTvSubmit.setEnabled(false);
        } else {
            mTvSubmit.setBackgroundResource(R.drawable.shape_1aad19_round4);
            mTvSubmit.setEnabled(true);
        }
    }

    /**
     * Shown when the server answers ERROE_PASSWORD. The left button opens ForgetPwdActivty to set
     * a new password. The right button reopens the password dialog if it is not already showing,
     * after the fast-click check.
     */
    private void passwordErrorDialog() {
        CommonDialogFragment dialogFragment = new CommonDialogFragment.Builder()
                .setTitleText("支付密码错误，请重试")
                .setLeftButtonText("忘记密码")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonText("重试")
                .setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setLeftButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(BankCardActivity.this, ForgetPwdActivty.class).putExtra("COMPILE_NICKNAME","2").putExtra("title","设置密码"));
                    }
                }).setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isNotFastClick()) {
                            return;
                        }
                        if (passwordDialog != null && !passwordDialog.isShowing()) {
                            passwordDialog.show();
                        }
                    }
                }).create();
        dialogFragment.show(getFragmentManager());
    }

    /**
     * 适用于支付密码页面权限校验
     */
    private void passwordSettingDialog() {
        // Used both when UserConfig reports no payment password and when the server answers
        // NO_SET_PASSWORD. Only the right button has an action: it opens ForgetPwdActivty with the
        // same extras as the forget-password path.
        CommonDialogFragment dialogFragment = new CommonDialogFragment.Builder()
                .setTitleText("未设置支付密码，前往设置")
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF000000))
                .setRightButtonText("去设置")
                .setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(BankCardActivity.this, ForgetPwdActivty.class).putExtra("COMPILE_NICKNAME","2").putExtra("title","设置密码"));
                    }
                }).create();
        dialogFragment.show(getFragmentManager());
    }

    /**
     * 校验支付密码是否正确
     */
    public void getVerifyPasswordData(String pwd) {
        Map<String, String> param = BaseParam.getPublicParam();
        // The typed password is sent as its MD5 hex string, and that hash is included in the
        // signed params.
        param.put("payPassword", EncryptUtils.encryptMD5ToString(pwd));
        Map<String, String> maptest = new HashMap<>();
        maptest.put("sign", BaseParam.CreateSign(param));
        maptest.putAll(param);
        RetrofitUtils.newInstence("http://api.example/")
                .create(APIService.class)
                .getVerifyPasswordData(maptest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity,true) {
                    @Override
                    public void onSuccess(Object o) {
                        // Resets and closes the dialog before update starts, so it is gone while
                        // the update request runs.
                        if (passwordDialog != null) {
                            passwordDialog.clean();
                            passwordDialog.dismiss();
                        }
                        update();
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        // BaseObserver's default failure handling runs first. The two codes below
                        // each add a dialog; any other code gets only the default handling.
                        super.onFailure(responseCode, msg);
                        switch (responseCode) {
                            case ResponseCode.ERROE_PASSWORD:
                                //密码错误
                                passwordErrorDialog();
                                break;
                            case ResponseCode.NO_SET_PASSWORD:
                                //未设置支付密码
                                passwordSettingDialog();
                                break;
                        }

                    }
                });
    }
    /**
     * 获取之前数据，放在集合中存储
     */
    private void getBeforeValues() {
        // All three lists are rebuilt on each call, so a second call (as in add mode once the name
        // arrives) replaces the earlier baseline instead of appending to it.
        mViews = new ArrayList<TextView>();
        mBeforeValues = new ArrayList<String>();
        mAfterValues = new ArrayList<String>();
        mViews.add(mEtName);
        mViews.add(mEtAccount);
        mViews.add(mEtBranchBank);
        mViews.add(mEtOpenBank);

        mBeforeValues = getTextValues(mViews);
    }
    /**
     * 将值转为集合存储
     * @param list
     * @return
     */
    private ArrayList<String> getTextValues(ArrayList<TextView> list) {
        ArrayList<String> result = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            // Values are trimmed, so adding or removing spaces at either end of a field does not
            // count as a change.
            result.add(list.get(i).getText().toString().trim());
        }
        return result;
    }
    /**
     * 比较值不相等判断数据有修改
     *
     * @return
     */
    public boolean contrastValues() {
        // 尚未记录初始值时视为未修改
        if (mViews == null) {
            return true;
        }
        // Compares current trimmed texts with the snapshot index by index and returns false if any
        // differ. The loop keeps going after a mismatch, but the result cannot change back.
        // Example: before ["Li","","",""] and after ["Li","123","",""] give false.
        boolean flag = true;
        mAfterValues = getTextValues(mViews);
        for (int i = 0; i < mBeforeValues.size(); i++) {
            if (mBeforeValues.get(i).equals(mAfterValues.get(i))) {
                continue;
            } else {
                flag = false;
            }
        }
        return flag;
    }

}
