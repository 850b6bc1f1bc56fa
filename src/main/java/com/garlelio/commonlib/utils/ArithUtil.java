package com.garlelio.commonlib.utils;

import java.math.BigDecimal;

/**
 * double 精确运算
 */
public class ArithUtil {

    /**
     * 两个double数相乘。Double.toString keeps the shortest decimal form, so 0.1 * 0.2 gives 0.02.
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
