// Stand-in for the loading-animation library's dialog: a plain Dialog with a tinted spinner and the hint text.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {
    private final Context mContext;
    /**
     * Kept but never read here: the library draws the animation this type names, while this stub
     * always shows a ProgressBar tinted with the loading color.
     */
    private Z_TYPE mType;
    private int mLoadingColor = Color.WHITE;
    private String mHintText;
    private Dialog mDialog;

    public ZLoadingDialog(Context context) {
        mContext = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        mType = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        mLoadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        mHintText = text;
        return this;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = create();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog create() {
        int pad = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC000000);

        ProgressBar bar = new ProgressBar(mContext);
        bar.getIndeterminateDrawable().setColorFilter(mLoadingColor, PorterDuff.Mode.SRC_IN);
        box.addView(bar);

        if (mHintText != null) {
            TextView hint = new TextView(mContext);
            hint.setText(mHintText);
            hint.setTextColor(mLoadingColor);
            hint.setPadding(0, pad / 2, 0, 0);
            box.addView(hint);
        }

        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
