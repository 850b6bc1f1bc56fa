/*
 * Gives a view press feedback by halving its alpha while a finger is down and restoring full alpha
 * afterwards.
 */
package com.garlelio.commonlib.utils;

import android.view.MotionEvent;
import android.view.View;

public class SelectToolUtil {

    // 点击响应
    public static void setAlphaSelector(View v) {
        v.setAlpha(1f);
        v.setOnTouchListener(new View.OnTouchListener() {
            float lastPosX = -1;
            float lastPosY = -1;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastPosX = x;
                    lastPosY = y;
                    if (v.isClickable()) {
                        v.setAlpha(0.5f);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The view stays dimmed only while the pointer sits exactly where it went
                    // down; any movement, or an up or cancel event, restores full alpha.
                    if (lastPosY == y && lastPosX == x) {
                        v.setAlpha(0.5f);
                    } else {
                        v.setAlpha(1.0f);
                    }
                } else {
                    v.setAlpha(1.0f);
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        });
    }
}
