// Stand-in for the device-bound face SDK's entry point: no licence or model to load, it only holds the FaceConfig.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {
    private static FaceSDKManager instance;

    private FaceConfig mFaceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
    }

    public FaceConfig getFaceConfig() {
        return mFaceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        mFaceConfig = config;
    }

    public static synchronized void release() {
        instance = null;
    }
}
