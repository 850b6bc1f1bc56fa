/*
 * Runs decoding on its own thread: run prepares a Looper, creates the DecodeHandler on it and then
 * loops, while getHandler blocks callers until that handler exists.
 */
package com.garlelio.commonlib.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.garlelio.commonlib.zxing.QRCodeScanCallBack;

import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：在自己的 Looper 上运行 DecodeHandler
 */
final class DecodeThread extends Thread {

    private final QRCodeScanCallBack qrCodeScanCallBack;
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(QRCodeScanCallBack qrCodeScanCallBack) {
        this.qrCodeScanCallBack = qrCodeScanCallBack;
    }

    /**
     * Waits until run() has created the handler.
     */
    Handler getHandler() {
        try {
            // Released only after run creates the handler; on interrupt, the flag is restored and
            // the handler may still be null.
            handlerInitLatch.await();
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // Must come before the handler is created, since the handler binds to this thread's
        // Looper.
        Looper.prepare();
        handler = new DecodeHandler(qrCodeScanCallBack);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
