/*
 * Covers the settings screen: logging out, and the update check on the about screen. openSettings
 * is the shared path from the main screen, and PasswordTest uses it too. The update test makes
 * AccountRoutes offer a newer release with a downloadable package. A finally block restores the
 * 1.0.5 answer, since AccountRoutes.latestApp is a static field that outlives the test.
 */
package com.garlelio.chat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.login.LoginActivity;
import com.garlelio.chat.ui.me.activity.AboutActivity;
import com.garlelio.chat.ui.me.activity.SettingActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.AppServer;

public class SettingTest extends AppTest {

    /** From the main screen: the me tab, then its settings entry. */
    static SettingActivity openSettings(MainActivity main) {
        // The settings row is on the me tab, so the tab is clicked first.
        click(main, R.id.tv_tab_me);
        click(main, R.id.rl_setting);
        return next(main, SettingActivity.class);
    }

    @Test
    public void logOutEndsTheSession() {
        String phone = newPhone();
        AppServer.User user = addUser(phone, "abc123");
        MainActivity main = login(phone, "abc123");
        SettingActivity setting = openSettings(main);
        // Logging out must clear the token on the server record and in UserConfig, open the login
        // screen, and finish both the main and settings screens.
        click(setting, R.id.tv_log_out);
        next(setting, LoginActivity.class);
        assertNull(user.token);
        assertTrue(TextUtils.isEmpty(UserConfig.getInstance().getToken()));
        assertTrue(main.isFinishing() && setting.isFinishing());
    }

    @Test
    public void aboutSaysNewestOrOffersTheUpdate() throws Exception {
        SettingActivity setting = openSettings(loginAsNew("abc123"));
        click(setting, R.id.rl_about);
        AboutActivity about = next(setting, AboutActivity.class);
        // Each round clicks again and reads the latest toast, so the wait ends only after some
        // click has produced the newest-version toast.
        waitUntil(() -> {
            about.findViewById(R.id.rl_check_updates).performClick();
            return "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast());
        });

        // The package body is plain bytes served under download/chat-1.0.6.apk on the server's
        // base URL, and latestApp points there as version 1.0.6.
        byte[] apk = "package 1.0.6".getBytes(StandardCharsets.UTF_8);
        AccountRoutes.DOWNLOADS.put("chat-1.0.6.apk", apk);
        AccountRoutes.latestApp = AccountRoutes.app("1.0.6", "修复若干问题", server.baseUrl() + "download/chat-1.0.6.apk");
        try {
            click(setting, R.id.rl_about);
            AboutActivity older = next(setting, AboutActivity.class);
            TextView version = older.findViewById(R.id.tv_version);
            // Once the check finishes, the version row shows the installed and the available
            // version together, here 1.0.5 and 1.0.6.
            waitUntil(() -> "V1.0.5 - V1.0.6".equals(version.getText().toString()));
            click(older, R.id.rl_check_updates);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("1.0.6版本升级说明", ((TextView) dialog.findViewById(R.id.tv_version_title)).getText().toString());
            assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
            // The commit button in the upgrade dialog starts the download of the URL from
            // latestApp.
            dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The file goes to the app's external downloads folder, or to the cache folder when
            // that is null.
            File file = new File(dir != null ? dir : RuntimeEnvironment.getApplication().getCacheDir(), "chat-1.0.6.apk");
            // Lengths are compared because the file exists while it is still being written, and
            // only the full 13 bytes mean it is complete.
            waitUntil(() -> file.length() == apk.length);
            assertEquals("package 1.0.6", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } finally {
            AccountRoutes.latestApp = AccountRoutes.app("1.0.5", "", "");
        }
    }
}
