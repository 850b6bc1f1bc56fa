/*
 * Tests login from both sides: the session the app stores after success, the screen staying put on
 * a wrong password or an empty field, and the return to login once the server stops accepting the
 * token. Because server.calls records each request, comparing its size before and after an action
 * shows whether anything was sent.
 */
package com.garlelio.chat.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.login.LoginActivity;
import com.garlelio.chat.ui.me.activity.PersonalDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

public class LoginTest extends AppTest {
    @Test
    public void aRegisteredUserLogsInAndReachesTheMainScreen() {
        String phone = newPhone();
        AppServer.User user = addUser(phone, "abc123");
        MainActivity main = login(phone, "abc123");
        // The stored session must hold exactly the id and token the server issued for this
        // account.
        assertEquals(user.userId, UserConfig.getInstance().getUserId());
        assertEquals(user.token, UserConfig.getInstance().getToken());
        // The message tab is the one selected when the main screen first opens.
        assertTrue(main.findViewById(R.id.tv_tab_message).isSelected());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        String phone = newPhone();
        addUser(phone, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_input_phone_number, phone);
        type(login, R.id.et_input_pwd, "wrong1");
        click(login, R.id.btn_login);
        // The toast is the server's own answer to the wrong password, so waiting on it shows that
        // the request went out and came back.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_input_phone_number, newPhone());
        // With the password left empty, the login button is not selected, and clicking it sends no
        // request and starts no screen.
        assertFalse(login.findViewById(R.id.btn_login).isSelected());
        int before = server.calls.size();
        click(login, R.id.btn_login);
        assertEquals(before, server.calls.size());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsSendsTheUserBackToLogin() {
        MainActivity main = loginAsNew("abc123");
        // Replacing the server's token for this user makes the token the app stored unknown to the
        // server.
        server.users.get(UserConfig.getInstance().getUserId()).token = "expired";
        click(main, R.id.tv_tab_me);
        main.findViewById(R.id.llMyInfo).performClick();
        PersonalDetailsActivity details = next(main, PersonalDetailsActivity.class);
        // Opening personal details sends a request with the stale token, and that screen then
        // starts LoginActivity.
        LoginActivity again = next(details, LoginActivity.class);
        assertEquals("", UserConfig.getInstance().getToken());
        // Both screens below login are finishing, and the stored token is cleared.
        assertTrue(details.isFinishing() && main.isFinishing());
        assertTrue(again.findViewById(R.id.btn_login).isShown());
    }
}
