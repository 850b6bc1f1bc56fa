package com.garlelio.commonlib.zxing.decoding;

import android.os.Handler;
import android.os.Message;

import com.garlelio.commonlib.R;
import com.garlelio.commonlib.zxing.QRCodeScanCallBack;
import com.garlelio.commonlib.zxing.camara.CameraManager;
import com.google.zxing.Result;

/**
 * 扫码流程（主线程）：启动解码线程和相机预览，把预览帧依次送去解码。A failed frame asks for the next one;
 * a success stops requesting frames and hands the result to the callback until restart_preview.
 * Must be created on the thread whose Looper serves the callback's getHandler(), i.e. the UI thread.
 */
public final class CaptureHandler extends Handler {

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final QRCodeScanCallBack qrCodeScanCallBack;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureHandler(QRCodeScanCallBack qrCodeScanCallBack) {
        this.qrCodeScanCallBack = qrCodeScanCallBack;
        decodeThread = new DecodeThread(qrCodeScanCallBack);
        decodeThread.start();
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            qrCodeScanCallBack.handleDecode((Result) message.obj);
        } else if (message.what == R.id.decode_failed) {
            // Try again with the next frame.
            if (state == State.PREVIEW) {
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        } else if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        }
    }

    /**
     * 停止预览和解码线程，返回前解码线程已结束
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        // Results of the last frame are dropped.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.restart_preview);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().startPreview();
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }
}
