package com.garlelio.commonlib.utils;

import android.content.Context;
import android.text.Editable;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 数字输入过滤与软键盘
 */
public class InputKeyBordUtil {

    /**
     * 限制金额输入：小数点前最多 beforeDot 位（-1 不限），小数点后最多 afterDot 位。
     * A leading "." becomes "0." and a leading "0" before another digit is dropped. Meant for
     * afterTextChanged: each edit re-enters the watcher, which checks the new text again.
     */
    public static void judge(Editable s, int beforeDot, int afterDot) {
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            s.delete(0, 1);
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0) {
            int decimals = text.length() - dot - 1;
            if (afterDot <= 0) {
                s.delete(dot, text.length());
                return;
            }
            if (decimals > afterDot) {
                s.delete(dot + afterDot + 1, text.length());
                return;
            }
        }
        int integers = dot >= 0 ? dot : text.length();
        if (beforeDot > 0 && integers > beforeDot) {
            s.delete(beforeDot, integers);
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
