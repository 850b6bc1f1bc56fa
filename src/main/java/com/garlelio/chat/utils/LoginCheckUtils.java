package com.garlelio.chat.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.ui.login.LoginActivity;

/**
 * Guards actions that need a signed-in user.
 */
public class LoginCheckUtils {

    /**
     * True when a session is stored; otherwise opens the login screen and returns false.
     */
    public static boolean checkLoginAndJump(Activity activity) {
        if (!TextUtils.isEmpty(UserConfig.getInstance().getToken())) {
            return true;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }
}
