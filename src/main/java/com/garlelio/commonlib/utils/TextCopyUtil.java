/*
 * Places plain text on the system clipboard and confirms it with a toast built from the label.
 */
package com.garlelio.commonlib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文字到剪贴板
 */
public class TextCopyUtil {

    /**
     * 复制 text，label 既是剪贴板的标签，也用在提示里，如 "地址已复制"
     */
    public static void copy(Context context, String text, String label) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            // With no clipboard service, nothing is copied and no toast is shown.
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        ToastUtil.showShort(label + "已复制");
    }
}
