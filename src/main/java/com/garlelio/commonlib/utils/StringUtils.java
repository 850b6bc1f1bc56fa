/*
 * Checks emptiness across strings, collections and maps, and formats numbers as text: fixed or
 * trimmed decimal places via BigDecimal, plain digits via NumberFormat, live truncation of an
 * EditText's input, and joins of an amount with a currency name.
 */
package com.garlelio.commonlib.utils;

import android.content.Context;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * 字符串判空与数字格式化
 */
public class StringUtils {

    /**
     * null、长度为0的字符串、空集合、空 Map 都算空；其他对象非 null 即非空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Only the length is tested, so a string of spaces counts as non-empty.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        return false;
    }

    /**
     * 保留 num 位小数（位数不足补0）。isMaxUp 为 true 四舍五入，否则直接舍去。
     * For example 17.0 with 2 gives "17.00".
     */
    public static String formatDouble(double value, int num, boolean isMaxUp) {
        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 rather than
        // its binary expansion; 2.345 with 2 gives "2.35" when rounding up and "2.34" when
        // rounding down.
        BigDecimal b = new BigDecimal(Double.toString(value));
        return b.setScale(num, isMaxUp ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_DOWN).toPlainString();
    }

    /**
     * 不用科学计数法输出 double，无千分位：整数最多 maxInteger 位，小数最多 maxFraction 位
     */
    public static String formatDoubletoStringWithoutE(double value, int maxInteger, int maxFraction) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        // NumberFormat drops high-order digits past this limit, so 12345 with 3 prints "345".
        nf.setMaximumIntegerDigits(maxInteger);
        nf.setMaximumFractionDigits(maxFraction);
        return nf.format(value);
    }

    /**
     * 输入时限制整数位数和小数位数，超出的部分被截掉，光标移到末尾。Meant for onTextChanged.
     */
    public static void formatEditTextDecimals(CharSequence s, EditText editText, int maxInteger, int maxDecimals) {
        String text = s.toString();
        String result = text;
        int dot = text.indexOf('.');
        String integers = dot >= 0 ? text.substring(0, dot) : text;
        if (integers.length() > maxInteger) {
            result = integers.substring(0, maxInteger) + (dot >= 0 ? text.substring(dot) : "");
            // Recomputed because cutting the integer part shifts the dot; "12345.678" with 3 and 2
            // becomes "123.678", then "123.67".
            dot = result.indexOf('.');
        }
        if (dot >= 0) {
            if (maxDecimals <= 0) {
                result = result.substring(0, dot);
            } else if (result.length() - dot - 1 > maxDecimals) {
                result = result.substring(0, dot + maxDecimals + 1);
            }
        }
        // Text is set only when it changed; setText fires the watchers again, and that second pass
        // finds nothing to cut, which ends the loop.
        if (!result.equals(text)) {
            editText.setText(result);
            editText.setSelection(result.length());
        }
    }

    /**
     * 法币数量：数量 + 空格 + 币种
     */
    public static String formatFaBiCount(String count, String currencyName) {
        return joinTwoStringWithSpace(count, currencyName);
    }

    /**
     * 限额区间：最小-最大 + 空格 + 币种，如 "100-5,000 CNY"
     */
    public static String formatForXianEQujian(String min, String max, String currencyName) {
        return min + "-" + max + " " + currencyName;
    }

    /**
     * 盘口数量，最多4位小数，去掉末尾的0
     */
    public static String formatTapeNum(double num) {
        // Cuts rather than rounds to four places; stripTrailingZeros would turn 100.0000 into
        // 1E+2, which toPlainString prints as "100".
        return new BigDecimal(Double.toString(num)).setScale(4, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }

    /**
     * 盘口价格，最多8位小数，去掉末尾的0，不用科学计数法
     */
    public static String formatTapePrice(double price) {
        return new BigDecimal(Double.toString(price)).setScale(8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String joinTwoStringWithSpace(String first, String second) {
        return first + " " + second;
    }

    /**
     * 去掉小数末尾多余的0和小数点，如 "12.500" 变 "12.5"，"3.00" 变 "3"
     */
    public static String subZeroAndDot(String s) {
        // Needs a dot after the first character, so "100" keeps its zeros and ".50" is left
        // unchanged.
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return s;
    }
}
