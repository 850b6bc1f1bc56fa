/*
 * Resets a login or payment password using an SMS verification code; the "COMPILE_NICKNAME" extra
 * picks the kind ("1" login, "2" payment). initData and init adapt the shared set-password layout
 * from the extras: the old-password row and forget link are hidden, and the phone-number row
 * appears only when "LOGIN_FORGET_PASSWORD" is 1. An "isFristLogin" extra of "1" hides the id row.
 * Sending a code goes through checkPhoneNumber, a confirmation dialog and
 * ForgetPwdPresenter.getVerificationCode. getCodeSucceed then starts a countdown whose onTick and
 * onFinish disable and re-enable the send button. Submitting checks the code and new passwords,
 * calls setPassword or setPayPassword, and finishes in setPasswordSucceed.
 */
package com.garlelio.chat.ui.login;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.ForgetPwdContract;
import com.garlelio.chat.presenter.ForgetPwdPresenter;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.ClearEditText;
import com.garlelio.commonlib.utils.CommonUtil;
import com.garlelio.commonlib.utils.TimeCount;
import com.garlelio.commonlib.utils.ToastUtil;

import java.util.regex.Pattern;

/**
 * 设置密码(登录密码支付密码)
 */
public class ForgetPwdActivty extends BaseActivity implements ForgetPwdContract.IForgetPwdView, TimeCount.TimeCountCallback {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_top_text)
    TextView mTvTopText;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.ll_id)
    LinearLayout mLlId;
    @BindView(R.id.et_input_phone_number)
    ClearEditText mEtInputPhoneNumber;
    @BindView(R.id.ll_phone_number)
    LinearLayout mLlPhoneNumber;
    @BindView(R.id.line_phone_number)
    View mLinePhoneNumber;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.rl_send_code)
    RelativeLayout mRlSendCode;
    @BindView(R.id.et_input_code)
    EditText mEtInputCode;
    @BindView(R.id.new_pwd)
    TextView mNewPwd;
    @BindView(R.id.et_input_new_pwd)
    ClearEditText mEtInputNewPwd;
    @BindView(R.id.affirm_pwd)
    TextView mAffirmPwd;
    @BindView(R.id.et_input_affirm_pwd)
    ClearEditText mEtInputAffirmPwd;
    @BindView(R.id.rl_old_pwd)
    RelativeLayout mRlOldPwd;
    @BindView(R.id.tv_end_state)
    TextView mTvEndState;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.tv_code)
    TextView mTvCode;

    private ForgetPwdPresenter mForgetPwdPresenter;
    private String mType;
    /**
     * Created in init and nulled in onDestroy; getCodeSucceed expects it to still be set.
     */
    private TimeCount timeCount;
    /**
     * Filled by checkPhoneNumber, which must run before this value is read by the dialog or by a
     * request.
     */
    private String mPhoneNumber = "";
    //判断是否是登录时设置密码
    private int mIsLoginForgetPwd;
    private String mTitle;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initData() {
        super.initData();
        mForgetPwdPresenter = new ForgetPwdPresenter(this);
        // The title comes from the caller; AlterPasswordActivity passes a fixed string here.
        mTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(mTitle);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.finish);
        mRlOldPwd.setVisibility(View.GONE);
        mTvForgetPwd.setVisibility(View.GONE);
        mTvId.setText(UserConfig.getInstance().getUCode());
        mType = getIntent().getStringExtra("COMPILE_NICKNAME");
        // Defaults to 0 when the extra is absent. That keeps the phone input hidden and makes
        // checkPhoneNumber use the stored number.
        mIsLoginForgetPwd = getIntent().getIntExtra("LOGIN_FORGET_PASSWORD", 0);
        String isFristLogin = getIntent().getStringExtra("isFristLogin");
        if (isFristLogin != null && "1".equals(isFristLogin)) {
            mLlId.setVisibility(View.GONE);
        } else {
            mTvId.setText(UserConfig.getInstance().getUCode());
        }
        init();
    }
    //初始化倒计时和界面
    private void init() {
        // onTick divides countDown by 1000 for display, so a tick of 59000 shows as 59. The
        // countdown is started only from getCodeSucceed.
        timeCount = new TimeCount(60000, 1000);
        timeCount.setCountCallback(this);
        if (mIsLoginForgetPwd == 1) {
            mLlPhoneNumber.setVisibility(View.VISIBLE);
            mLinePhoneNumber.setVisibility(View.VISIBLE);
        }
        if ("1".equals(mType)) {
            mTvTopText.setText(R.string.set_pwd_text);
            mTvEndState.setText(R.string.input_pwd_format);
        } else if ("2".equals(mType)) {
            mTvTopText.setText(R.string.set_pay_pwd_text);
            mTvEndState.setText(R.string.pay_pwd_state);
            // Only the new and confirmation fields are capped at six because the old-password row
            // is hidden on this screen.
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            mEtInputNewPwd.setFilters(filters);
            mEtInputAffirmPwd.setFilters(filters);
        }
    }
    @OnClick({R.id.tv_back, R.id.tv_send_code, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send_code:
                handlerSendCode();
                break;
            case R.id.tv_right:
                handlerSetPwd();
                break;
        }
    }

    private void handlerSendCode() {
        // checkPhoneNumber returns true on failure after showing its own toast. On success it
        // leaves the number in mPhoneNumber for the masking below.
        if (checkPhoneNumber()) {
            return;
        }
        // Masks the middle digits by keeping characters 0-2 and 7 onward: "12345678901" is shown
        // as "123 **** 8901".
        new CommonDialogFragment.Builder()
                .setContentText("我们将发送短信验证码到您的手机号: +86 " + mPhoneNumber.substring(0, 3) + " **** " + mPhoneNumber.substring(7, mPhoneNumber.length()))
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF333333))
                .setRightButtonText("确定")
                .setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is sent only from the confirm button's listener, using the
                        // type and the number resolved above.
                        mForgetPwdPresenter.getVerificationCode(mType, mPhoneNumber);
                    }
                })
                .create()
                .show(getFragmentManager());
    }
    //提交设置密码
    private void handlerSetPwd() {
        // Runs again so that mPhoneNumber reflects the field at submit time, not only at the
        // moment the code was sent.
        if (checkPhoneNumber()) {
            return;
        }
        if (TextUtils.isEmpty(mEtInputCode.getText().toString())) {
            ToastUtil.showShort(R.string.code_empty);
            return;
        }
        if (TextUtils.isEmpty(mEtInputNewPwd.getText().toString())) {
            ToastUtil.showShort(R.string.newpwd_empty);
            return;
        }
        // Both types need at least six characters before the format check; for type "2", isInteger
        // then requires exactly six digits.
        if (mEtInputNewPwd.getText().toString().length() < 6) {
            ToastUtil.showShort(R.string.input_correct_pwd);
            return;
        }
        if ("1".equals(mType)) {
            if (!CommonUtil.checkPassword(mEtInputNewPwd.getText().toString())) {
                ToastUtil.showShort(R.string.input_correct_pwd);
                return;
            }
        } else if ("2".equals(mType)) {
            if (!isInteger(mEtInputNewPwd.getText().toString())) {
                ToastUtil.showShort(R.string.input_correct_pwd);
                return;
            }
        }
        if (TextUtils.isEmpty(mEtInputAffirmPwd.getText().toString())) {
            ToastUtil.showShort(R.string.affirm_pwd_empty);
            return;
        }
        if (!mEtInputNewPwd.getText().toString().equals(mEtInputAffirmPwd.getText().toString())) {
            ToastUtil.showShort(R.string.pwd_inconformity);
            return;
        }
        // The login reset sends the code, phone number and new password. The payment reset sends
        // only the code and new password, so the phone number plays no part in that request.
        if ("1".equals(mType)) {
            mForgetPwdPresenter.setPassword(mEtInputCode.getText().toString(), mPhoneNumber, mEtInputNewPwd.getText().toString());
        } else if ("2".equals(mType)) {
            mForgetPwdPresenter.setPayPassword(mEtInputCode.getText().toString(), mEtInputNewPwd.getText().toString());
        }
    }
    //校验支付密码
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[\\d]*$");
        return pattern.matcher(str).matches() && str.length() == 6;
    }
    //校验手机号
    private boolean checkPhoneNumber() {
        // Only the login-forget flow reads and checks the typed number; otherwise the stored
        // number is used without format checks.
        if (mIsLoginForgetPwd == 1) {
            if (TextUtils.isEmpty(mEtInputPhoneNumber.getText().toString())) {
                ToastUtil.showShort(R.string.phone_style_empty);
                return true;
            }
            if (!CommonUtil.checkPhoneNums(mEtInputPhoneNumber.getText().toString())) {
                ToastUtil.showShort(R.string.phone_style_error);
                return true;
            }
            mPhoneNumber = mEtInputPhoneNumber.getText().toString();
        } else {
            mPhoneNumber = UserConfig.getInstance().getPhoneNumber();
        }
        return false;
    }

    //验证码 TimeCount.TimeCountCallback
    @Override
    public void onTick(long countDown) {
        // Each tick shows the remaining seconds and keeps the button unclickable in the inactive
        // style, so a new code cannot be requested mid-countdown.
        mTvSendCode.setText(getString(R.string.anew_send, countDown / 1000));
        mTvSendCode.setClickable(false);
        mTvSendCode.setTextColor(getResources().getColor(R.color.FFB2B2B2));
        mTvSendCode.setBackgroundResource(R.drawable.shape_btn_sendcode_nor);
    }
    @Override
    public void onFinish() {
        // Restores the active style and clickability so another code can be requested.
        mTvSendCode.setText(R.string.anew_get_code);
        mTvSendCode.setTextColor(getResources().getColor(R.color.FF1AAD19));
        mTvSendCode.setBackgroundResource(R.drawable.shape_btn_send_code);
        mTvSendCode.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled before the reference is cleared because its callback is this
        // activity.
        timeCount.cancel();
        timeCount = null;
    }
    @Override
    public void setPasswordSucceed() {
        ToastUtil.showShort(R.string.setting_succeed);
        finish();
    }

    @Override
    public void getCodeSucceed() {
        // The countdown begins only in this success callback, so until it runs the send button
        // stays clickable.
        timeCount.start();
    }
}
