/*
 * Walks the wallet's main screens as a logged-in user and checks what they show against data set
 * up through WalletRoutes and MeRoutes. The screens covered are the hub with its bank-card gate,
 * the balance list, a currency's profile, the deposit address, and a withdrawal from input through
 * to its record. Screens are reached in the order hub, balance list, currency, so a currency is
 * named by its row in the list. Values that load asynchronously are awaited before assertions.
 * withdrawalWaitsForAKnownFee restores the fee it nulls because CURRENCIES is a shared static
 * list.
 */
package com.garlelio.chat.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.me.activity.BankCardActivity;
import com.garlelio.chat.ui.me.activity.wallet.CurrencyActivity;
import com.garlelio.chat.ui.me.activity.wallet.CurrencyIntroduceActivity;
import com.garlelio.chat.ui.me.activity.wallet.CurrencyRechargeActivity;
import com.garlelio.chat.ui.me.activity.wallet.DealDetailRecordActivity;
import com.garlelio.chat.ui.me.activity.wallet.DealRecordActivity;
import com.garlelio.chat.ui.me.activity.wallet.GatheringActivity;
import com.garlelio.chat.ui.me.activity.wallet.IntegralCurrencyActivity;
import com.garlelio.chat.ui.me.activity.wallet.LooseChangeActivity;
import com.garlelio.chat.ui.me.activity.wallet.MentionCoinActivity;
import com.garlelio.chat.ui.me.activity.wallet.MentionSucceedActivity;
import com.garlelio.chat.ui.me.activity.wallet.WalletActivity;
import com.garlelio.chat.view.dialog.BaseDialog;

import java.math.BigDecimal;

import org.junit.Test;

import standin.AppServer;
import standin.MeRoutes;
import standin.WalletRoutes;

/**
 * Issue 7: the wallet hub, all balances, one currency and its profile, the deposit address, a
 * withdrawal, and the deposit and withdrawal records of one currency.
 */
public class WalletTest extends WalletBase {

    @Test
    public void hubOpensItsScreensAndGatesTheBankCardOnRealNameAndPayPassword() {
        AppServer.User user = newUser("hub");
        MainActivity main = login(user);
        WalletActivity wallet = openWallet(main);
        // started reads the intent the hub launched without building that screen, so each entry's
        // target is checked in turn on the same hub.
        assertEquals("钱包", text(wallet, R.id.tv_title));
        click(wallet, R.id.ll_wallet_right);
        assertEquals(DealRecordActivity.class.getName(), started(wallet));
        click(wallet, R.id.ll_gathering);
        assertEquals(GatheringActivity.class.getName(), started(wallet));
        // A new user has no real-name verification, so the bank card first asks for it in a common
        // dialog.
        click(wallet, R.id.ll_bank_card);
        assertEquals("请先完成实名认证", dialogTitle());

        // authStatus 3 is set on the profile; a new hub is opened so that it loads its flags after
        // the change.
        MeRoutes.profile(user).authStatus = 3;
        WalletActivity again = openWallet(main);
        // The hub must have fetched mIsReal 3 and mIsSetting 5 before the bank card asks for the
        // payment password instead of verification.
        waitUntil(() -> field(again, "mIsReal").equals(3) && field(again, "mIsSetting").equals(5));
        wallet = again;
        click(wallet, R.id.ll_bank_card);
        // A wrong password leaves the user on the hub with an error title; only PAY starts
        // BankCardActivity.
        payWith("000000");
        assertEquals("支付密码错误，请重试", dialogTitle());
        click(wallet, R.id.ll_bank_card);
        payWith(PAY);
        assertEquals(BankCardActivity.class.getName(), started(wallet));
    }

    @Test
    public void allBalancesShowTheirEstimateAndOpenTheCurrencyOrThePoints() {
        AppServer.User user = newUser("rich");
        // WPN is deposited and POINT is credited, and the list's total estimate must read ≈¥400.
        WalletRoutes.deposit(user.userId, "WPN", new BigDecimal("100"));
        WalletRoutes.credit(user.userId, "POINT", new BigDecimal("50"));
        MainActivity main = login(user);
        WalletActivity wallet = openWallet(main);
        click(wallet, R.id.ll_loose_change);
        LooseChangeActivity change = next(wallet, LooseChangeActivity.class);
        waitUntil(() -> text(change, R.id.tv_balance).equals("≈¥400"));
        // Row 3 is WPN and row 5 is the points, so the test relies on the currency order the
        // server returns.
        assertEquals("WPN", text(row(change, R.id.rv_currency, 3), R.id.tv_currencyName));
        assertEquals("100", text(row(change, R.id.rv_currency, 3), R.id.tv_currency_num));

        // The points row opens IntegralCurrencyActivity, not CurrencyActivity; the list stays
        // open, so row 3 can be clicked next.
        clickRow(change, R.id.rv_currency, 5);
        IntegralCurrencyActivity points = next(change, IntegralCurrencyActivity.class);
        assertEquals("50", text(points, R.id.tv_balance));
        clickRow(change, R.id.rv_currency, 3);
        CurrencyActivity wpn = next(change, CurrencyActivity.class);
        assertEquals("100", text(wpn, R.id.tv_balance));
        assertEquals("WPN介绍", text(wpn, R.id.tv_currency_introduce));
    }

