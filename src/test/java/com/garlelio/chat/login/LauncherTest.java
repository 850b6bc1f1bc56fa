/*
 * Checks that the app's launcher entry resolves to LoginActivity and that the screen it opens
 * shows its phone, password and login fields and the register link.
 */
package com.garlelio.chat.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.ui.login.LoginActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LauncherTest extends AppTest {
    @Test
    public void launcherIsTheLoginScreenWithItsFields() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The query is limited to this app's package, so only its own launcher activities can
        // match; just the first match is checked.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(LoginActivity.class.getName(), launchers.get(0).activityInfo.name);

        // The activity is built with the same launcher intent the query resolved.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, main).setup().get();
        for (int id : new int[]{R.id.et_input_phone_number, R.id.et_input_pwd, R.id.btn_login}) {
            assertTrue(login.findViewById(id).isShown());
        }
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_register).getVisibility());
    }
}
