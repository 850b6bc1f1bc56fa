/*
 * Drives the receipt-code and scan-to-pay flows through the real screens under Robolectric. The
 * gathering screen renders a QR code, and readCode decodes it back into JSON. showCode feeds a
 * code to the scanner's camera preview, and the screen the scanner routes to is then driven
 * through a payment. Users and balances are set up and checked through WalletRoutes, so each test
 * makes its own users with newUser and logs in before navigating. Screens fill themselves
 * asynchronously, so values are read only after waitUntil sees them loaded.
 */
package com.garlelio.chat.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlelio.chat.R;
import com.garlelio.chat.model.wallet.ScanSiteBean;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.me.activity.wallet.BillDetailsActivity;
import com.garlelio.chat.ui.me.activity.wallet.CurrencyActivity;
import com.garlelio.chat.ui.me.activity.wallet.DealRecordActivity;
import com.garlelio.chat.ui.me.activity.wallet.GatheringActivity;
import com.garlelio.chat.ui.me.activity.wallet.MentionCoinActivity;
import com.garlelio.chat.ui.me.activity.wallet.ScanActivity;
import com.garlelio.chat.ui.me.activity.wallet.TransferAccountActivity;
import com.garlelio.chat.ui.me.activity.wallet.WalletActivity;
import com.google.gson.Gson;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.WalletRoutes;

/**
 * Issue 8: my receipt QR code, scanning a code, and paying the user of a scanned receipt code
 * (with issue 7's transfer records and bill that the payment leaves on both sides).
 */
public class ScanPayTest extends WalletBase {

    /** The receipt code the user's gathering screen shows. */
    private static String receiptCode(AppServer.User user) throws Exception {
        // Uses a fresh login, so the code returned is for whatever currency the gathering screen
        // starts on; the first test asserts that this is BTC.
        WalletActivity wallet = openWallet(login(user));
        click(wallet, R.id.ll_gathering);
        return readCode(next(wallet, GatheringActivity.class), R.id.img_QuickMark);
    }

    @Test
    public void receiptCodeCarriesMeAndTheCurrencyChosen() throws Exception {
        AppServer.User user = newUser("gatherer");
        WalletActivity wallet = openWallet(login(user));
        click(wallet, R.id.ll_gathering);
        GatheringActivity gathering = next(wallet, GatheringActivity.class);
        // readCode waits for a bitmap and decodes it with ZXing; the JSON it holds maps onto
        // ScanSiteBean, where type 3 marks a receipt code.
        ScanSiteBean code = new Gson().fromJson(readCode(gathering, R.id.img_QuickMark), ScanSiteBean.class);
        assertEquals(3, code.getQrCodeType());
        assertEquals(user.userId, code.getUserId());
        assertEquals("BTC", code.getCurrencyName());
        assertEquals("BTC", text(gathering, R.id.tv_currency));

        click(gathering, R.id.rl_currency);
        // The currency chooser is a PopupWindow, not a screen, so its list is found through
        // Robolectric's latest popup rather than through the activity.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 2 of the chooser is expected to be USDT; clickRow idles the main looper for a second
        // first, so the fast-click guard lets the click through.
        clickRow((RecyclerView) popup.findViewById(R.id.rv_all_currency), 2);
        assertEquals("USDT", text(gathering, R.id.tv_currency));
        // The label changes at once but the QR bitmap follows later, and until then decoding may
        // throw or still give the BTC text, so both count as not yet.
        waitUntil(() -> {
            try {
                return readCode(gathering, R.id.img_QuickMark).contains("\"USDT\"");
            } catch (Exception notYet) {
                return false;
            }
        });
    }

    @Test
    public void scannedTextReturnsAsTheWithdrawalAddress() throws Exception {
        // Row 0 of the balance list is opened; no deposit is needed because only the address field
        // is checked.
        CurrencyActivity currency = openCurrency(login(newUser("scanner")), 0);
        click(currency, R.id.tv_withdraw);
        MentionCoinActivity withdraw = next(currency, MentionCoinActivity.class);
        grantCamera();
        click(withdraw, R.id.ll_scan);
        // The withdrawal screen starts the scanner for a result; Robolectric records that request
        // instead of launching it, so the test builds ScanActivity from the same intent.
        ShadowActivity.IntentForResult request = shadowOf(withdraw).getNextStartedActivityForResult();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        // The raw text 0xc0ffee is not JSON, and the scanner finishes with it as its result.
        showCode(scan, "0xc0ffee");
        waitUntil(scan::isFinishing);
        // Robolectric does not pass results back by itself, so the scanner's result code and
        // intent are handed to the withdrawal screen here.
        shadowOf(withdraw).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("0xc0ffee", text(withdraw, R.id.edit_walletSite));
    }

