package com.garlelio.chat.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.me.activity.wallet.CurrencyActivity;
import com.garlelio.chat.ui.me.activity.wallet.DealRecordActivity;
import com.garlelio.chat.ui.me.activity.wallet.LooseChangeActivity;
import com.garlelio.chat.ui.me.activity.wallet.ScanActivity;
import com.garlelio.chat.ui.me.activity.wallet.WalletActivity;
import com.garlelio.chat.widget.PasswordDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.commonlib.utils.EncryptUtils;
import com.garlelio.commonlib.zxing.ZXingGenerater;
import com.garlelio.commonlib.zxing.camara.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/**
 * Helpers of the wallet's tests: accounts with a payment password, the way to the wallet, lists,
 * dialogs, and QR codes shown to the scanner's camera or read off a screen.
 */
abstract class WalletBase extends AppTest {
    static final String PASSWORD = "abc12345";
    static final String PAY = "123456";

    /** A new account whose payment password is PAY. */
    static AppServer.User newUser(String nickName) {
        AppServer.User user = addUser(newPhone(), PASSWORD);
        user.nickName = nickName;
        user.payPassword = EncryptUtils.encryptMD5ToString(PAY);
        return user;
    }

    static MainActivity login(AppServer.User user) {
        return login(user.loginName, PASSWORD);
    }

    /** The me tab's wallet entry. */
    static WalletActivity openWallet(MainActivity main) {
        click(main, R.id.tv_tab_me);
        click(main, R.id.rl_wallet);
        return next(main, WalletActivity.class);
    }

    /** The wallet up to one currency's screen: row index of the balances list. */
    static CurrencyActivity openCurrency(MainActivity main, int index) {
        WalletActivity wallet = openWallet(main);
        click(wallet, R.id.ll_loose_change);
        LooseChangeActivity change = next(wallet, LooseChangeActivity.class);
        clickRow(change, R.id.rv_currency, index);
        return next(change, CurrencyActivity.class);
    }

    /** The wallet's transfer records. */
    static DealRecordActivity openRecords(MainActivity main) {
        WalletActivity wallet = openWallet(main);
        click(wallet, R.id.ll_wallet_right);
        return next(wallet, DealRecordActivity.class);
    }

    /** The discovery tab's scanner, the camera permission granted. */
    static ScanActivity openScanner(MainActivity main) {
        grantCamera();
        click(main, R.id.tv_tab_discovery);
        click(main, R.id.rl_flicking);
        return next(main, ScanActivity.class);
    }

    /** The intent of the screen that from starts next. */
    static Intent nextIntent(Activity from) {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    static String started(Activity from) {
        return nextIntent(from).getComponent().getClassName();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Row index of a list, once the list holds it, scrolled into view. */
    static View row(RecyclerView list, int index) {
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > index);
        list.scrollToPosition(index);
        waitUntil(() -> list.findViewHolderForAdapterPosition(index) != null);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    static View row(Activity activity, int listId, int index) {
        return row((RecyclerView) activity.findViewById(listId), index);
    }

    /** Clicks row index of a list, as a user would, past the screens' fast-click guard. */
    static void clickRow(RecyclerView list, int index) {
        View row = row(list, index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickRow(Activity activity, int listId, int index) {
        clickRow((RecyclerView) activity.findViewById(listId), index);
    }

    static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The title of the CommonDialogFragment showing. */
    static String dialogTitle() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.garlelio.commonlib.R.id.com_dialog_title) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(com.garlelio.commonlib.R.id.com_dialog_title))
                .getText().toString();
    }

    /** The dialog of that class showing, once it shows. */
    static <T extends Dialog> T shown(Class<T> type) {
        Object[] found = new Object[1];
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Types the payment password into the PasswordDialog showing and confirms it. */
    static void payWith(String password) {
        PasswordDialog dialog = shown(PasswordDialog.class);
        ((TextView) dialog.findViewById(R.id.et_pay_password)).setText(password);
        dialog.findViewById(R.id.tv_pay_confirm).performClick();
    }

    /** A private field of a screen: to wait for what the screen has loaded. */
    static Object field(Object screen, String name) {
        try {
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the QR code an ImageView shows, once it shows one. */
    static String readCode(Activity activity, int id) throws Exception {
        ImageView view = activity.findViewById(id);
        waitUntil(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The camera permission granted, on a phone set silent. */
    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        silence();
    }

    /** A silent phone prepares no scanner beep, which fails: Robolectric's MediaPlayer shadow has no media info for its data source. */
    static void silence() {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /**
     * The device's part of a scan: the preview surface comes up and the camera delivers a preview
     * frame (its luminance plane) holding a QR code of text, made with ZXingGenerater.
     */
    static void showCode(Activity scan, String text) throws Exception {
        SurfaceView surface = scan.findViewById(com.garlelio.commonlib.R.id.camera_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        int side = Math.min(size.width, size.height) - 20;
        Bitmap code = ZXingGenerater.createQRCode(text, side, side, null);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                frame[(y + 10) * size.width + x + 10] = code.getPixel(x, y) == Color.BLACK ? 0 : (byte) 0xFF;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }
}
