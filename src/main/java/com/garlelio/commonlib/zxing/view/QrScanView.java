/*
 * Combines a camera preview surface, a ScanView overlay and a flashlight button into one scanning
 * widget. The camera opens when the preview surface is created and closes when it is destroyed;
 * opening creates a CaptureHandler whose callback plays a beep and vibrates, then hands the Result
 * to the registered OnScanListener. reScan asks the capture handler to restart the preview after a
 * delay, closeCamera stops it, and release frees the beep player and the camera manager, to be
 * called from the page's onDestroy.
 */
package com.garlelio.commonlib.zxing.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.garlelio.commonlib.R;
import com.garlelio.commonlib.zxing.QRCodeScanCallBack;
import com.garlelio.commonlib.zxing.camara.CameraManager;
import com.garlelio.commonlib.zxing.decoding.CaptureHandler;

import java.io.IOException;

public class QrScanView extends RelativeLayout implements SurfaceHolder.Callback {

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; restartCamera uses it so the camera
     * is only opened onto a live surface.
     */
    private boolean mHasSurface = false;
    /**
     * Null until the camera opens successfully and again after closeCamera; reScan and the
     * callback's getHandler depend on this.
     */
    CaptureHandler mCaptureHandler;

    private RelativeLayout mTurnLightRv;
    private TextView mTurnLightTv;
    private ImageView mTurnLightIv;
    private SurfaceView mSurfaceView;
    private ScanView mScanView;//顶层view

    private static final long VIBRATE_DURATION = 200L;
    private static final float BEEP_VOLUME = 0.10f;

    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private OnScanListener mScanListener = null;
    private boolean vibrate;


    public QrScanView(Context context) {
        this(context, null);
    }

