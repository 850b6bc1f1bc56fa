package com.garlelio.chat;

import android.app.Application;
import android.content.Context;

import com.garlelio.commonlib.utils.Utils;

/**
 * The application: keeps its context for the code that has none of its own.
 */
public class App extends Application {
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Utils.init(this);
    }
}
