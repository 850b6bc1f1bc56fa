package com.garlelio.chat.widget;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.garlelio.chat.R;
import com.garlelio.chat.view.dialog.BaseDialog;

/**
 * 支付密码弹窗: the payment password is typed here and handed to the PsdListener on confirm.
 * The dialog stays open; the caller dismisses it (and clean()s it) once the password is checked.
 */
public class PasswordDialog extends BaseDialog {
    private final EditText mEtPassword;

    public PasswordDialog(Activity context, final PsdListener listener) {
        super(context, R.style.popupDialog);
        setContentView(R.layout.dialog_password);
        setCanceledOnTouchOutside(false);
        mEtPassword = findViewById(R.id.et_pay_password);
        findViewById(R.id.tv_pay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clean();
                dismiss();
            }
        });
        findViewById(R.id.tv_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getPsd(mEtPassword.getText().toString());
            }
        });
    }

    /**
     * Empties the password field.
     */
    public void clean() {
        mEtPassword.setText("");
    }
}
