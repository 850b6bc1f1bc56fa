/*
 * Sends debug and error lines under a single fixed tag.
 */
package com.garlelio.commonlib.utils;

import android.util.Log;

/**
 * Log lines under one tag; several values are joined with spaces.
 */
public class LogUtils {
    private static final String TAG = "garlelio";

    public static void d(Object... msg) {
        Log.d(TAG, join(msg));
    }

    public static void e(Object... msg) {
        Log.e(TAG, join(msg));
    }

    public static void json(String json) {
        Log.d(TAG, json);
    }

    private static String join(Object... msg) {
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            // Each value goes through String.valueOf, so null prints as "null"; the final trim
            // drops the last space, and ("a", 3) logs "a 3".
            sb.append(o).append(' ');
        }
        return sb.toString().trim();
    }
}
