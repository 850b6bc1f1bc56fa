/*
 * Registration screen that styles the register button as selected while all four fields are
 * non-empty. It requests a verification code for a checked phone number. Once the server confirms
 * that request, a 60-second countdown locks the send-code row. Registering first compares the two
 * password entries and checks the password format, then sends the phone number, MD5-hashed
 * password and code to RegisterPresenter; success shows a toast and closes the screen. initData
 * creates the presenter and timer, and onDestroy cancels the timer.
 */
package com.garlelio.chat.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.contract.RegisterContract;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.presenter.RegisterPresenter;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.listener.TextWatcherCustom;
import com.garlelio.commonlib.utils.CiphertextUitl;
import com.garlelio.commonlib.utils.ClearEditText;
import com.garlelio.commonlib.utils.CommonUtil;
import com.garlelio.commonlib.utils.EncryptUtils;
import com.garlelio.commonlib.utils.TimeCount;
import com.garlelio.commonlib.utils.ToastUtil;

import java.util.Map;

/**
 * 注册页
 */

public class RegisterActivity extends BaseActivity implements RegisterContract.IRegisterView,TimeCount.TimeCountCallback {
    @BindView(R.id.et_input_phone_number)
    ClearEditText mEtInputPhoneNumber;
    @BindView(R.id.et_input_code)
    EditText mEtInputCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.et_input_pwd)
    EditText mEtInputPwd;
    @BindView(R.id.iv_pwd)
    ImageView mIvPwd;
    @BindView(R.id.et_input_affirm_pwd)
    EditText mEtInputAffirmPwd;
    @BindView(R.id.iv_affirm_pwd)
    ImageView mIvAffirmPwd;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.rl_send_code)
    RelativeLayout mRlSendCode;
    @BindView(R.id.tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_affirm_pwd)
    TextView mTvAffirmPwd;
    @BindView(R.id.tv_login_immediately)
    TextView mTvLoginImmediately;

    private TextWatcherCustom mTextWatcherCustom;
    /**
     * 密码显示或者隐藏
     */
    private boolean mPwdState = true;
    /**
     * 密码显示或者隐藏
     */
    private boolean mAffirmPwdState = true;

    private RegisterPresenter mRegisterPresenter;
    private TimeCount timeCount;

    @Override
    public void initData() {
        super.initData();
        mRegisterPresenter = new RegisterPresenter(this);
        // Runs 60000 ms in total with 1000 ms between ticks. This activity receives the ticks and
        // the finish through the callback set on the next line.
        timeCount = new TimeCount(60000, 1000);
        timeCount.setCountCallback(this);
        mTextWatcherCustom = new TextWatcherCustom(new TextWatcherCustom.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Selection only changes how the button looks; the register click still runs
                // checkInput.
                mBtnRegister.setSelected(checkInput());
            }
        });
        mEtInputPhoneNumber.addTextChangedListener(mTextWatcherCustom);
        mEtInputCode.addTextChangedListener(mTextWatcherCustom);
        mEtInputPwd.addTextChangedListener(mTextWatcherCustom);
        mEtInputAffirmPwd.addTextChangedListener(mTextWatcherCustom);
    }

    @OnClick({R.id.tv_login_immediately,R.id.iv_pwd, R.id.iv_affirm_pwd, R.id.btn_register,R.id.rl_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd:
                // Each password field has its own state flag, so the two visibility toggles do not
                // affect each other.
                CiphertextUitl.ciphertextShow(mPwdState, mIvPwd, mEtInputPwd);
                mPwdState = !mPwdState;
                break;
            case R.id.iv_affirm_pwd:
                CiphertextUitl.ciphertextShow(mAffirmPwdState, mIvAffirmPwd, mEtInputAffirmPwd);
                mAffirmPwdState = !mAffirmPwdState;
                break;
            case R.id.rl_send_code:
                // The click is taken by the row, not the inner text view, so onTick can lock it
                // with setClickable(false).
                handlerGetVerificationCode(view);
                break;
            case R.id.btn_register:
                if (checkInput()) {
                    reqRegister();
                }
                break;
            case R.id.tv_login_immediately:
                finish();
                break;
        }
    }

    private void reqRegister() {
        // Compares the raw strings, so a trailing space in only one field counts as a mismatch. A
        // mismatch is reported before the format check runs.
        if (!mEtInputPwd.getText().toString().equals(mEtInputAffirmPwd.getText().toString())) {
            ToastUtil.showShort(R.string.password_inconsistency);
            return;
        }
        if (!CommonUtil.checkPassword(mEtInputPwd.getText().toString().trim())) {
            ToastUtil.showShort(R.string.password_format_error);
            return;
        }
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.put("loginName",mEtInputPhoneNumber.getText().toString());
        // The password is sent only as its MD5 hex string, while the verification code is sent as
        // typed.
        publicParam.put("password",EncryptUtils.encryptMD5ToString(mEtInputPwd.getText().toString()));
        publicParam.put("verifyCode",mEtInputCode.getText().toString());
        mRegisterPresenter.register(publicParam);
    }
    //获取验证码
    private void handlerGetVerificationCode(View view) {
        //要先校验手机号
        if (TextUtils.isEmpty(mEtInputPhoneNumber.getText().toString())) {
            ToastUtil.showShort(R.string.phone_style_empty);
            return;
        }
        // The empty check and the format check are separate so each gets its own message. The
        // request goes out only when both pass.
        if (!CommonUtil.checkPhoneNums(mEtInputPhoneNumber.getText().toString())) {
            ToastUtil.showShort(R.string.phone_style_error);
            return;
        }
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.put("flag","REGIST");
        publicParam.put("loginName",mEtInputPhoneNumber.getText().toString());
        mRegisterPresenter.getVerificationCode(publicParam);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds left, rounded down: 45300 ms gives 45.
        mTvSendCode.setText(getString(R.string.anew_send, millisUntilFinished / 1000));
        // Set again on every tick, so the row stays locked for the whole countdown.
        mRlSendCode.setClickable(false);
        mTvSendCode.setTextColor(getResources().getColor(R.color.FFB2B2B2));
    }

    @Override
    public void onFinish() {
        // Restores the text, colour and clickability that onTick changed.
        mTvSendCode.setText(R.string.anew_get_code);
        mTvSendCode.setTextColor(getResources().getColor(R.color.FF1AAD19));
        mRlSendCode.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops timer callbacks that would otherwise update this destroyed screen's
        // views.
        timeCount.cancel();
        timeCount = null;
    }

    // 检查输入
    private boolean checkInput() {
        String mobile = mEtInputPhoneNumber.getText().toString();
        String verificationcode = mEtInputCode.getText().toString();
        String password = mEtInputPwd.getText().toString();
        String affirmPwd = mEtInputAffirmPwd.getText().toString();
        // Only emptiness is checked here; equality and format are checked later in reqRegister.
        if (TextUtils.isEmpty(mobile))
            return false;
        if (TextUtils.isEmpty(verificationcode))
            return false;
        if (TextUtils.isEmpty(password))
            return false;
        if (TextUtils.isEmpty(affirmPwd))
            return false;
        return true;
    }

    @Override
    public void registerSucceed() {
        ToastUtil.showShort(R.string.register_success);
        // finish returns to the screen below, which is LoginActivity when this screen was opened
        // from its register link.
        finish();
    }

    @Override
    public void getCodeSucceed() {
        // The countdown starts only after the server accepts the code request, so a failed request
        // leaves the row clickable.
        timeCount.start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }


}
