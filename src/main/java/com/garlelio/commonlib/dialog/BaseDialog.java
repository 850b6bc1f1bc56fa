/*
 * Thin Dialog subclass: the context-only constructor applies the library's com_Dialog theme, and
 * the protected one passes cancelable and the cancel listener straight to Dialog.
 */
package com.garlelio.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garlelio.commonlib.R;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context, R.style.com_Dialog);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
