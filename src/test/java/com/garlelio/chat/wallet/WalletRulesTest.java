/*
 * Checks the guards around the wallet's flows rather than their successful paths. Each test sets
 * up users, balances or groups through WalletRoutes or FriendsRoutes, drives a screen, and asserts
 * on toasts, dialog titles, started intents or server balances. The withdrawal and payment tests
 * step through bad inputs in an order where each earlier check passes. They then enter a wrong
 * password and confirm that no balance moved. The scanner test opens a new scanner for each code,
 * and the records test checks both the empty view and a list longer than one screen.
 */
package com.garlelio.chat.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.rongyun.ui.activity.AddFriendDetailsActivity;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.me.activity.wallet.CurrencyActivity;
import com.garlelio.chat.ui.me.activity.wallet.DealDetailRecordActivity;
import com.garlelio.chat.ui.me.activity.wallet.MentionCoinActivity;
import com.garlelio.chat.ui.me.activity.wallet.ScanActivity;
import com.garlelio.chat.ui.me.activity.wallet.TransferAccountActivity;
import com.garlelio.chat.view.dialog.BaseDialog;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AppServer;
import standin.FriendsRoutes;
import standin.WalletRoutes;

/**
 * The rules the wallet's jobs rest on: what a withdrawal and a payment check before they ask for
 * the payment password, a wrong password, the kinds of code the scanner routes, the camera
 * refused, and the records' pages.
 */
public class WalletRulesTest extends WalletBase {

    /**
     * Builds a type 3 receipt in the same JSON shape the gathering screen encodes, so no payee
     * login is needed to get one.
     */
    private static String receipt(AppServer.User payee, String currency) {
        return "{\"qrCodeType\":3,\"userId\":\"" + payee.userId + "\",\"currencyName\":\"" + currency + "\"}";
    }

    @Test
    public void withdrawalChecksItsInputsAndTheServerRefusesAWrongPassword() {
        AppServer.User user = newUser("careful");
        // 1 ETH is deposited; row 1 of the balance list is taken to be ETH, which the minimum hint
        // below confirms.
        WalletRoutes.deposit(user.userId, "ETH", new BigDecimal("1"));
        CurrencyActivity currency = openCurrency(login(user), 1);
        click(currency, R.id.tv_withdraw);
        MentionCoinActivity withdraw = next(currency, MentionCoinActivity.class);
        // Every input check depends on the fee 0.005, the balance 1 and the minimum 0.001, so all
        // three are awaited before any typing.
        waitUntil(() -> text(withdraw, R.id.tv_contractFee).equals("0.005") && "1".equals(field(withdraw, "balance"))
                && "最小提币数量0.001ETH".equals(((TextView) withdraw.findViewById(R.id.edit_input_num)).getHint().toString()));
        // Each row is address, amount and expected toast, ordered so that each case passes every
        // earlier check: 0.0005 is under the 0.001 minimum, 1.5 exceeds the balance of 1, and
        // 0.005 equals the fee and is still refused.
        String[][] cases = {
                {"", "", "请输入地址"},
                {"0xfeed", "", "请输入金额"},
                {"0xfeed", "0.0005", "输入金额不能小于最小提币数量"},
                {"0xfeed", "1.5", "余额不足"},
                {"0xfeed", "0.005", "输入金额不能小于手续费"},
        };
        for (String[] c : cases) {
            type(withdraw, R.id.edit_walletSite, c[0]);
            type(withdraw, R.id.edit_input_num, c[1]);
            click(withdraw, R.id.tv_next);
            waitForToast(c[2]);
        }
        // 0.5 passes every check (at least 0.001, at most 1, above 0.005), so the password dialog
        // appears; the address 0xfeed remains from the last case.
        type(withdraw, R.id.edit_input_num, "0.5");
        click(withdraw, R.id.tv_next);
        BaseDialog dialog = shown(BaseDialog.class);
        ((TextView) dialog.findViewById(R.id.et_password)).setText("000000");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("支付密码错误，请重试", dialogTitle());
        assertEquals(new BigDecimal("1"), WalletRoutes.balance(user.userId, "ETH"));
    }

