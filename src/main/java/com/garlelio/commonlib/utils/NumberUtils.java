/*
 * Static helpers for numbers held as strings, BigDecimal or BigInteger: choosing a bracket value
 * from a list, dividing raw amounts by powers of ten, rounding or truncating to fixed decimals,
 * formatting with thousands separators or as CNY currency, and checking strings for digits. The
 * methods share no state, and most parse input with new BigDecimal, so non-numeric text throws
 * NumberFormatException.
 */
package com.garlelio.commonlib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtils {

    /**
     * Picks the lower bound of the adjacent pair d[i], d[i+1] enclosing a, or the upper bound when
     * a equals it; later matches overwrite earlier ones. With d = [0, 10, 20]: a = 15 gives 10, a
     * = 10 gives 10, a = 20 gives 20; a = 25 matches no pair and falls back to the last element,
     * and an empty list gives 0.
     */
    public static int getPosInts(int a, List<Integer> d){
        int div = -1;
        for(int i=0; i<d.size()-1; i++){
            if(a>=d.get(i) && a<=d.get(i+1)){
                if(a==d.get(i+1)){
                    div = d.get(i+1);
                } else {
                    div = d.get(i);
                }
            }
        }
        if(div<0){
            if(d!=null&&d.size()>0) {
                div = d.get(d.size()-1);
            } else {
                div = 0;
            }

        }
        return div;
    }


    /**
     * ETH差分
     */
    public static final String Big_DECIMAL_DIF = "1000000000000";

    public static String getEthDif(String price) {
        String ethBack = DecimalUntils.BigToString(DecimalUntils.bigDecimalDivide(price, Big_DECIMAL_DIF, 2));
        return DecimalUntils.numberFormatterTwo(new BigDecimal(ethBack));
    }

    /**
     * ETH转换
     */
    public static final String Big_DECIMAL = "1000000000000000000";

    /**
     * The quotient at scale 8 from DecimalUntils is parsed again with new BigDecimal before
     * formatting, so it must come back as plain numeric text.
     */
    public static String getETHNum(String price) {
        String ethBack = DecimalUntils.BigToString(DecimalUntils.bigDecimalDivide(price, Big_DECIMAL, 8));
        return DecimalUntils.numberFormatterToFinance(new BigDecimal(ethBack));
    }

    /**
     * GWei转换
     */
    public static final String Big_DECIMAL_GWEI = "1000000000";

    public static String getGweiNum(String price) {
        String ethBack = DecimalUntils.BigToString(DecimalUntils.bigDecimalDivide(price, Big_DECIMAL_GWEI, 8));
        return DecimalUntils.numberFormatterToFinance(new BigDecimal(ethBack));
    }

    /**
     * 判断是否数字
     */
    public static boolean isInteger(String args) {
        // The digit run may be empty, so "", "+" and "-" also match.
        String regEx1 = "^[-\\+]?[\\d]*$";
        Pattern pat = Pattern.compile(regEx1);
        Matcher mat = pat.matcher(args);
        return mat.matches();
    }

    /**
     * Rounds half up at the ninth fraction digit to exactly eight decimals, or right-pads shorter
     * fractions with zeros ("1.5" gives "1.50000000"); text without a dot is returned unchanged
     * and empty input gives "0.00000000".
     */
    public static String getDecimal8(String in){
        if(TextUtils.isEmpty(in)) {
            return "0.00000000";
        }

        String back = in;
        String[] split = in.split("\\.");
        if(split.length < 2) {
            back = in;
        } else {
            if(split[1].length() > 8){
                //进位
                int i8 = Integer.parseInt(split[1].substring(0, 8));
                int i9 = Integer.parseInt(String.valueOf(split[1].charAt(8)));
                if(i9 >= 5) {
                    i8++;
                }
                split[1] = i8 + "";
                if(split[1].length() <= 8){
                    int lenght = split[1].length();
                    for(int i = 0; i < 8 - lenght; i++){
                        split[1] = "0" + split[1];
                    }
                    back = split[0] + "." + split[1];
                } else {
                    split[1] = "00000000";
                    split[0] = (split[0].startsWith("-") ? Integer.parseInt(split[0]) - 1 : Integer.parseInt(split[0]) + 1) + "";
                    back = split[0] + "." + split[1];
                }

            } else {
                int lenght = split[1].length();
                for(int i = 0; i < 8 - lenght; i++){
                    split[1] = split[1] + "0";
                }
                back = split[0] + "." + split[1];
            }
        }
        return back;
    }

    /**
     * 格式化，保留8位，千分位逗号
     */
    public static String numberFormatterEight(BigDecimal money) {
        // Groups thousands and keeps up to eight fraction digits with DecimalFormat's default
        // half-even rounding, dropping trailing zeros: 1234567.5 gives "1,234,567.5"; separators
        // follow the default locale.
        NumberFormat nf = new DecimalFormat("#,###.########");
        if (nf.format(money).equals("0")) {
            return "0";
        }
        return nf.format(money);
    }

    /**
     * 格式化，保留2位，千分位逗号
     */
    public static String numberFormatterTwo(BigDecimal money) {
        NumberFormat nf = new DecimalFormat("#,###.##");
        if (nf.format(money).equals("0")) {
            return "0";
        }
        return nf.format(money);
    }

    public static String numberFormatterTwo_no(BigDecimal money) {
        // Always prints two fraction digits, without grouping or a forced integer digit: 0.5 gives
        // ".50" and 12.345 gives "12.34" under half-even rounding.
        NumberFormat nf = new DecimalFormat(".00");
        return nf.format(money);
    }

    /**
     * 转人民币格式
     */
    public static String getMoneyType(String money) {
        // With the CHINA currency instance "1234.5" gives "¥1,234.50".
        NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.CHINA);
        if (StringUtils.isEmpty(money)) return "";
        money = nf.format(new BigDecimal(money));
        return money;
    }

    /**
     * 验证是否全数字
     */
    public static boolean isDigits(String args) {
        String regex = "[0-9]*";
        return Pattern.compile(regex).matcher(args).matches();
    }

    /**
     * 逐字符验证是否全为数字
     */
    public static boolean isNumeric(String str) {
        // Character.isDigit also accepts non-ASCII Unicode digits, an empty string returns true,
        // and each character is printed to standard output as it is checked.
        for (int i = 0; i < str.length(); i++) {

            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * BigDecimal转String
     */
    public static String BigToString(String bigDecimal, int p) {
        // Truncates toward zero to p places, strips trailing zeros and prints without exponent:
        // "1.234567899" with p = 8 gives "1.23456789", "2.50" gives "2.5", "100" stays "100". Zero
        // and empty input both return "0" before any scaling.
        if (StringUtils.isEmpty(bigDecimal)) {
            return "0";
        }
        BigDecimal bigDecimal1 = new BigDecimal(bigDecimal);
        if (bigDecimal1.compareTo(new BigDecimal("0")) == 0) {
            return "0";
        } else {
            bigDecimal1 = bigDecimal1.setScale(p, BigDecimal.ROUND_DOWN).stripTrailingZeros();
        }
        return bigDecimal1.toPlainString();
    }

    public static String BigToString(String bigDecimal) {
        return BigToString(bigDecimal, 8);
    }

    /**
     * String转BigDecimal
     */
    public static BigDecimal StringToBig(String bigDecimal) {
        return new BigDecimal(bigDecimal);
    }

    /**
     * 大数运算，BigInteger转BigDecimal
     */
    public static BigDecimal bigIntegerToBigDecimal(BigInteger value1, BigInteger value2, int digit) {
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // Rounds half up to digit places; a zero divisor throws ArithmeticException.
        return b1.divide(b2, digit, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 大数运算，两个BigDecimal相除，digit：保留小数点位数
     */
    public static BigDecimal bigDecimalToBigDecimal(BigDecimal value1, BigDecimal value2, int digit) {
        return value1.divide(value2, digit, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 大数运算，两个BigDecimal相加
     */
    public static BigDecimal bigDecimalAdd(BigDecimal value1, BigDecimal value2) {
        return value1.add(value2);
    }

    public static BigDecimal bigDecimalSubtract(BigDecimal value1, BigDecimal value2) {
        return value1.subtract(value2);
    }

    public static BigDecimal bigDecimalMultiply(BigDecimal value1, BigDecimal value2) {
        BigDecimal b = new BigDecimal(0);
        // A null operand makes multiply throw NullPointerException, which is swallowed so the
        // result stays zero.
        try {
            b = value1.multiply(value2);
        } catch (NullPointerException e) {

        }
        return b;
    }

    public static int bigDecimalCompareTo(BigDecimal value1, BigDecimal value2) {
        return value1.compareTo(value2);
    }

    /**
     * 大数运算
     */
    public static BigInteger bigIntegerMultiply(BigInteger value1, BigInteger value2) {
        return value1.multiply(value2);
    }

    public static String formatDouble(String value, int num, boolean isMaxUp) {
        String pp = StringUtils.isEmpty(value) ? "0" : value;
        BigDecimal b = new BigDecimal(pp);
        // isMaxUp selects half-up rounding, otherwise truncation: "1.235" at 2 places gives "1.24"
        // or "1.23". Trailing zeros are kept ("1" gives "1.00").
        return b.setScale(num, isMaxUp ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_DOWN).toPlainString();
    }

    public static boolean equality(String a, String b) {
        BigDecimal aBig = new BigDecimal(a);
        BigDecimal bBig = new BigDecimal(b);
        // compareTo ignores scale, so "1.0" and "1.00" count as equal, unlike BigDecimal.equals.
        boolean result = aBig.compareTo(bBig) == 0;
        return result;
    }

    /**
     * 两个double数相乘
     */
    public static double mul(double v1, double v2) {
        // Double.toString yields the shortest decimal form, so mul(0.1, 3) returns 0.3 where plain
        // double arithmetic gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * double相除，scale：保留小数点位数
     */
    public static double div(double v1, double v2, int scale) {
        // Only negative scales are rejected; a zero divisor still throws ArithmeticException from
        // divide.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


}
