/*
 * Tests the me tab and the screens it opens, mostly by clicking through them and checking both the
 * views and the server's records for the same user. The shared helpers reach the tab and personal
 * details, read text, and handle dialogs: dialogWith waits for one to show, clickIn clicks inside
 * it, and payPassword fills the payment password dialog. A screen started for a result gets its
 * answer through deliver, which needs the request intent peeked before next takes the started
 * activity. Server state is set up or read through the user record and MeRoutes.profile, such as
 * the payment password, real name and bank card.
 */
package com.garlelio.chat.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.face.FaceLivenessExpActivity;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.login.ForgetPwdActivty;
import com.garlelio.chat.ui.me.activity.AccountSecurityActivity;
import com.garlelio.chat.ui.me.activity.BankCardActivity;
import com.garlelio.chat.ui.me.activity.CompileActivity;
import com.garlelio.chat.ui.me.activity.HeadPreviewActivity;
import com.garlelio.chat.ui.me.activity.PersonalDetailsActivity;
import com.garlelio.chat.ui.me.activity.authentication.CertificationActivity;
import com.garlelio.chat.ui.me.activity.authentication.CheckCertificationActivity;
import com.garlelio.chat.ui.me.activity.authentication.FaceVerificationActivity;
import com.garlelio.chat.ui.me.fragment.MeFragment;
import com.garlelio.commonlib.image.PhotoPickerActivity;
import com.garlelio.commonlib.utils.EncryptUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.MeRoutes;

/**
 * The me tab and what it opens: personal details and the QR card, nickname, head photo, account
 * security with real-name certification, and the payout bank card.
 */
public class MeTest extends AppTest {
    /**
     * The login password for the accounts made here, separate from the six-digit payment password.
     */
    private static final String PASSWORD = "abc12345";

    /**
     * Set by loginNew, or directly in the bank card test, to the account the test runs as.
     */
    private AppServer.User user;

    private MainActivity loginNew() {
        String phone = newPhone();
        user = addUser(phone, PASSWORD);
        return login(phone, PASSWORD);
    }