    @Test
    public void currencyProfileShowsTheServersInfo() {
        MainActivity main = login(newUser("reader"));
        // Row 1 is ETH. The brief is awaited as the sign that the server's info has loaded, then
        // the price and circulation are read with their thousands separators.
        CurrencyActivity currency = openCurrency(main, 1);
        click(currency, R.id.tv_currency_introduce);
        CurrencyIntroduceActivity profile = next(currency, CurrencyIntroduceActivity.class);
        waitUntil(() -> text(profile, R.id.tv_currency_brief).equals("Ethereum"));
        assertEquals("ETH资料", text(profile, R.id.tv_title));
        assertEquals("¥3,000", text(profile, R.id.tv_us_num));
        assertEquals("https://eth.example", text(profile, R.id.tv_currency_website));
        assertEquals("120,000,000", text(profile, R.id.tv_circulation));
    }

    @Test
    public void depositAddressShowsAsTextAndQrCodeToCopyAndSave() throws Exception {
        AppServer.User user = newUser("saver");
        CurrencyActivity currency = openCurrency(login(user), 0);
        click(currency, R.id.tv_recharge);
        CurrencyRechargeActivity recharge = next(currency, CurrencyRechargeActivity.class);
        // The address decoded from the QR bitmap must match the text view; starting with 0x is the
        // only format checked.
        String address = readCode(recharge, R.id.img_code);
        assertTrue(address.startsWith("0x"));
        assertEquals(address, text(recharge, R.id.tv_wallet_site));
        // Copying puts the address on the system clipboard, which is read back from its primary
        // clip; saving the code must end with the toast 保存成功 (saved).
        click(recharge, R.id.tv_copy_site);
        ClipboardManager clipboard = (ClipboardManager) recharge.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(recharge, R.id.tv_save_code);
        waitForToast("保存成功");
    }

    @Test
    public void withdrawalWaitsForAKnownFee() {
        AppServer.User user = newUser("early");
        WalletRoutes.deposit(user.userId, "BTC", new BigDecimal("100"));
        // Index 0 of CURRENCIES is BTC, the same row openCurrency opens; the finally puts back
        // 0.001, the fee later tests expect.
        WalletRoutes.Currency btc = WalletRoutes.CURRENCIES.get(0);
        btc.serviceCharge = null;
        try {
            CurrencyActivity currency = openCurrency(login(user), 0);
            click(currency, R.id.tv_withdraw);
            MentionCoinActivity withdraw = next(currency, MentionCoinActivity.class);
            // With the fee unknown the screen shows 0; the balance of 100 must also load, so the
            // toast can come only from the missing fee.
            waitUntil(() -> text(withdraw, R.id.tv_contractFee).equals("0") && "100".equals(field(withdraw, "balance")));
            type(withdraw, R.id.edit_walletSite, "0xfeed");
            type(withdraw, R.id.edit_input_num, "40");
            click(withdraw, R.id.tv_next);
            // A valid address and amount are still blocked while the fee is unknown, with a toast
            // asking the user to retry later.
            waitForToast("正在获取手续费，请稍后重试");
        } finally {
            btc.serviceCharge = "0.001";
        }
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsListedWithTheDeposit() {
        AppServer.User user = newUser("miner");
        WalletRoutes.deposit(user.userId, "BTC", new BigDecimal("100"));
        CurrencyActivity currency = openCurrency(login(user), 0);
        click(currency, R.id.tv_withdraw);
        MentionCoinActivity withdraw = next(currency, MentionCoinActivity.class);
        // The fee 0.001 is awaited so the checks behind tv_next use it; 40 is above the minimum
        // and below the balance of 100.
        waitUntil(() -> text(withdraw, R.id.tv_contractFee).equals("0.001"));
        type(withdraw, R.id.edit_walletSite, "0xfeed");
        type(withdraw, R.id.edit_input_num, "40");
        click(withdraw, R.id.tv_next);
        Dialog dialog = shown(BaseDialog.class);
        // The confirm dialog here is a BaseDialog with its own password field, not the
        // PasswordDialog that payWith drives, so PAY is typed in by hand.
        assertEquals("0.001", ((TextView) dialog.findViewById(R.id.tv_free)).getText().toString());
        ((TextView) dialog.findViewById(R.id.et_password)).setText(PAY);
        dialog.findViewById(R.id.btn_confirm).performClick();
        MentionSucceedActivity succeed = next(withdraw, MentionSucceedActivity.class);
        assertEquals("40", text(succeed, R.id.tv_mention_num));
        // 100 − 40 = 60: the balance drops by the amount only, so the 0.001 fee is not taken from
        // it on top.
        assertEquals(new BigDecimal("60"), WalletRoutes.balance(user.userId, "BTC"));

        // Back on the currency screen, its records list shows the withdrawal first with its
        // address, then the +100 deposit.
        click(currency, R.id.tv_right);
        DealDetailRecordActivity records = next(currency, DealDetailRecordActivity.class);
        assertEquals("-40", text(row(records, R.id.rv_detailsRecord, 0), R.id.tv_profit_loss));
        assertEquals("0xfeed", text(row(records, R.id.rv_detailsRecord, 0), R.id.tv_walletName));
        assertEquals("+100", text(row(records, R.id.rv_detailsRecord, 1), R.id.tv_profit_loss));
    }
}
