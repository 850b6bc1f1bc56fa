/*
 * Login screen that styles the login button as selected while both fields are filled. It sends the
 * phone number and an MD5-hashed password to LoginPresenter. On success it stores the returned
 * account data in UserConfig and then connects to the RongIM chat service. Only when that
 * connection succeeds does it register the current user's profile with RongIM, open MainActivity
 * and finish itself; any failure leaves the user here with a toast. initData must run before any
 * click, since it creates the presenter.
 */
package com.garlelio.chat.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.LoginContract;
import com.garlelio.chat.model.login.LoginEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.presenter.LoginPresenter;
import com.garlelio.chat.rongyun.Communicate;
import com.garlelio.chat.rongyun.SealUserInfoManager;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.listener.TextWatcherCustom;
import com.garlelio.commonlib.utils.CiphertextUitl;
import com.garlelio.commonlib.utils.ClearEditText;
import com.garlelio.commonlib.utils.EncryptUtils;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.commonlib.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Map;

public class LoginActivity extends BaseActivity implements LoginContract.ILoginView {
    @BindView(R.id.et_input_phone_number)
    ClearEditText mEtInputPhoneNumber;
    @BindView(R.id.tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.et_input_pwd)
    EditText mEtInputPwd;
    @BindView(R.id.iv_pwd)
    ImageView mIvPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;

    private LoginPresenter mLoginPresenter;
    private TextWatcherCustom mTextWatcherCustom;
    /**
     * Saved by loginSucceed because the IM success callback later reads it in setUserInfoProvider.
     */
    private LoginEntity mLoginEntity;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    /**
     * Passed to CiphertextUitl.ciphertextShow as the current mode, then flipped after each tap.
     * Starts as true.
     */
    private boolean mPwdState = true;

    @OnClick({R.id.btn_login, R.id.iv_pwd, R.id.tv_forget_pwd, R.id.tv_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // checkInput rejects only empty fields. A button that is not selected still runs
                // this branch when tapped, but sends nothing.
                if (checkInput()) {
                    Map<String, String> publicParam = BaseParam.getPublicParam();
                    publicParam.put("loginName", mEtInputPhoneNumber.getText().toString());
                    // The password is trimmed and hashed to an MD5 string before it goes into the
                    // request, while the phone number is sent as typed.
                    publicParam.put("password", getPwd(mEtInputPwd.getText().toString().trim()));
                    mLoginPresenter.login(publicParam);
                }
                break;
            case R.id.iv_pwd:
                CiphertextUitl.ciphertextShow(mPwdState, mIvPwd, mEtInputPwd);
                mPwdState = !mPwdState;
                break;
            case R.id.tv_forget_pwd:
                // Opens the password-reset screen with fixed extras and a title string for
                // ForgetPwdActivty to read.
                startActivity(new Intent(this, ForgetPwdActivty.class)
                        .putExtra("LOGIN_FORGET_PASSWORD", 1)
                        .putExtra("COMPILE_NICKNAME", "1")
                        .putExtra("isFristLogin", "1").putExtra("title", "忘记密码"));
                break;
            case R.id.tv_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        mLoginPresenter = new LoginPresenter(this);
        mTextWatcherCustom = new TextWatcherCustom(new TextWatcherCustom.OnTextChangedListener() {

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of either field. Selection only styles the button, and
                // onClick re-checks the input.
                mBtnLogin.setSelected(checkInput());
            }
        });
        mEtInputPhoneNumber.addTextChangedListener(mTextWatcherCustom);
        mEtInputPwd.addTextChangedListener(mTextWatcherCustom);
    }

    private void autoLogin(){
        // The stored password was saved already hashed by loginSucceed, so it is sent without
        // calling getPwd again. Nothing is sent unless both stored values are non-empty.
        if (!TextUtils.isEmpty(UserConfig.getInstance().getPhoneNumber()) && !TextUtils.isEmpty(UserConfig.getInstance().getPsd())){
            Map<String, String> publicParam = BaseParam.getPublicParam();
            publicParam.put("loginName", UserConfig.getInstance().getPhoneNumber());
            publicParam.put("password", UserConfig.getInstance().getPsd());
            mLoginPresenter.login(publicParam);
        }
    }
    /**
     * 检查输入的账号和密码
     */
    private boolean checkInput() {
        String phone = mEtInputPhoneNumber.getText().toString();
        String pwd = mEtInputPwd.getText().toString();
        if (TextUtils.isEmpty(phone))
            return false;
        if (TextUtils.isEmpty(pwd))
            return false;
        return true;
    }

    /**
     * Returns the MD5 digest of the input as a hex string. The request and the stored copy both
     * use it, so the two match.
     */
    private String getPwd(String psd) {
        return EncryptUtils.encryptMD5ToString(psd);
    }

    @Override
    public void loginSucceed(LoginEntity mLoginEntity) {
        this.mLoginEntity = mLoginEntity;
        // Reads the input fields again at response time, trimming and hashing the password the
        // same way as in onClick.
        UserConfig.getInstance().storeLoginInfo(mEtInputPhoneNumber.getText().toString().trim(),getPwd(mEtInputPwd.getText().toString().trim()));
        UserConfig.getInstance().storefriendQrCodeInfo(mLoginEntity.getFriendQrCodeInfo());
        UserConfig.getInstance().storeUserInfo(mLoginEntity.getUserId(), mLoginEntity.getToken());
        UserConfig.getInstance().storePersonalData(mLoginEntity.getHeadPhoto(), mLoginEntity.getNickName(),
                mLoginEntity.getuCode(), mLoginEntity.getCoverImg());
        UserConfig.getInstance().storePaymentPassword(mLoginEntity.getPaymentPasswordSecurityLevel());
        // The IM connection is started last, and navigation happens only in its success callback,
        // not here.
        loginRongyu(mLoginEntity.getRongCloudToken());
        // Runs straight away, without waiting for the IM connection result.
        SealUserInfoManager.getInstance().getAllUserInfo();
    }

    @Override
    public void loginFailed(String message) {
        ToastUtil.showShort(message);
    }

    private void loginRongyu(String token) {
        // With no token, the login screen stays open and only a toast is shown.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showLong("IMToken is null");
            return;
        }
        // Takes three callbacks: a failure with no arguments, a success that receives the IM user
        // id, and a failure that receives an error code with a value and a message.
        Communicate.connect(token, () -> {
            LogUtils.d("login rongyun fail");
            ToastUtil.showLong("IM服务异常");
        }, s -> {
            LogUtils.d("login rongyun success", s);
            UserConfig.getInstance().setIMId(s);
            setUserInfoProvider();
            // MainActivity is opened and this screen finished only here, so the login screen
            // remains whenever the IM connection fails.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, connectionErrorCode -> {
            LogUtils.d("login rongyun fail", connectionErrorCode.getValue(), connectionErrorCode.getMessage());
            ToastUtil.showLong("IM服务异常");
        });
    }

    private void setUserInfoProvider() {

        // Reads mLoginEntity, which loginSucceed sets before it calls loginRongyu.
        UserInfo userInfo = new UserInfo(mLoginEntity.getUserId(), mLoginEntity.getNickName(), Uri.parse(
                mLoginEntity.getHeadPhoto()));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String userId) {
                // Answers only for the logged-in user's id and returns null for every other id.
                return TextUtils.equals(userId, userInfo.getUserId()) ? userInfo : null;
            }
        }, true);
        Communicate.refreshUserInfoCache(userInfo);
    }
}
