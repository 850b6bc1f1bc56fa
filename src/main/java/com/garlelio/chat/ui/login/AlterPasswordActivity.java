/*
 * Lets a signed-in user change either the login password or the payment password, chosen by the
 * "COMPILE_NICKNAME" intent extra: "1" selects the login password and "2" the payment password.
 * initData reads that extra once into mType and relabels the shared set-password layout. It hides
 * the code-sending row and, for type "2", caps all three inputs at six characters. Tapping the
 * right-hand button runs handlerSetPwd, which checks the fields in order, stops at the first
 * failure with a toast, and then asks AlterPasswordPresenter to submit; success comes back through
 * alterPasswordSucceed. The forget-password link hands off to ForgetPwdActivty with the same type
 * and closes this screen.
 */
package com.garlelio.chat.ui.login;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.AlterPasswordContract;
import com.garlelio.chat.presenter.AlterPasswordPresenter;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.ClearEditText;
import com.garlelio.commonlib.utils.CommonUtil;
import com.garlelio.commonlib.utils.ToastUtil;

import java.util.regex.Pattern;

public class AlterPasswordActivity extends BaseActivity implements AlterPasswordContract.IAlterPasswordView {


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
    @BindView(R.id.rl_send_code)
    RelativeLayout mRlSendCode;
    @BindView(R.id.old_pwd)
    TextView mOldPwd;
    @BindView(R.id.et_input_old_pwd)
    ClearEditText mEtInputOldPwd;
    @BindView(R.id.rl_old_pwd)
    RelativeLayout mRlOldPwd;
    @BindView(R.id.new_pwd)
    TextView mNewPwd;
    @BindView(R.id.et_input_new_pwd)
    ClearEditText mEtInputNewPwd;
    @BindView(R.id.affirm_pwd)
    TextView mAffirmPwd;
    @BindView(R.id.et_input_affirm_pwd)
    ClearEditText mEtInputAffirmPwd;
    @BindView(R.id.tv_end_state)
    TextView mTvEndState;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;

    private AlterPasswordPresenter mAlterPasswordPresenter;
    /**
     * Raw type extra, expected to be "1" or "2". Any other value, including null when the extra is
     * absent, leaves the default labels, and handlerSetPwd then validates but sends nothing.
     */
    private String mType;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initData() {
        super.initData();
        mTvRight.setText(R.string.finish);
        mTvTitle.setText(R.string.set_pwd);
        mTvRight.setVisibility(View.VISIBLE);
        mType = getIntent().getStringExtra("COMPILE_NICKNAME");
        mRlSendCode.setVisibility(View.GONE);
        mAlterPasswordPresenter = new AlterPasswordPresenter(this);
        mTvId.setText(UserConfig.getInstance().getUCode());
        if ("1".equals(mType)) {
            mTvTopText.setText(R.string.set_pwd_text);
            mTvEndState.setText(R.string.input_pwd_format);
        } else if ("2".equals(mType)) {
            mTvTitle.setText(R.string.set_pay_pwd);
            mTvTopText.setText(R.string.set_pay_pwd_text);
            mTvEndState.setText(R.string.pay_pwd_state);
            // The six-character cap matches isInteger, which accepts exactly six digits, so the
            // payment fields can never hold a longer value.
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            mEtInputNewPwd.setFilters(filters);
            mEtInputAffirmPwd.setFilters(filters);
            mEtInputOldPwd.setFilters(filters);
        }
    }
    @OnClick({R.id.tv_back, R.id.tv_forget_pwd, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                handlerSetPwd();
                break;
            case R.id.tv_forget_pwd:
                // The type is forwarded so the reset screen checks and submits the same kind of
                // password. This screen then finishes, so going back from the reset screen does
                // not return here.
                startActivity(new Intent(AlterPasswordActivity.this, ForgetPwdActivty.class)
                        .putExtra("COMPILE_NICKNAME", mType)
                        .putExtra("title","忘记密码"));
                finish();
                break;
        }
    }

    private void handlerSetPwd() {
        if (TextUtils.isEmpty(mEtInputOldPwd.getText().toString())) {
            ToastUtil.showShort(R.string.oldpwd_empty);
            return;
        }
        // The old password must be at least six characters for both types. For type "2" the length
        // filter means only exactly six characters pass.
        if (mEtInputOldPwd.getText().toString().length() < 6) {
            ToastUtil.showShort(R.string.input_correct_pwd);
            return;
        }
        if (TextUtils.isEmpty(mEtInputNewPwd.getText().toString())) {
            ToastUtil.showShort(R.string.newpwd_empty);
            return;
        }
        // The new password's format depends on the type: CommonUtil.checkPassword for login and
        // isInteger for payment. With any other type this check is skipped.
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
        // The confirmation must match exactly, including case and whitespace, because plain
        // String.equals is used.
        if (!mEtInputNewPwd.getText().toString().equals(mEtInputAffirmPwd.getText().toString())) {
            ToastUtil.showShort(R.string.pwd_inconformity);
            return;
        }
        // The presenter calls take no arguments; the typed passwords are exposed through
        // getOldPassword and getNewPassword.
        if ("1".equals(mType)) {
            mAlterPasswordPresenter.alterPassword();
        } else if ("2".equals(mType)) {
            mAlterPasswordPresenter.alterPayPassword();
        }

    }

    /**
     * Allows digits only, exactly six of them. "123456" passes; "+12345", "12345" and "12a456"
     * fail.
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[\\d]*$");
        return pattern.matcher(str).matches() && str.length() == 6;
    }

    //修改密码成功回调
    @Override
    public void alterPasswordSucceed() {
        ToastUtil.showShort(R.string.setting_succeed);
        // Only a payment-password change stores the flag "1" through storePaymentPassword.
        if ("2".equals(mType)) {
            UserConfig.getInstance().storePaymentPassword("1");
        }
        finish();
    }
    @Override
    public String getOldPassword() {
        return mEtInputOldPwd.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return mEtInputNewPwd.getText().toString();
    }
}