    @Test
    public void scannedTypeWithoutACodeOrInviteLinkClosesTheScannerWithAToast() throws Exception {
        MainActivity main = login(newUser("prober"));
        // Two strings that are not JSON and a type 4 code with no invite link; each must close the
        // scanner with the same toast.
        for (String text : new String[] {"qrCodeType", "null qrCodeType", "{\"qrCodeType\":4}"}) {
            // The toast is reset on each pass, so the assertion cannot see the previous pass's
            // toast.
            ShadowToast.reset();
            ScanActivity scan = openScanner(main);
            showCode(scan, text);
            waitUntil(scan::isFinishing);
            assertEquals("请选择正确二维码", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void payingAScannedReceiptCodeMovesTheAmountAndBothSeeTheBill() throws Exception {
        AppServer.User payee = newUser("Bob");
        // The payee's code is read off their own gathering screen before the payer logs in, so the
        // scanned text is exactly what the app renders.
        String code = receiptCode(payee);
        AppServer.User payer = newUser("Amy");
        // 2 BTC covers the 0.5 payment and makes the expected balances afterwards 1.5 and 0.5.
        WalletRoutes.deposit(payer.userId, "BTC", new BigDecimal("2"));
        MainActivity main = login(payer);
        ScanActivity scan = openScanner(main);
        showCode(scan, code);
        TransferAccountActivity pay = next(scan, TransferAccountActivity.class);
        // The payee's nickname and the private balance field must both load before typing; the
        // field is compared to the string "2".
        waitUntil(() -> text(pay, R.id.tv_user_name).equals("Bob") && "2".equals(field(pay, "balance")));
        assertEquals("BTC", text(pay, R.id.tv_select_currency));
        type(pay, R.id.edit_input_num, "0.5");
        type(pay, R.id.et_mark, "lunch");
        click(pay, R.id.tv_transfer);
        // payWith waits for the PasswordDialog and enters PAY, the password that newUser stored as
        // its MD5.
        payWith(PAY);
        waitUntil(pay::isFinishing);
        // BigDecimal equality includes scale, so the server must return 1.5 and 0.5 exactly: 2 −
        // 0.5 for the payer, and 0 + 0.5 for the payee, with no fee taken.
        assertEquals(new BigDecimal("1.5"), WalletRoutes.balance(payer.userId, "BTC"));
        assertEquals(new BigDecimal("0.5"), WalletRoutes.balance(payee.userId, "BTC"));

        DealRecordActivity records = openRecords(main);
        // The newest record is row 0; the payer sees 付款 (payment) with the payee's nickname and a
        // minus sign.
        assertEquals("付款-Bob", text(row(records, R.id.rv_detailsRecord, 0), R.id.tv_trading_type));
        assertEquals("-0.5", text(row(records, R.id.rv_detailsRecord, 0), R.id.tv_trading_num));
        clickRow(records, R.id.rv_detailsRecord, 0);
        BillDetailsActivity bill = next(records, BillDetailsActivity.class);
        // The bill screen fills after it opens, so the deal type is awaited before the amount and
        // remark are read.
        waitUntil(() -> text(bill, R.id.tv_deal_type).equals("付款-Bob"));
        assertEquals("-0.5", text(bill, R.id.tv_num));
        assertEquals("lunch", text(bill, R.id.tv_bill_remark));

        // Logging the payee in shows the same transfer from the other side: 收款 (receipt) with the
        // payer's name and a plus sign.
        DealRecordActivity payeeRecords = openRecords(login(payee));
        assertEquals("收款-Amy", text(row(payeeRecords, R.id.rv_detailsRecord, 0), R.id.tv_trading_type));
        assertEquals("+0.5", text(row(payeeRecords, R.id.rv_detailsRecord, 0), R.id.tv_trading_num));
    }
}
