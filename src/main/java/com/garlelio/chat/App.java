package com.garlelio.chat;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.garlelio.chat.rongyun.message.provider.RedPackageItemProvider;
import com.garlelio.chat.rongyun.message.provider.SystemTipsProvider;
import com.garlelio.chat.ui.me.activity.wallet.TransferAccountActivity;
import com.garlelio.commonlib.utils.Utils;

import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imkit.RongIM;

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
        RongIM.registerMessageTemplate(new RedPackageItemProvider());
        RongIM.registerMessageTemplate(new SystemTipsProvider());
        RongIM.registerConversationPlugin("转账", (activity, targetId) -> activity.startActivity(new Intent(activity,
                TransferAccountActivity.class).putExtra("payeeUserId", targetId).putExtra("transferType", 1)));
    }

    /** How the IM kit's image loader shows friends' avatars. */
    public static DisplayImageOptions getOptions() {
        return OPTIONS;
    }
}