    /** The me tab's view, after clicking the tab. */
    private static View meTab(MainActivity main) {
        click(main, R.id.tv_tab_me);
        // The first MeFragment the manager lists is used; clicking the tab first ensures it is
        // there.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    private static PersonalDetailsActivity details(MainActivity main) {
        meTab(main).findViewById(R.id.llMyInfo).performClick();
        return next(main, PersonalDetailsActivity.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits for a showing dialog with a view of that id (the newest such one). */
    private static Dialog dialogWith(int id) {
        // A one-element array lets the lambda keep the dialog it found across polls.
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Later matches overwrite earlier ones, so when several showing dialogs hold the
                // id, the last one in getShownDialogs is returned.
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks a view of a dialog, past the screens' fast-click guard. */
    private static void clickIn(Dialog dialog, int id) {
        // Advancing the looper clock by a second puts the click outside the guard's window; the
        // idle afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the payment password into the PasswordDialog and confirms. */
    private static void payPassword(String password) {
        // The dialog is found by its password field, so any showing dialog that has that field is
        // used.
        Dialog dialog = dialogWith(R.id.et_pay_password);
        ((TextView) dialog.findViewById(R.id.et_pay_password)).setText(password);
        clickIn(dialog, R.id.tv_pay_confirm);
    }

    /** Hands an activity's result back to the one that started it, as the system does. */
    private static void deliver(Activity from, Activity to, Intent request) {
        // The result code and intent are whatever the finishing activity set; request must be the
        // intent that started it, so the receiver can match its request.
        ShadowActivity shadow = shadowOf(from);
        shadowOf(to).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void meTabShowsProfileAndDetailsShowQrCard() {
        MainActivity main = loginNew();
        View me = meTab(main);
        assertEquals(user.nickName, text(me, R.id.tv_name));
        assertTrue(text(me, R.id.tv_account).endsWith(" ID: " + user.uCode));
        assertNotNull("the layout's head stays", ((ImageView) me.findViewById(R.id.iv_header)).getDrawable());

        PersonalDetailsActivity details = details(main);
        assertEquals(user.uCode, text(details, R.id.tv_user_id));
        // The bank card status loads from the server, so the test waits for the not-set text.
        waitUntil(() -> "未设置".equals(text(details, R.id.tv_setting)));

        click(details, R.id.fl_qrcode);
        // The QR card is a PopupWindow, so it is read as the application shadow's latest popup
        // rather than from the activity's views.
        PopupWindow card = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(card.isShowing());
        assertEquals(user.nickName, text(card.getContentView(), R.id.tv_qr_name));
        assertNotNull(((ImageView) card.getContentView().findViewById(R.id.iv_qr_code)).getDrawable());
        // Pressing back dismisses the card.
        details.onBackPressed();
        assertFalse(card.isShowing());
    }

    @Test
    public void changeNickname() {
        MainActivity main = loginNew();
        PersonalDetailsActivity details = details(main);
        click(details, R.id.fl_nick_name);
        // Peeked without being removed, so next can still take CompileActivity while the intent
        // stays available for deliver.
        Intent request = shadowOf(details).peekNextStartedActivityForResult().intent;
        CompileActivity compile = next(details, CompileActivity.class);
        assertEquals(user.nickName, text(compile, R.id.et_compile));

        // Spaces alone count as empty, so the name is refused with a toast and nothing is saved.
        type(compile, R.id.et_compile, "   ");
        click(compile, R.id.tv_right);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        type(compile, R.id.et_compile, "小明");
        click(compile, R.id.tv_right);
        // The edit screen finishes once the server has accepted the name, so the server record
        // already holds it.
        waitUntil(compile::isFinishing);
        assertEquals("小明", user.nickName);
        // The details screen shows the new name only after it is handed the edit screen's result.
        deliver(compile, details, request);
        assertEquals("小明", text(details, R.id.tv_nickname));

        // After the pause and resume, the me tab shows the profile again, now with the new name.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小明", text(meTab(main), R.id.tv_name));
    }

    @Test
    public void changeHeadPhotoFromGallery() throws Exception {
        MainActivity main = loginNew();
        PersonalDetailsActivity details = details(main);
        click(details, R.id.fl_header);
        HeadPreviewActivity preview = next(details, HeadPreviewActivity.class);

        // The preview's right icon opens a source-choice dialog, and its local option leads to the
        // photo picker.
        click(preview, R.id.iv_right);
        clickIn(dialogWith(R.id.selectImage_from_local), R.id.selectImage_from_local);
        Intent pick = shadowOf(preview).peekNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = next(preview, PhotoPickerActivity.class);
        // The picker asks the gallery with ACTION_GET_CONTENT; getNextStartedActivityForResult
        // removes that intent from the started list.
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        // A 64x64 one-colour PNG written to the cache dir is what the gallery hands back, as a
        // file Uri.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1AAD19);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picker finishes once it has the picture, and its result then goes to the preview
        // through deliver.
        waitUntil(picker::isFinishing);
        deliver(picker, preview, pick);

        // Uploaded photos live under the server's base URL, the MeRoutes bucket and the user's id.
        String prefix = server.baseUrl() + MeRoutes.BUCKET + "/" + user.userId + "/";
        // the server holds the new photo, and the app keeps it once it has the answer
        waitUntil(() -> user.headPhoto.startsWith(prefix) && user.headPhoto.equals(UserConfig.getInstance().getHeadPhoto()));
        // Fetching the URL over HTTP shows that the server serves real bytes at that address, not
        // just the stored string.
        HttpURLConnection get = (HttpURLConnection) new URL(user.headPhoto).openConnection();
        assertEquals(200, get.getResponseCode());
        try (InputStream in = get.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /**
     * Real-name certification: the bank card row first sends the user to account security, the
     * form checks name and ID in the app, and the liveness check leads to a confirm screen.
     */
    @Test
    public void certifyRealNameWithFaceCheck() {
        MainActivity main = loginNew();
        PersonalDetailsActivity details = details(main);
        // The bank card needs the real name first: the dialog leads to account security.
        click(details, R.id.fl_bank_card);
        Dialog ask = dialogWith(R.id.com_dialog_right);
        assertEquals("请先完成实名认证", text(ask.getWindow().getDecorView(), R.id.com_dialog_title));
        clickIn(ask, R.id.com_dialog_right);
        AccountSecurityActivity security = next(details, AccountSecurityActivity.class);
        assertEquals(user.loginName, text(security, R.id.tv_phone_number));
        // A new account has no payment password, and tapping that row starts ForgetPwdActivty.
        assertEquals("未设置", text(security, R.id.tv_pay_pwd));
        waitUntil(() -> "未认证".equals(text(security, R.id.tv_authentication)));
        click(security, R.id.fl_pay_pwd);
        assertEquals(ForgetPwdActivty.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());

        click(security, R.id.fl_certification);
        CertificationActivity form = next(security, CertificationActivity.class);
        type(form, R.id.et_name, "张三abc");
        // The name field drops the latin letters as they are typed, so only the first two
        // characters remain.
        assertEquals("张三", text(form, R.id.et_name));
        type(form, R.id.et_idcard, "11010519491231");
        click(form, R.id.tv_face_verification);
        // A 14-character ID fails the app's own check, and no verify request reaches the server.
        assertEquals("身份证填写错误", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("/app/ucenter/verifyUserIdCard.do"));

        // An 18-character ID ending in X passes the check.
        type(form, R.id.et_idcard, "11010519491231002X");
        click(form, R.id.tv_face_verification);
        // Camera and storage permissions are granted before the face screens are reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FaceVerificationActivity face = next(form, FaceVerificationActivity.class);
        click(face, R.id.tv_to_verify);
        FaceLivenessExpActivity liveness = next(face, FaceLivenessExpActivity.class);
        Dialog passed = dialogWith(R.id.com_dialog_single);
        assertEquals("检测成功", text(passed.getWindow().getDecorView(), R.id.com_dialog_title));
        // By the time the success dialog shows, the server's profile already has authStatus 3.
        assertEquals(3, MeRoutes.profile(user).authStatus);
        clickIn(passed, R.id.com_dialog_single);

        CheckCertificationActivity check = next(liveness, CheckCertificationActivity.class);
        // The ID comes back masked: the first 4 and last 4 characters are kept, and the 10 between
        // become stars.
        waitUntil(() -> "1101**********002X".equals(text(check, R.id.tv_identity_card)));
        assertEquals("张三", text(check, R.id.tv_name));
        click(check, R.id.tv_confirm);
        AccountSecurityActivity after = next(check, AccountSecurityActivity.class);
        // Confirming opens a fresh account security screen, which shows the certified state.
        waitUntil(() -> "认证成功".equals(text(after, R.id.tv_authentication)));
    }

    /**
     * The account is prepared on the server as certified with a known payment password, so the
     * bank card row only asks for that password.
     */
    @Test
    public void addThenEditBankCardBehindThePaymentPassword() {
        String phone = newPhone();
        user = addUser(phone, PASSWORD);
        // The server holds the payment password as EncryptUtils' MD5 string of 123456, the digits
        // typed later.
        user.payPassword = EncryptUtils.encryptMD5ToString("123456");
        MeRoutes.Profile profile = MeRoutes.profile(user);
        profile.realName = "李四";
        profile.idCard = "110105194912310021";
        profile.authStatus = 3;
        MainActivity main = login(phone, PASSWORD);

        PersonalDetailsActivity details = details(main);
        waitUntil(() -> "未设置".equals(text(details, R.id.tv_setting)));
        click(details, R.id.fl_bank_card);
        payPassword("123456");
        BankCardActivity add = next(details, BankCardActivity.class);
        waitUntil(() -> "李四".equals(text(add, R.id.et_name)));
        // Submit stays disabled until the card fields are filled.
        assertFalse(add.findViewById(R.id.tv_submit).isEnabled());
        type(add, R.id.et_account, "6222000011112222");
        // The bank name field filters out the trailing exclamation mark as it is typed.
        type(add, R.id.et_open_bank, "中国银行!");
        type(add, R.id.et_branch_bank, "北京分行");
        assertEquals("中国银行", text(add, R.id.et_open_bank));
        click(add, R.id.tv_submit);
        waitUntil(add::isFinishing);
        // The card reaches the server's profile on submit, by the time the add screen finishes.
        assertEquals("6222000011112222", profile.bankCard.get("account"));

        PersonalDetailsActivity again = details(main);
        waitUntil(() -> "已设置".equals(text(again, R.id.tv_setting)));
        // With a card on file, the row opens the edit screen at once, and the payment password is
        // asked for at submit instead.
        click(again, R.id.fl_bank_card);
        BankCardActivity edit = next(again, BankCardActivity.class);
        waitUntil(() -> "北京分行".equals(text(edit, R.id.et_branch_bank)));
        type(edit, R.id.et_branch_bank, "上海分行");
        click(edit, R.id.tv_submit);
        // A wrong password leaves the stored card unchanged and shows an error dialog, whose right
        // button lets the user try again.
        payPassword("111111");
        Dialog wrong = dialogWith(R.id.com_dialog_right);
        assertEquals("支付密码错误，请重试", text(wrong.getWindow().getDecorView(), R.id.com_dialog_title));
        assertEquals("北京分行", profile.bankCard.get("branchBank"));
        clickIn(wrong, R.id.com_dialog_right);
        // The correct password then saves the edited branch.
        payPassword("123456");
        waitUntil(edit::isFinishing);
        assertEquals("上海分行", profile.bankCard.get("branchBank"));
    }
}
