package com.garlelio.chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.commonlib.utils.ToastUtil;

/**
 * 确认放币弹窗: the seller types the payment password and confirms the release.
 */
public class ReleaseDialog extends Dialog {

    public interface OkListener {
        void ok(String pwd);
    }

    private EditText etPwd;

    /**
     * @param needPwd true asks for the payment password before ok; false confirms without it
     */
    public ReleaseDialog(Context context, final OkListener okListener, final boolean needPwd) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_release);
        etPwd = findViewById(R.id.et_release_pwd);
        etPwd.setVisibility(needPwd ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_release_cancel).setOnClickListener(v -> dismiss());
        ((TextView) findViewById(R.id.tv_release_ok)).setOnClickListener(v -> {
            String pwd = etPwd.getText().toString().trim();
            if (needPwd && pwd.isEmpty()) {
                ToastUtil.showShort("请输入支付密码");
                return;
            }
            dismiss();
            okListener.ok(pwd);
        });
    }

    /**
     * Clears what was typed before the dialog shows again.
     */
    public void resetState() {
        etPwd.setText("");
    }
}
