package com.garlelio.commonlib.utils;

import android.app.Application;

/**
 * Holds the application, set once at start, for code that has no context of its own.
 */
public class Utils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