    public QrScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QrScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: initCamera calls CameraManager.init, which has to come before any
        // CameraManager.get use, and initView must run first so the surface and light views exist.
        initView(attrs);
        initCamera();
        initBeepSound();
    }

    private void initView(AttributeSet attrs) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.com_layout_qr_scan, this, true);
        mTurnLightRv = (RelativeLayout) view.findViewById(R.id.rv_turn_light);
        mTurnLightTv = (TextView) view.findViewById(R.id.tv_turn_light);
        mTurnLightIv = (ImageView) view.findViewById(R.id.iv_turn_light);
        mSurfaceView = (SurfaceView) view.findViewById(R.id.camera_view);
        mScanView = (ScanView) view.findViewById(R.id.scan_view);

        // These attributes are pushed into ScanView and override whatever ScanView read from its
        // own attributes; the defaults are raw pixel values, e.g. a 500 px frame 100 px from the
        // top.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.QrScanView);
        mScanView.setScanFrameSize(typedArray.getDimensionPixelSize(R.styleable.QrScanView_scanFrame_size, 500));
        mScanView.setScanFrameTop(typedArray.getDimensionPixelSize(R.styleable.QrScanView_scanFrame_margin_top, 100));
        mScanView.setScanLineResource(typedArray.getResourceId(R.styleable.QrScanView_scanFrame_line, R.mipmap.com_scan_light));
        mScanView.setBackgroundShadow(typedArray.getColor(R.styleable.QrScanView_scanFrame_background, Color.parseColor("#60000000")));
        mScanView.setCornerColor(typedArray.getColor(R.styleable.QrScanView_scanFrame_corner_color, Color.parseColor("#FF541B")));
        mScanView.setCornerLength(typedArray.getDimensionPixelSize(R.styleable.QrScanView_scanFrame_corner_length, 50));
        mScanView.setCornerWidth(typedArray.getDimensionPixelSize(R.styleable.QrScanView_scanFrame_corner_width, 2));
        // Only the top padding is set, placing the light button 350 px down by default.
        mTurnLightRv.setPadding(0, typedArray.getDimensionPixelSize(R.styleable.QrScanView_light_margin_top, 350), 0, 0);
        typedArray.recycle();
    }

    private void initCamera() {
        CameraManager.init(getContext());
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mTurnLightRv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text serves as the on/off state; it and the icon only change when
                // setFlashLight reports success, so a failed toggle leaves the button as it was.
                if ("轻触照亮".equals(mTurnLightTv.getText().toString())) {
                    if (CameraManager.get().setFlashLight(true)) {
                        mTurnLightTv.setText("轻触关闭");
                        mTurnLightIv.setImageResource(R.mipmap.com_turn_light_on);
                    }
                } else {
                    if (CameraManager.get().setFlashLight(false)) {
                        mTurnLightTv.setText("轻触照亮");
                        mTurnLightIv.setImageResource(R.mipmap.com_turn_light_off);
                    }
                }
            }
        });
    }

    /**
     * 回调接口：
     */
    public interface OnScanListener {
        void onDecodeSuccess(final Result result);
    }

    public void setOnScanListener(OnScanListener scanListener) {
        this.mScanListener = scanListener;
    }

    //////////////////////////
    //以下是摄像头打开关闭
    /////////////////////////

    private void openCamera(SurfaceHolder surfaceHolder) {
        try {
            // Any IOException or RuntimeException while opening returns early, leaving
            // mCaptureHandler null, so reScan does nothing until the camera opens.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // An existing handler is reused, so calling openCamera twice does not create a second
        // capture handler.
        if (mCaptureHandler == null) {
            mCaptureHandler = new CaptureHandler(new QRCodeScanCallBack() {
                @Override
                public void handleDecode(Result result) {
                    QrScanView.this.playBeepSoundAndVibrate();
                    if (mScanListener != null) {
                        mScanListener.onDecodeSuccess(result);
                    }
                }

                @Override
                public Handler getHandler() {
                    // Returns the field at call time, so after closeCamera clears it this yields
                    // null.
                    return mCaptureHandler;
                }
            });
        }
    }

    /**
     * 重新启动
     */
    public void restartCamera() {
        // Without a surface the call does nothing; surfaceCreated will open the camera later.
        if (mHasSurface) {
            openCamera(mSurfaceView.getHolder());
        }
    }

    /**
     * 只做Camera关闭 不释放
     */
    public void closeCamera() {
        if (mCaptureHandler != null) {
            // Nulling after quitting lets the next openCamera build a new handler.
            mCaptureHandler.quitSynchronously();
            mCaptureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    /**
     * 释放Camera，需要页面的onDestroy调用
     */
    public void release() {
        // The player is null when the ringer was not normal or preparing the beep failed.
        if (null != mediaPlayer) {
            mediaPlayer.release();
        }
        CameraManager.get().release();
    }

    //////////////////////////
    //以下是声音及震动
    /////////////////////////

    /**
     * 扫码后提示音设置
     */
    private void initBeepSound() {
        playBeep = true;
        AudioManager audioService = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Silent or vibrate ringer mode turns the beep off; vibration stays on in every case.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        vibrate = true;
        // The context is cast to Activity only when a player is built here, so in that case the
        // view must sit in an Activity or the cast throws.
        if (playBeep && mediaPlayer == null) {
            ((Activity) getContext()).setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Seeking back to 0 after each play lets the next start replay the beep from its
            // beginning.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.seekTo(0);
                }
            });

            AssetFileDescriptor beep = getResources().openRawResourceFd(R.raw.beep);
            try {
                // The descriptor is closed after the data source takes its offset and length;
                // BEEP_VOLUME sets both channels to a tenth of full volume.
                mediaPlayer.setDataSource(beep.getFileDescriptor(), beep.getStartOffset(), beep.getLength());
                beep.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A failed setup drops the player, so playBeepSoundAndVibrate skips the sound but
                // still vibrates.
                mediaPlayer = null;
            }
        }
    }

    /**
     * 扫码后提示音和震动
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * 扫码结束，1秒后再继续扫码
     */
    public void reScan() {
        // No handler means the camera is closed or failed to open, so there is nothing to restart.
        if (mCaptureHandler == null) {
            return;
        }
        Message message = new Message();
        message.what = R.id.restart_preview;
        // The capture handler receives restart_preview after 1000 ms, giving a one-second pause
        // before scanning resumes.
        mCaptureHandler.sendMessageDelayed(message, 1000);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from opening the camera twice.
        if (!this.mHasSurface) {
            this.mHasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag first keeps restartCamera from reopening onto the destroyed surface.
        this.mHasSurface = false;
        closeCamera();
    }




}
