package com.garlelio.commonlib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Decimal helpers behind NumberUtils' unit conversions: division of decimal strings and display
 * formats.
 */
public class DecimalUntils {

    /**
     * value / divisor, rounded half up to scale places, as plain text.
     */
    public static String bigDecimalDivide(String value, String divisor, int scale) {
        String v = TextUtils.isEmpty(value) ? "0" : value;
        return new BigDecimal(v).divide(new BigDecimal(divisor), scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Plain text without trailing zeros, "0" for empty input.
     */
    public static String BigToString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        BigDecimal big = new BigDecimal(value);
        if (big.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        return big.stripTrailingZeros().toPlainString();
    }

    /**
     * Two decimals at most, thousands separated.
     */
    public static String numberFormatterTwo(BigDecimal money) {
        return new DecimalFormat("#,##0.##").format(money);
    }

    /**
     * Eight decimals at most, thousands separated.
     */
    public static String numberFormatterToFinance(BigDecimal money) {
        return new DecimalFormat("#,##0.########").format(money);
    }
}
