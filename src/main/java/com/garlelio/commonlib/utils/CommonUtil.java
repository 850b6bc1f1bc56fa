package com.garlelio.commonlib.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class CommonUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}$");

    /**
     * 手机号：11位，1开头，第二位3-9
     */
    public static boolean checkPhoneNums(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 登录密码：6-16位，须同时含字母和数字，只能是字母和数字
     */
    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
