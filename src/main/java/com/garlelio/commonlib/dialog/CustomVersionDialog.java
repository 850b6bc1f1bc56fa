package com.garlelio.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 版本更新弹框：以给定主题显示给定布局。The layout is set in the constructor, so its views can be
 * looked up with findViewById before show().
 */
public class CustomVersionDialog extends Dialog {

    public CustomVersionDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
        // An update prompt closes only through its buttons or back.
        setCanceledOnTouchOutside(false);
    }
}