    @Test
    public void paymentChecksTheAmountAndTheServerRefusesAWrongPassword() throws Exception {
        AppServer.User payee = newUser("Cat");
        AppServer.User payer = newUser("Dan");
        WalletRoutes.deposit(payer.userId, "USDT", new BigDecimal("1"));
        ScanActivity scan = openScanner(login(payer));
        // The receipt names USDT, so the payment screen opens on that currency and loads the
        // payer's USDT balance of 1.
        showCode(scan, receipt(payee, "USDT"));
        TransferAccountActivity pay = next(scan, TransferAccountActivity.class);
        waitUntil(() -> text(pay, R.id.tv_user_name).equals("Cat") && "1".equals(field(pay, "balance")));
        // Zero is refused with a toast; an amount above the balance is instead shown in tv_hint
        // together with the current balance.
        type(pay, R.id.edit_input_num, "0");
        click(pay, R.id.tv_transfer);
        waitForToast("输入金额不能小于0");
        type(pay, R.id.edit_input_num, "5");
        click(pay, R.id.tv_transfer);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_hint).getVisibility());
        assertEquals("超出你的账户余额1USDT", text(pay, R.id.tv_hint));
        // 0.5 passes both checks and reaches the password dialog; after the wrong password, both
        // balances must be unchanged, and the payee's must still be zero with scale 0.
        type(pay, R.id.edit_input_num, "0.5");
        click(pay, R.id.tv_transfer);
        payWith("000000");
        assertEquals("支付密码错误，请重试", dialogTitle());
        assertEquals(new BigDecimal("1"), WalletRoutes.balance(payer.userId, "USDT"));
        assertEquals(BigDecimal.ZERO, WalletRoutes.balance(payee.userId, "USDT"));
    }

    @Test
    public void scannerRoutesEachKindOfCode() throws Exception {
        // Eve is friends only with Fay, and Gus alone is in the group walkers, which is put
        // straight into FriendsRoutes.GROUPS so that scanning it can add Eve.
        AppServer.User me = newUser("Eve");
        AppServer.User friend = newUser("Fay");
        AppServer.User stranger = newUser("Gus");
        FriendsRoutes.befriend(me.userId, friend.userId);
        FriendsRoutes.Group group = new FriendsRoutes.Group();
        group.groupId = "g" + stranger.userId;
        group.groupName = "walkers";
        group.owner = stranger.userId;
        group.members.add(stranger.userId);
        FriendsRoutes.GROUPS.put(group.groupId, group);
        MainActivity main = login(me);

        // A type 1 code for a friend ends in a toast, while one for a stranger starts
        // AddFriendDetailsActivity, so that scanner is kept to read the intent it started.
        showCode(openScanner(main), "{\"qrCodeType\":1,\"userId\":\"" + friend.userId + "\"}");
        waitForToast("对方已是您的好友");
        ScanActivity scan = openScanner(main);
        showCode(scan, "{\"qrCodeType\":1,\"userId\":\"" + stranger.userId + "\"}");
        assertEquals(AddFriendDetailsActivity.class.getName(), started(scan));
        // The type 2 code carries the group and its owner; the join is checked on the server by
        // Eve's id appearing among the members.
        showCode(openScanner(main), "{\"qrCodeType\":2,\"groupId\":\"" + group.groupId
                + "\",\"groupOwner\":\"" + stranger.userId + "\"}");
        waitForToast("加入成功");
        assertTrue(group.members.contains(me.userId));
        scan = openScanner(main);
        // A type 4 code with an invite URL leaves the app through an ACTION_VIEW intent that
        // carries the URL unchanged.
        showCode(scan, "{\"qrCodeType\":4,\"inviteRegisterUrl\":\"https://invite.example/r?inviteCode=7\"}");
        Intent link = nextIntent(scan);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://invite.example/r?inviteCode=7", link.getDataString());
        // An unknown type 9 gets the same toast as the malformed codes in ScanPayTest.
        showCode(openScanner(main), "{\"qrCodeType\":9}");
        waitForToast("请选择正确二维码");
    }

    @Test
    public void refusedCameraOffersTheAppSettings() {
        MainActivity main = login(newUser("shy"));
        // silence stops the scanner from preparing its beep; the camera is denied rather than
        // granted, which is why openScanner is not used.
        silence();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(main, R.id.tv_tab_discovery);
        click(main, R.id.rl_flicking);
        // The scanner is built from the intent that main started, since Robolectric only records
        // that intent.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, nextIntent(main)).setup().get();
        // Robolectric records the permission request as a started-for-result intent with request
        // code 1001; the test answers with that code and a denial.
        assertEquals(1001, shadowOf(scan).getNextStartedActivityForResult().requestCode);
        scan.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The denial leads to an AlertDialog that offers the settings (前往设置) and says the
        // permission is needed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("前往设置", shadowOf(dialog).getTitle().toString());
        assertEquals("开启相关权限，才能正常使用此功能哦！", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void depositAndWithdrawalRecordsComeInPagesOrShowTheEmptyView() {
        AppServer.User empty = newUser("none");
        // The hint view is checked for null before its text, so the wait does not fail while the
        // empty view is not yet attached.
        CurrencyActivity currency = openCurrency(login(empty), 0);
        click(currency, R.id.tv_right);
        DealDetailRecordActivity records = next(currency, DealDetailRecordActivity.class);
        waitUntil(() -> records.findViewById(R.id.tv_empty_hint) != null
                && text(records, R.id.tv_empty_hint).equals("暂无交易记录"));

        AppServer.User busy = newUser("busy");
        // Twelve deposits of 1 to 12 BTC, so each amount tells its order: the newest, +12, is row
        // 0, and the oldest, +1, is row 11.
        for (int i = 1; i <= 12; i++) {
            WalletRoutes.deposit(busy.userId, "BTC", new BigDecimal(i));
        }
        currency = openCurrency(login(busy), 0);
        click(currency, R.id.tv_right);
        DealDetailRecordActivity pages = next(currency, DealDetailRecordActivity.class);
        assertEquals("+12", text(row(pages, R.id.rv_detailsRecord, 0), R.id.tv_profit_loss));
        // Row 9 is scrolled into view before row 11 is asked for, and row waits until the
        // adapter's data holds each index, so the later rows are reached by scrolling rather than
        // assumed loaded.
        row(pages, R.id.rv_detailsRecord, 9);
        assertEquals("+1", text(row(pages, R.id.rv_detailsRecord, 11), R.id.tv_profit_loss));
    }
}
