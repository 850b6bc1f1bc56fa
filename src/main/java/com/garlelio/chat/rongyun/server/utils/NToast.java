/*
 * Shows a short toast from either a text or a string resource id, creating and showing it in one
 * call.
 */
package com.garlelio.chat.rongyun.server.utils;

import android.content.Context;
import android.widget.Toast;

public class NToast {

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void shortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
