package com.garlelio.chat.rongyun.server.network.async;

import retrofit2.HttpException;

/**
 * The work of one request: doInBackground runs on a worker thread, onSuccess and onFailure on the
 * main thread.
 */
public interface OnDataListener {

    Object doInBackground(int requestId, String status) throws HttpException;

    void onSuccess(int requestId, Object result);

    void onFailure(int requestId, int requestCode, Object result);
}
