/*
 * Starts the user details screen from any Context, with the user's id put under the extra key
 * "FRIENDSID".
 */
package com.garlelio.chat.utils;

import android.content.Context;
import android.content.Intent;

import com.garlelio.chat.rongyun.ui.activity.UserDetailsActivity;

/**
 * Opens a user's details screen.
 */
public class JumpUserUtils {

    public static void jumpToUser(Context context, String userId) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("FRIENDSID", userId);
        context.startActivity(intent);
    }
}
