/*
 * Tests the gold-merchant screen reached from the trading hall. open logs in, goes there and waits
 * until the balance line ends in WPN. applies runs the whole application: conditions met, confirm
 * dialog, form fields, two pictures from the picker and one video from the camera. It then checks
 * TradeRoutes.APPLICATIONS and the WPN balance. The two application tests differ only in how the
 * camera answers, and MediaStand is registered under the media-store authority first so the app's
 * provider call has somewhere to go. answer and settle advance the main looper so that started
 * activities, results and dialogs are handled before the next step.
 */
package com.garlelio.chat.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.find.GoldMerchantsActivity;
import com.garlelio.chat.ui.find.LegalTenderDealActivity;
import com.garlelio.chat.ui.find.MerchantsApplyActivity;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.MeRoutes;
import standin.TradeRoutes;
import standin.WalletRoutes;

/**
 * The gold-merchant application from the trading hall: its conditions, and the application with
 * pictures and a video.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class GoldMerchantsTest extends AppTest {
    /**
     * Used both for addUser and for login, so the two match.
     */
    static final String PW = "abc12345";

    static GoldMerchantsActivity open(AppServer.User user) {
        MainActivity main = login(user.loginName, PW);
        click(main, R.id.tv_tab_discovery);
        click(main, R.id.rl_legal_tender);
        LegalTenderDealActivity hall = next(main, LegalTenderDealActivity.class);
        click(hall, R.id.tv_gold_merchants);
        GoldMerchantsActivity screen = next(hall, GoldMerchantsActivity.class);
        // Returns once the balance line ends with WPN, so callers read conditions shown after the
        // balance loaded.
        waitUntil(() -> text(screen, R.id.tv_money).endsWith("WPN"));
        return screen;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Runs main-looper tasks that fall due within the next 50 ms, such as a dialog posted by a
     * click.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Three bytes make the file non-empty; createTempFile adds a random part to each name, so two
     * calls give two distinct files.
     */
    static File file(String suffix) throws IOException {
        File file = File.createTempFile("proof", suffix);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /** Answers the activity that the screen started for a result. */
    static void answer(Activity screen, int resultCode, Intent data) {
        // One-element array, because the lambda can only assign through an effectively final
        // reference.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // Each found request is taken off the queue, so successive calls answer the picker first
        // and then the camera, in the order applies starts them.
        waitUntil(() -> (request[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        // Delivering through the request's own intent lets the result reach the request code it
        // was started with.
        shadowOf(screen).receiveResult(request[0].intent, resultCode, data);
        settle();
    }

    /** The device's media store, which scans the file that the camera is asked to record to. */
    public static class MediaStand extends ContentProvider {
        /** The file last scanned: the camera records into it through the address given back. */
        static File scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = new File(arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/video/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as created; query, getType, insert, delete and update below
            // return null or 0 for every request.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aUserMeetingTheConditionsApplies() throws IOException {
        applies(false);
    }

    @Test
    public void aClipTheCameraRecordsToTheGivenFileIsSent() throws IOException {
        applies(true);
    }

    /**
     * Applies with two pictures and a recorded video, which the camera returns as a file address,
     * or (toOutput) writes to the file it was given and returns without an intent.
     */
    static void applies(boolean toOutput) throws IOException {
        // Registered before the screens open, so the app's calls to the media-store authority
        // reach MediaStand.
        Robolectric.buildContentProvider(MediaStand.class).create(MediaStore.AUTHORITY);
        AppServer.User user = addUser(newPhone(), PW);
        // 120000 WPN is above the 100,000 that the other test's hint asks for; applying leaves
        // 20000, so 100000 is taken.
        WalletRoutes.credit(user.userId, "WPN", new BigDecimal("120000"));
        // authStatus 3 and a non-null bankCard are what the screen then shows as "已认证" and "已绑定".
        MeRoutes.profile(user).authStatus = 3;
        MeRoutes.profile(user).bankCard = new HashMap<>();
        GoldMerchantsActivity screen = open(user);
        // The apply button turns enabled only once the conditions have loaded, so the wait comes
        // before the checks.
        waitUntil(() -> screen.findViewById(R.id.tv_merchant_btn).isEnabled());
        assertEquals("已认证", text(screen, R.id.tv_name_btn));
        assertEquals("已绑定", text(screen, R.id.tv_bank_btn));

        click(screen, R.id.tv_merchant_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmbtn).performClick();
        MerchantsApplyActivity apply = next(screen, MerchantsApplyActivity.class);
        type(apply, R.id.et_username, "金牌老王");
        type(apply, R.id.et_phone, "13912345678");
        type(apply, R.id.et_wechat, "wang_123");
        type(apply, R.id.et_qq, "123456");
        type(apply, R.id.et_ownMoney, "500000");
        type(apply, R.id.et_putMoney, "200000");
        type(apply, R.id.et_introduceMoney, "长期持有数字资产");
        click(apply, R.id.imgBtn);
        ShadowDialog.getLatestDialog().findViewById(R.id.selectImage_from_local).performClick();
        ArrayList<ImageItem> pictures = new ArrayList<>();
        pictures.add(new ImageItem(file(".png").getPath()));
        pictures.add(new ImageItem(file(".png").getPath()));
        // Picker answer with result code 1004 and the two picture items under extra_result_items.
        answer(apply, 1004, new Intent().putExtra("extra_result_items", pictures));
        click(apply, R.id.video_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.Photograph).performClick();
        // With toOutput the camera writes into the file MediaStand last received and returns no
        // intent; otherwise it returns a file address as the intent data.
        if (toOutput) {
            // scanned is set only by MediaStand.call, so the app must have asked for the output
            // file by now; if not, it is null and toPath throws.
            Files.write(MediaStand.scanned.toPath(), new byte[]{1, 2, 3});
            answer(apply, Activity.RESULT_OK, null);
        } else {
            answer(apply, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(".mp4"))));
        }

        click(apply, R.id.tv_submit);

        waitUntil(() -> "申请提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // Success closes both the form and the merchant screen.
        assertTrue(apply.isFinishing() && screen.isFinishing());
        assertEquals("金牌老王", TradeRoutes.APPLICATIONS.get(user.userId).get("platformNick"));
        // The two pictures are stored as one comma-separated string.
        assertEquals(2, TradeRoutes.APPLICATIONS.get(user.userId).get("assetsImg").split(",").length);
        // compareTo ignores scale, so 20000 and 20000.00 both pass: 120000 − 100000 = 20000.
        assertEquals(0, new BigDecimal("20000").compareTo(WalletRoutes.balance(user.userId, "WPN")));
    }

    @Test
    public void withoutTheConditionsTheApplicationStaysClosed() {
        AppServer.User user = addUser(newPhone(), PW);
        // 5000 WPN is below the 100,000 named in the hint.
        WalletRoutes.credit(user.userId, "WPN", new BigDecimal("5000"));
        GoldMerchantsActivity screen = open(user);
        assertEquals("账户余额不足100,000WPN，请充值", text(screen, R.id.tv_money_hint));
        assertEquals("去认证", text(screen, R.id.tv_name_btn));
        // With the conditions unmet, the apply button stays disabled.
        assertFalse(screen.findViewById(R.id.tv_merchant_btn).isEnabled());

        // Binding a card before the real name asks for the certification first.
        click(screen, R.id.tv_bank_btn);
        // Settling lets the dialog posted by the click appear before it is read.
        settle();
        assertEquals("请先完成实名认证", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.garlelio.commonlib.R.id.com_dialog_title)).getText().toString());
    }
}
