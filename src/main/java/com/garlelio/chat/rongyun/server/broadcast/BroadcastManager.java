/*
 * Process-wide singleton that sends app-local broadcasts carrying only an action name.
 */
package com.garlelio.chat.rongyun.server.broadcast;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * App-local broadcasts by action name, over LocalBroadcastManager; receivers register there with
 * an IntentFilter of the action.
 */
public class BroadcastManager {

    private static BroadcastManager instance;

    private final LocalBroadcastManager mManager;

    private BroadcastManager(Context context) {
        // Keeping the application context stops the singleton from holding on to whichever
        // Activity first requested it.
        mManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    public void sendBroadcast(String action) {
        // The Intent has no extras, so receivers learn only which action fired.
        mManager.sendBroadcast(new Intent(action));
    }
}
