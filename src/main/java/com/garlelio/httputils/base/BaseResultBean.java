package com.garlelio.httputils.base;

/**
 * The envelope of every answer of the app's server: returnCode 0 is success, returnMsg says why
 * not, data holds the result.
 */
public class BaseResultBean<T> {
    private int returnCode;
    private String returnMsg;
    private T data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public T getData() {
        return data;
    }
}
