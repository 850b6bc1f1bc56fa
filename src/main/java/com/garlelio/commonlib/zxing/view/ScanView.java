/*
 * Draws the scanning overlay: a shaded screen with a transparent square frame, coloured corner
 * brackets and a line bitmap sweeping down inside the frame. Frame size and top come from
 * attributes or setters; updateScanFrameSize clamps the size to the screen and derives the other
 * edges, and calculateScanSpeed turns the sweep duration into a per-frame step. Each onDraw paints
 * the overlay, moves the line by that step and schedules a redraw of the frame area 30 ms later,
 * so the animation runs for as long as the view is drawn.
 */
package com.garlelio.commonlib.zxing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.garlelio.commonlib.R;

/**
 * 扫描二维码或条形码的 View 界面
 *
 */
public final class ScanView extends View {

    /**
     * Milliseconds between animation frames; used both for the redraw delay and to work out the
     * frame count in calculateScanSpeed.
     */
    private final int ANIMATION_DELAY = 30;//每一帧之间的间隔时间
    //阴影颜色
    private int mBackgroundColor;
    //扫描框距离顶部的距离
    private int mScanFrameTop = 300;
    //正方形的尺寸
    private int mScanFrameSize = 720;
    //每帧的距离
    private int mDistanceEachInvalidate;
    //扫码线扫过一遍的时长
    private int mDuration = 3000;
    private Paint mPaint;
    //扫码线
    private Bitmap mScanLine;

    /**
     * Derived by updateScanFrameSize from mScanFrameSize, mScanFrameTop and the screen width;
     * every setter that changes size or top recomputes them.
     */
    private int mScanFrameLeft;
    private int mScanFrameRight;
    private int mScanFrameBottom;

    private int mCornerColor = 0;
    private int mCornerWidth = 2;
    private int mCornerLength = 50;

