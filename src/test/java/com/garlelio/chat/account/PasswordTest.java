/*
 * Drives the password screens with Robolectric: recovering a forgotten login password by SMS,
 * setting a payment password by SMS, and changing either password by entering the old one. Each
 * test reaches its screen by clicks, fills the fields through submit, and reads the SMS code from
 * AccountRoutes.lastCode instead of a device. Results are checked on the UI, through toasts and
 * screens finishing, and on the server's user record, where passwords are stored as MD5 strings
 * from EncryptUtils.
 */
package com.garlelio.chat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.login.AlterPasswordActivity;
import com.garlelio.chat.ui.login.ForgetPwdActivty;
import com.garlelio.chat.ui.login.LoginActivity;
import com.garlelio.chat.ui.me.activity.AccountSecurityActivity;
import com.garlelio.chat.ui.me.activity.SettingActivity;
import com.garlelio.commonlib.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.AppServer;

/**
 * Each test creates its own user under a fresh number from newPhone, except
 * setThePaymentPasswordBySms, which logs in through loginAsNew.
 */
public class PasswordTest extends AppTest {

    /** From the main screen: the me tab, settings, then account security. */
    static AccountSecurityActivity openSecurity(MainActivity main) {
        SettingActivity setting = SettingTest.openSettings(main);
        // next is asked for the activity that setting started, so the account security row must be
        // clicked first.
        click(setting, R.id.rl_account_security);
        return next(setting, AccountSecurityActivity.class);
    }

    /** Asks for a code, confirms the number in the dialog, waits for the countdown. */
    private static String sendCode(ForgetPwdActivty screen, String phone, String flag) {
        // Sending opens a confirmation dialog first, and its right button, found on the latest
        // dialog, confirms the number.
        click(screen, R.id.tv_send_code);
        ShadowDialog.getLatestDialog().findViewById(R.id.com_dialog_right).performClick();
        TextView send = screen.findViewById(R.id.tv_send_code);
        // The button text ends with the countdown suffix only once sending has gone through, so
        // this wait puts the lastCode lookup after the server has the code.
        waitUntil(() -> send.getText().toString().endsWith("秒后重新发送"));
        // flag picks which kind of code to read: FORGET for recovering the login password,
        // SETPAYVERIFY for the payment password.
        return AccountRoutes.lastCode(phone, flag);
    }

    /**
     * oldOrCode is the id of the first field: the SMS code on ForgetPwdActivty, the old password
     * on AlterPasswordActivity. The new password goes into both new fields so they agree, and
     * tv_right submits.
     */
    private static void submit(android.app.Activity screen, int oldOrCode, String first, String pwd) {
        type(screen, oldOrCode, first);
        type(screen, R.id.et_input_new_pwd, pwd);
        type(screen, R.id.et_input_affirm_pwd, pwd);
        click(screen, R.id.tv_right);
    }

    private static void toast(String text) {
        // Passes only when the latest toast equals text exactly, so an earlier toast with other
        // text does not end the wait.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resetAForgottenPasswordFromTheLauncher() {
        String phone = newPhone();
        addUser(phone, "old111");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivty forget = next(login, ForgetPwdActivty.class);
        type(forget, R.id.et_input_phone_number, phone);
        String code = sendCode(forget, phone, "FORGET");
        // This code always differs from the real one: if the server issued 999999, 000000 is sent,
        // otherwise 999999, so the wrong-code toast must follow.
        submit(forget, R.id.et_input_code, "999999".equals(code) ? "000000" : "999999", "new222");
        toast("验证码错误");
        // The same screen still accepts the right code after the rejected try, and it finishes on
        // success.
        submit(forget, R.id.et_input_code, code, "new222");
        waitUntil(forget::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // A fresh login screen checks both sides: the old password is now refused, and the login
        // helper must get in with the new one.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.et_input_phone_number, phone);
        type(again, R.id.et_input_pwd, "old111");
        click(again, R.id.btn_login);
        toast("账号或密码错误");
        login(phone, "new222");
    }

    @Test
    public void setThePaymentPasswordBySms() {
        MainActivity main = loginAsNew("abc123");
        // The phone is not chosen here, so it is read back from the session kept in UserConfig.
        String phone = UserConfig.getInstance().getPhoneNumber();
        AccountSecurityActivity security = openSecurity(main);
        click(security, R.id.fl_pay_pwd);
        ForgetPwdActivty set = next(security, ForgetPwdActivty.class);
        // Opened for the payment password, the same ForgetPwdActivty hides the phone row, and
        // sendCode is given the session's number.
        assertEquals(View.GONE, set.findViewById(R.id.ll_phone_number).getVisibility());
        submit(set, R.id.et_input_code, sendCode(set, phone, "SETPAYVERIFY"), "123456");
        waitUntil(set::isFinishing);
        // The server stores the MD5 string of the six digits, and UserConfig records "1" to show a
        // payment password is set.
        assertEquals(EncryptUtils.encryptMD5ToString("123456"), server.byLoginName(phone).payPassword);
        assertEquals("1", UserConfig.getInstance().getIsPaymentPassword());
    }

    @Test
    public void changeTheLoginPasswordWithTheOldOne() {
        String phone = newPhone();
        addUser(phone, "abc123");
        AccountSecurityActivity security = openSecurity(login(phone, "abc123"));
        click(security, R.id.fl_login_pwd);
        AlterPasswordActivity alter = next(security, AlterPasswordActivity.class);
        submit(alter, R.id.et_input_old_pwd, "abc999", "xyz789");
        toast("原密码错误");
        // A wrong old password leaves the screen open, so the second submit runs on the same
        // screen.
        assertFalse(alter.isFinishing());
        submit(alter, R.id.et_input_old_pwd, "abc123", "xyz789");
        waitUntil(alter::isFinishing);
        assertEquals(EncryptUtils.encryptMD5ToString("xyz789"), server.byLoginName(phone).password);
        // the login password says nothing of the payment password
        assertEquals("0", UserConfig.getInstance().getIsPaymentPassword());
    }

    @Test
    public void changeThePaymentPasswordWithTheOldOne() {
        String phone = newPhone();
        AppServer.User user = addUser(phone, "abc123");
        // Setting payPassword on the server record before login gives the account an existing
        // payment password to change.
        user.payPassword = EncryptUtils.encryptMD5ToString("123456");
        AccountSecurityActivity security = openSecurity(login(phone, "abc123"));
        click(security, R.id.fl_pay_pwd);
        AlterPasswordActivity alter = next(security, AlterPasswordActivity.class);
        // 654321 does not match the stored 123456, which gives the payment-specific error toast,
        // not the login one.
        submit(alter, R.id.et_input_old_pwd, "654321", "112233");
        toast("原支付密码错误");
        submit(alter, R.id.et_input_old_pwd, "123456", "112233");
        waitUntil(alter::isFinishing);
        // user is the record the server holds, as its change of payPassword before login shows, so
        // the new hash is read from it directly.
        assertEquals(EncryptUtils.encryptMD5ToString("112233"), user.payPassword);
    }
}
