/*
 * Owns the single camera used for scanning: openDriver opens and configures it and binds a preview
 * surface, startPreview and stopPreview bracket previewing, and each requestPreviewFrame arms a
 * one-shot callback that posts one raw frame to a handler. Every method that touches the camera
 * runs synchronized on the instance, and closeDriver releases the camera so that openDriver can
 * start again.
 */
package com.garlelio.commonlib.zxing.camara;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 相机管理（单例）：打开后置相机、竖屏预览、把预览帧（YUV byte[]）交给解码 Handler、闪光灯。
 * A requested frame goes to the handler as message.obj, with the preview width in arg1 and height
 * in arg2, in the camera's own (landscape) orientation.
 */
public final class CameraManager {

    /**
     * Created by init, so get returns null before init.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;
    /**
     * Target of the single pending frame request; null when none is pending.
     */
    private Handler previewHandler;
    private int previewMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Read and cleared together, so a request yields at most one message and the next
            // frame needs a new request.
            Handler handler = previewHandler;
            previewHandler = null;
            if (handler != null && cameraResolution != null) {
                handler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
            }
        }
    };

    public static void init(Context context) {
        if (cameraManager == null) {
            // The application context is kept so the singleton does not hold on to an activity.
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * 打开相机并把预览输出到 holder；已打开时只更换预览 surface
     *
     * @throws IOException 没有可用相机或无法设置预览
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Opens the first back-facing camera; null here means the device has none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back-facing camera");
            }
            configure(camera);
        }
        // Called on every open, so a recreated surface can be attached to a camera that stays
        // open.
        camera.setPreviewDisplay(holder);
    }

    private void configure(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The camera delivers landscape frames, so it is matched against the screen laid landscape.
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        Camera.Size best = findBestPreviewSize(parameters.getSupportedPreviewSizes(), screenLong, screenShort);
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // Some drivers reject a combination; the defaults still give a preview.
        }
        // Read back from the camera rather than taken from the chosen size, so a rejected
        // setParameters still yields the real frame size that frame messages carry.
        Camera.Size size = camera.getParameters().getPreviewSize();
        cameraResolution = new Point(size.width, size.height);
        // Rotates only the on-screen preview; frames still arrive in landscape.
        camera.setDisplayOrientation(90);
    }

    /**
     * 与屏幕宽高比最接近、且不大于屏幕的预览尺寸；同比例取面积大的
     */
    private static Camera.Size findBestPreviewSize(List<Camera.Size> sizes, int screenLong, int screenShort) {
        if (sizes == null) {
            return null;
        }
        // Both sides are taken long over short, so the orientation in which a size or the screen
        // is reported does not matter.
        float screenRatio = (float) screenLong / screenShort;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int longSide = Math.max(size.width, size.height);
            int shortSide = Math.min(size.width, size.height);
            // Sizes larger than the screen on either side are skipped; if all are, null is
            // returned and the camera keeps its default size.
            if (longSide > screenLong || shortSide > screenShort) {
                continue;
            }
            float diff = Math.abs((float) longSide / shortSide - screenRatio);
            // Ratio differences within 0.01 count as equal, and then the larger area wins: for a
            // 1920 x 1080 screen, 1280 x 720 and 1920 x 1080 both differ by 0, so 1920 x 1080 is
            // chosen, while 1440 x 1080 differs by about 0.44 and loses.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // The pending request is cancelled too, so no frame reaches a handler after preview
            // stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            previewing = false;
        }
    }

    /**
     * 请求下一帧预览，送到 handler，消息为 what
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        // Without an active preview, the request is ignored and no message arrives.
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            // A new request replaces any pending one; the camera calls back once and then drops
            // the callback.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * 由（已转为竖屏的）预览帧构建亮度源。The whole frame is searched, so a code anywhere in the
     * preview is found, whatever frame size the scan view draws.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // No crop and no mirroring: the rectangle covers the full width and height.
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }

    /**
     * 开关闪光灯（常亮）
     *
     * @return 是否切换成功
     */
    public synchronized boolean setFlashLight(boolean open) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = open ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported mode, or a camera that lists no modes, returns false without changing the
        // parameters.
        if (flashModes == null || !flashModes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            return false;
        }
        return true;
    }

    /**
     * 停止预览并关闭相机
     */
    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            // Nulling it lets a later openDriver open the camera again.
            camera = null;
        }
    }

    /**
     * 释放相机
     */
    public void release() {
        closeDriver();
    }
}
