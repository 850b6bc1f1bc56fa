/*
 * Watches every layout pass of a screen and reports the soft keyboard only when its shown state
 * flips. The report carries the height that the window's visible frame has lost.
 */
package com.garlelio.chat.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard of a screen comes up or goes down, from the height that the
 * window's visible frame loses.
 */
public class KeyboardControlMnanager {

    public static void observerKeyboardVisibleChange(Activity activity, OnKeyboardStateChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts as false, so no call is made while the keyboard stays hidden from the start.
            private boolean visible;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                decorView.getWindowVisibleDisplayFrame(frame);
                int screenHeight = decorView.getRootView().getHeight();
                int keyboardHeight = screenHeight - frame.bottom;
                // More than a quarter of the root view's height counts as a keyboard: with 2000 px
                // and a frame ending at 1200, the loss of 800 exceeds 500, so the keyboard counts
                // as shown.
                boolean nowVisible = keyboardHeight > screenHeight / 4;
                if (nowVisible != visible) {
                    visible = nowVisible;
                    listener.onKeyboardChange(keyboardHeight, nowVisible);
                }
            }
        });
    }

    public interface OnKeyboardStateChangeListener {
        void onKeyboardChange(int keyboardHeight, boolean isVisible);
    }
}
