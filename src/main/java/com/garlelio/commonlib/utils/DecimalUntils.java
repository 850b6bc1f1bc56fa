package com.garlelio.commonlib.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 大数除法与金额格式化（NumberUtils 的单位换算用）
 */
public class DecimalUntils {

    /**
     * value / divisor，保留 scale 位小数，四舍五入
     */
    public static BigDecimal bigDecimalDivide(String value, String divisor, int scale) {
        return new BigDecimal(value).divide(new BigDecimal(divisor), scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 去掉末尾0的普通数字串（无科学计数法），如 1.2300 为 "1.23"，0.00 为 "0"
     */
    public static String BigToString(BigDecimal value) {
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * 格式化，保留2位，千分位逗号
     */
    public static String numberFormatterTwo(BigDecimal money) {
        return NumberUtils.numberFormatterTwo(money);
    }

    /**
     * 金融格式：千分位逗号，最多8位小数，整数部分至少一位，如 0.5 为 "0.5"，1234567.1 为 "1,234,567.1"
     */
    public static String numberFormatterToFinance(BigDecimal money) {
        return new DecimalFormat("#,##0.########").format(money);
    }
}