    public ScanView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        mPaint = new Paint();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ScanView);
        mScanFrameSize = typedArray.getDimensionPixelSize(R.styleable.ScanView_scan_size, 500);
        mScanFrameTop = typedArray.getDimensionPixelSize(R.styleable.ScanView_scan_margin_top, 100);
        mScanLine = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(R.styleable.ScanView_scan_line, R.mipmap.com_scan_light));
        // The attribute default of 2000 ms replaces the field's initial 3000.
        mDuration = typedArray.getInt(R.styleable.ScanView_scan_duration, 2000);
        mBackgroundColor = typedArray.getColor(R.styleable.ScanView_scan_background, Color.parseColor("#60000000"));
        mCornerColor = typedArray.getColor(R.styleable.ScanView_scan_corner_color, Color.parseColor("#FF541B"));
        mCornerLength = typedArray.getDimensionPixelSize(R.styleable.ScanView_scan_corner_length, 50);
        mCornerWidth = typedArray.getDimensionPixelSize(R.styleable.ScanView_scan_corner_width, 2);
        typedArray.recycle();

        // Edges have to be known before the speed, since the speed uses the clamped size.
        updateScanFrameSize();
        calculateScanSpeed();
    }

    public void setCornerLength(int cornerLength) {
        this.mCornerLength = cornerLength;
        invalidate();
    }

    public void setCornerWidth(int cornerWidth) {
        this.mCornerWidth = cornerWidth;
        invalidate();
    }

    public void setCornerColor(int cornerColor) {
        this.mCornerColor = cornerColor;
        invalidate();
    }

    /**
     * 设置扫描线
     *
     * @param scanLightResId
     */
    public void setScanLineResource(int scanLightResId) {
        // The old bitmap is recycled before decoding the new one, so only one line bitmap is held
        // at a time.
        if (mScanLine != null && !mScanLine.isRecycled()) {
            mScanLine.recycle();
        }
        mScanLine = BitmapFactory.decodeResource(getResources(), scanLightResId);
        invalidate();
    }

    /**
     * 设置剩余阴影颜色
     *
     * @param backgroundShadow
     */
    public void setBackgroundShadow(int backgroundShadow) {
        this.mBackgroundColor = backgroundShadow;
        invalidate();
    }

    /**
     * 设置顶部间距离
     *
     * @param scanFrameTop
     */
    public void setScanFrameTop(int scanFrameTop) {
        this.mScanFrameTop = scanFrameTop;
        updateScanFrameSize();
        invalidate();
    }

    /**
     * 设置扫描框的宽度 和高度
     *
     * @param scanFrameSize
     */
    public void setScanFrameSize(int scanFrameSize) {
        this.mScanFrameSize = scanFrameSize;
        updateScanFrameSize();
        calculateScanSpeed();
        invalidate();
    }

    /**
     * 其他属性变化需要的预先计算
     */
    private void updateScanFrameSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Clamps the frame to the shorter screen side: on a 1080x1920 portrait screen a requested
        // size of 1200 becomes 1080.
        if (screenWidth > screenHeight) {
            if (screenHeight < mScanFrameSize) {
                mScanFrameSize = screenHeight;
            }
        } else {
            if (screenWidth < mScanFrameSize) {
                mScanFrameSize = screenWidth;
            }
        }

        // Centred on the screen width, not the view width: size 500 on a 1080 px wide screen gives
        // left 290 and right 790; with top 100 the bottom is 600.
        mScanFrameLeft = (screenWidth - mScanFrameSize) / 2;
        mScanFrameRight = mScanFrameLeft + mScanFrameSize;
        mScanFrameBottom = mScanFrameTop + mScanFrameSize;
    }

    /**
     * 计算扫描速度
     */
    private void calculateScanSpeed() {
        // With a 2000 ms duration this is 66 frames, and a 500 px frame gives a step of 500/66 = 7
        // px per frame; integer division means a frame smaller than the frame count gives a step
        // of 0.
        int totalFrames = mDuration / ANIMATION_DELAY;
        if (totalFrames <= 0) {
            totalFrames = 1;
        }
        mDistanceEachInvalidate = mScanFrameSize / totalFrames;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawScanBackground(canvas);
        drawScanLight(canvas);
        // Only the frame rectangle is invalidated, 30 ms later, which keeps the sweep animating
        // without a full redraw.
        postInvalidateDelayed(ANIMATION_DELAY, mScanFrameLeft, mScanFrameTop, mScanFrameRight, mScanFrameBottom);
    }

    /**
     * 画出背景的阴影，以及边角框
     */
    private void drawScanBackground(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        mPaint.setColor(mBackgroundColor);
        // Four shaded bands (top, left strip, right strip, bottom) cover everything but the frame,
        // leaving the square clear.
        canvas.drawRect(0, 0, width, mScanFrameTop, mPaint);
        canvas.drawRect(0, mScanFrameTop, mScanFrameLeft, mScanFrameBottom, mPaint);
        canvas.drawRect(mScanFrameRight, mScanFrameTop, width, mScanFrameBottom, mPaint);
        canvas.drawRect(0, mScanFrameBottom, width, height, mPaint);

        mPaint.setColor(mCornerColor);
        // Each corner gets a vertical and a horizontal bar, mCornerLength long and mCornerWidth
        // thick, drawn inside the frame edges.
        canvas.drawRect(mScanFrameLeft, mScanFrameTop, mScanFrameLeft + mCornerWidth, mScanFrameTop + mCornerLength, mPaint);
        canvas.drawRect(mScanFrameLeft, mScanFrameTop, mScanFrameLeft + mCornerLength, mScanFrameTop + mCornerWidth, mPaint);
        canvas.drawRect(mScanFrameRight - mCornerWidth, mScanFrameTop, mScanFrameRight, mScanFrameTop + mCornerLength, mPaint);
        canvas.drawRect(mScanFrameRight - mCornerLength, mScanFrameTop, mScanFrameRight, mScanFrameTop + mCornerWidth, mPaint);
        canvas.drawRect(mScanFrameLeft, mScanFrameBottom - mCornerLength, mScanFrameLeft + mCornerWidth, mScanFrameBottom, mPaint);
        canvas.drawRect(mScanFrameLeft, mScanFrameBottom - mCornerWidth, mScanFrameLeft + mCornerLength, mScanFrameBottom, mPaint);
        canvas.drawRect(mScanFrameRight - mCornerWidth, mScanFrameBottom - mCornerLength, mScanFrameRight, mScanFrameBottom, mPaint);
        canvas.drawRect(mScanFrameRight - mCornerLength, mScanFrameBottom - mCornerWidth, mScanFrameRight, mScanFrameBottom, mPaint);
    }
    /**
     * Line position kept across draws; 0 means not yet placed.
     */
    private int scanLineTop;
    /**
     * 画出扫描线
     */
    private void drawScanLight(Canvas canvas) {
        // On the first draw the line starts at the frame top.
        if (scanLineTop == 0) {
            scanLineTop = mScanFrameTop;
        }
        // The line is 30 px tall, so it wraps back to the top once its top reaches 30 px above the
        // bottom: with top 100 and bottom 600 it wraps at 570 or more.
        if (scanLineTop >= mScanFrameBottom - 30) {
            scanLineTop = mScanFrameTop;
        } else {
            scanLineTop += mDistanceEachInvalidate;
        }
        Rect scanRect = new Rect(mScanFrameLeft, scanLineTop, mScanFrameRight, scanLineTop + 30);
        // A null source rectangle scales the whole bitmap into the frame-wide, 30 px tall strip.
        canvas.drawBitmap(mScanLine, null, scanRect, mPaint);
    }
}
