package com.garlelio.commonlib.zxing;

import android.os.Handler;

import com.google.zxing.Result;

/**
 * 扫码回调：getHandler 接收解码线程的 decode_succeeded / decode_failed 消息，成功后 handleDecode 在该 Handler 的线程上执行。
 */
public interface QRCodeScanCallBack {

    void handleDecode(Result result);

    Handler getHandler();
}
