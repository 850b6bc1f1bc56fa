/*
 * Registers accounts on the registration screen reached from the login screen, reading the SMS
 * code from AccountRoutes under the REGIST flag. One test completes registration and then logs in.
 * The other submits mismatched passwords, a digits-only password and a wrong code, then checks the
 * server has no user for that phone.
 */
package com.garlelio.chat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.ui.login.LoginActivity;
import com.garlelio.chat.ui.login.RegisterActivity;
import com.garlelio.commonlib.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;

public class RegisterTest extends AppTest {

    private static RegisterActivity openRegister() {
        // Each call builds a new LoginActivity, so every test starts from its own login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        return next(login, RegisterActivity.class);
    }

    /** Sends the code to phone and waits for the countdown; returns the code the outbox holds. */
    private static String sendCode(RegisterActivity register, String phone) {
        type(register, R.id.et_input_phone_number, phone);
        click(register, R.id.rl_send_code);
        TextView send = register.findViewById(R.id.tv_send_code);
        waitUntil(() -> send.getText().toString().endsWith("秒后重新发送"));
        // Once the countdown runs, the send row must no longer be clickable.
        assertFalse(register.findViewById(R.id.rl_send_code).isClickable());
        return AccountRoutes.lastCode(phone, "REGIST");
    }

    /**
     * pwd and affirm differ only when a test wants the mismatch check; btn_register submits all
     * three fields.
     */
    private static void fill(RegisterActivity register, String code, String pwd, String affirm) {
        type(register, R.id.et_input_code, code);
        type(register, R.id.et_input_pwd, pwd);
        type(register, R.id.et_input_affirm_pwd, affirm);
        click(register, R.id.btn_register);
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        RegisterActivity register = openRegister();
        String phone = newPhone();
        fill(register, sendCode(register, phone), "abc123", "abc123");
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(EncryptUtils.encryptMD5ToString("abc123"), server.byLoginName(phone).password);
        login(phone, "abc123");
    }

    @Test
    public void aWrongCodeOrABadPasswordRegistersNobody() {
        RegisterActivity register = openRegister();
        String phone = newPhone();
        String code = sendCode(register, phone);
        fill(register, code, "abc123", "abc124");
        // The mismatch and format checks show their toasts at once, so no wait is needed: abc123
        // against abc124 fails the match, and 123456 has no letter.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fill(register, code, "123456", "123456");
        assertEquals("密码须为6-16位字母和数字的组合", ShadowToast.getTextOfLatestToast());
        // A code other than the real one: 000001 if the server sent 000000, otherwise 000000. This
        // rejection comes with the server's reply, hence the wait.
        fill(register, code.equals("000000") ? "000001" : "000000", "abc123", "abc123");
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three attempts may create the account, and the screen stays open for another
        // try.
        assertNull(server.byLoginName(phone));
        assertTrue(!register.isFinishing());
    }
}
