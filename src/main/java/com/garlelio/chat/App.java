package com.garlelio.chat;

import android.app.Application;
import android.content.Context;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.garlelio.commonlib.utils.Utils;

import io.rong.imageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps its context for the code that has none of its own.
 */
public class App extends Application {
    public static Context mContext;
    /** The liveness actions of the face check, set by FaceVerificationActivity. */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    /** Whether the face check asks its actions in random order. */
    public static boolean isLivenessRandom = false;
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Utils.init(this);
    }

    /** How the IM kit's image loader shows friends' avatars. */
    public static DisplayImageOptions getOptions() {
        return OPTIONS;
    }
}
