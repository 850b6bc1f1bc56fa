/*
 * Switches a view between an enabled and a disabled look by setting its background drawable and,
 * for TextView subclasses such as Button, its text color.
 */
package com.garlelio.chat.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.commonlib.utils.Utils;

public class ViewStyleUtils {
    public static void setButtonEnableStyle(Context mContext, View btn) {
        // The background is resolved through the application from Utils.getApp(), while mContext
        // is only used for the text color when btn is a TextView.
        btn.setBackground(Utils.getApp().getResources().getDrawable(R.drawable.shape_line_round2_1aad19));
        if (btn instanceof TextView) {
            ((TextView) btn).setTextColor(mContext.getResources().getColor(R.color.com_FF5D7ED1));
        }
    }
    public static void setButtonDisableStyle(Context mContext, View btn) {
        btn.setBackground(Utils.getApp().getResources().getDrawable(R.drawable.ync_wait_coin_button_bg));
        if (btn instanceof TextView) {
            ((TextView) btn).setTextColor(mContext.getResources().getColor(R.color.com_FFCCCCCC));
        }
    }
}
