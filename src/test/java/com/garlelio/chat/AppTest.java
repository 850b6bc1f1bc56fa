package com.garlelio.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.login.LoginActivity;
import com.garlelio.commonlib.utils.EncryptUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.AppServer;

/**
 * Runs the app under Robolectric against the server stand-in, started once on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static AppServer server;
    private static int sPhone = 1000;

    /** The screens next() opened in this test: closed after it, so none polls on into the next test. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a screen the test itself closed
            }
        }
        OPENED.clear();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new AppServer(0);
            System.setProperty("garlelio.baseUrl", server.baseUrl());
        }
    }

    /** A phone number no test has used. */
    protected static synchronized String newPhone() {
        return "1380000" + (sPhone++);
    }

    /** An account that the server stand-in holds, with this password. */
    protected static AppServer.User addUser(String phone, String password) {
        return server.addUser(phone, EncryptUtils.encryptMD5ToString(password));
    }

    /** Runs the main looper until the condition holds (requests answer on real threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Waits for `from` to start an activity of that class, then opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        OPENED.add(controller);
        return controller.get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        assertNotNull(activity.findViewById(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the launcher, logs in as a new account and lands on the main screen. */
    protected static MainActivity loginAsNew(String password) {
        String phone = newPhone();
        addUser(phone, password);
        return login(phone, password);
    }

    protected static MainActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_input_phone_number, phone);
        type(login, R.id.et_input_pwd, password);
        click(login, R.id.btn_login);
        return next(login, MainActivity.class);
    }
}
