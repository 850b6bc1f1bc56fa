/*
 * Callback carrying either a T result or an int code with message.
 */
package com.garlelio.httputils.base;

public interface OnHttpCallBack<T> {
    void onSuccessful(T any);

    void onFaild(int code, String msg);
}
