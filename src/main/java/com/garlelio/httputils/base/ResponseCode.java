/*
 * Integer status constants: only SUCCESS is zero, and the rest are distinct positive numbers.
 */
package com.garlelio.httputils.base;

/**
 * 网络请求状态相关
 */
public class ResponseCode {
    /**
     * 请求成功
     */
    public static final int SUCCESS = 0;
    public static final int TOKEN_INVALID = 999;
    public static final int ERROE_PASSWORD = 1009;
    public static final int NO_SET_PASSWORD = 1313;
    public static final int FORBIDDEN_INVALID = 991;
}
