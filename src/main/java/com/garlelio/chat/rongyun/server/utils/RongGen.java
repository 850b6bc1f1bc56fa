package com.garlelio.chat.rongyun.server.utils;

import android.content.Context;

import io.rong.imlib.RongIMClient;

/**
 * Reads the IM state of this device: the id of the user connected to the IM service.
 */
public class RongGen {

    private static final RongGen instance = new RongGen();

    public static RongGen getInstance(Context context) {
        return instance;
    }

    /**
     * Null while no user is connected.
     */
    public String getUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }
}
