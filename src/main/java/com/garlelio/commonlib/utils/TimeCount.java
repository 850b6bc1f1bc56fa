/*
 * Wraps CountDownTimer so that a callback, settable at any time, receives each tick and the
 * finish; while none is set, those events are dropped. A static helper turns remaining
 * milliseconds into a clock string.
 */
package com.garlelio.commonlib.utils;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * 倒计时：每个间隔和结束时回调 TimeCountCallback
 */
public class TimeCount extends CountDownTimer {

    private TimeCountCallback countCallback;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 回调间隔（毫秒）
     */
    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setCountCallback(TimeCountCallback countCallback) {
        this.countCallback = countCallback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (countCallback != null) {
            countCallback.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (countCallback != null) {
            countCallback.onFinish();
        }
    }

    /**
     * 毫秒转 "mm:ss"，满一小时为 "H:mm:ss"，如 65000 为 "01:05"
     */
    public static String convertTimeToString(long millis) {
        // Negative input counts as zero, and division floors, so 999 gives "00:00"; 3725000 is
        // 3725 seconds, that is 1 h 2 min 5 s, giving "1:02:05".
        long totalSeconds = Math.max(millis, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public interface TimeCountCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
