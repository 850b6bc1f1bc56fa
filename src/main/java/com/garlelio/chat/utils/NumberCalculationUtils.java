package com.garlelio.chat.utils;

import java.math.BigDecimal;

/**
 * Steps a typed number by one unit of its last decimal place: "1.25" to "1.26", "3" to "4".
 */
public class NumberCalculationUtils {

    public static String plusOneEnd(String number) {
        BigDecimal value = new BigDecimal(number);
        return value.add(BigDecimal.ONE.movePointLeft(value.scale())).toPlainString();
    }

    /**
     * Never goes below zero.
     */
    public static String subtractOneEnd(String number) {
        BigDecimal value = new BigDecimal(number);
        BigDecimal result = value.subtract(BigDecimal.ONE.movePointLeft(value.scale()));
        if (result.signum() < 0) {
            result = BigDecimal.ZERO.setScale(value.scale());
        }
        return result.toPlainString();
    }
}
