/*
 * Drives the fiat trading screens through Robolectric against a local test server. Each test
 * creates traders and ads through MeRoutes, WalletRoutes and OtcRoutes, walks from the discovery
 * tab into the hall, takes an ad, and asserts on screens, toasts and the server's order, ad and
 * wallet records. Order and appeal states are numbers on the shared OtcRoutes.Order objects,
 * checked directly while the screens poll. buy records the buyer's hall in a static field so later
 * steps of a test can open the buyer's orders from it, and openOrder finds a tab's first order
 * through the pager fragment whose argument matches the tab.
 */
package com.garlelio.chat.otc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.find.LegalTenderDealActivity;
import com.garlelio.chat.ui.find.OrderAppealStatusActivity;
import com.garlelio.chat.ui.find.OrderBuyPayActivity;
import com.garlelio.chat.ui.find.OrderManagerActivity;
import com.garlelio.chat.ui.find.SubmitAppealActivity;
import com.garlelio.chat.ui.find.TransactionBuyActivity;
import com.garlelio.commonlib.utils.EncryptUtils;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.MeRoutes;
import standin.OtcRoutes;
import standin.WalletRoutes;

/**
 * Fiat trading: the hall reached from the discovery tab, an order from an ad, paying, releasing,
 * cancelling, appealing, and one's orders.
 */
public class OtcTest extends AppTest {
    /**
     * Login password of every trader.
     */
    private static final String PASSWORD = "abc12345";
    /**
     * The plain payment password typed into dialogs; trader stores its encoded form on the user.
     */
    private static final String PAY_PASSWORD = "123456";

    /** A user the hall lets trade: real name certified, a payout card and a payment password. */
    private static AppServer.User trader() {
        // Fills in the profile fields and payment password a trader needs before the hall lets
        // them trade.
        AppServer.User user = addUser(newPhone(), PASSWORD);
        MeRoutes.Profile profile = MeRoutes.profile(user);
        profile.authStatus = 3;
        // Name and card account derive from the user id, so each trader's card differs, e.g. user
        // 42 gets account 622242.
        profile.realName = "张" + user.userId;
        // A LinkedHashMap keeps the card fields in the order they are put.
        Map<String, String> card = new LinkedHashMap<>();
        card.put("name", profile.realName);
        card.put("account", "6222" + user.userId);
        card.put("openBank", "工商银行");
        card.put("branchBank", "北京分行");
        profile.bankCard = card;
        // Stored in encoded form, while dialogs receive the plain PAY_PASSWORD.
        user.payPassword = EncryptUtils.encryptMD5ToString(PAY_PASSWORD);
        return user;
    }

    /** A merchant selling 100 USDT at 7 CNY, between 10 and 700 CNY an order. */
    private static OtcRoutes.Ad sellAd(AppServer.User merchant) {
        // Credits the merchant with exactly the volume the ad offers; the release test later
        // expects 90 left after 10 are sold.
        WalletRoutes.credit(merchant.userId, "USDT", new BigDecimal("100"));
        // After the merchant: trading type, unit price 7, minimum 10 and maximum 700 CNY, volume
        // 100; type 2 ads appear in the buy list, list(hall, 1).
        return OtcRoutes.addAd(merchant.userId, 2, "7", "10", "700", "100");
    }

    private static LegalTenderDealActivity hall(AppServer.User user) {
        // Each call logs in again and opens a new hall, so a test switches users by calling it
        // with another user.
        MainActivity main = login(user.loginName, PASSWORD);
        click(main, R.id.tv_tab_discovery);
        click(main, R.id.rl_legal_tender);
        return next(main, LegalTenderDealActivity.class);
    }

    /** The hall's list of that exchangeType (1 buy, 2 sell), once it shows rows. */
    private static RecyclerView list(LegalTenderDealActivity hall, int exchangeType) {
        ((ViewPager) hall.findViewById(R.id.vp_legal_tender)).setCurrentItem(exchangeType - 1);
        // The pager shows exchangeType 1 at index 0 and 2 at index 1; the page is found by the
        // fragment's exchangeType argument rather than by position.
        RecyclerView list = page(hall, "exchangeType", exchangeType).findViewById(R.id.rv_transaction);
        // Waits until the adapter has data and row 0 is bound, with laidOut advancing the clock on
        // each poll.
        waitUntil(() -> laidOut() && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                && list.findViewHolderForAdapterPosition(0) != null);
        // the user's status checks answer with the list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return list;
    }

    /** Lets the frames run that lay out new rows (the clock only moves when told); true. */
    private static boolean laidOut() {
        // Returning true lets it sit first in a && chain inside a waitUntil condition, advancing
        // the clock on every poll without changing the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** The view of the pager's fragment whose argument key holds value. */
    private static View page(FragmentActivity screen, String key, int value) {
        // Idling first lets the pager attach its fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Matching on the argument works in whatever order the fragment manager lists the
            // fragments.
            if (fragment.getArguments().getInt(key) == value) {
                return fragment.getView();
            }
        }
        // Fails the test when no page carries that value.
        throw new AssertionError("no page " + value);
    }

    /** Clicks the button of the list's first row, the newest ad. */
    private static void takeFirst(RecyclerView list, OtcRoutes.Ad ad) {
        // Row 0 is the newest ad, so the caller passes the ad it created last.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(server.users.get(ad.merchantId).nickName, text(row, R.id.tv_item_name));
        // Prices are compared in plain form, e.g. 7.00 shows as 7.
        assertEquals(plain(ad.unitPrice), text(row, R.id.tv_unit_price));
        // The quota cell reads min-max CNY, e.g. 10-700 CNY for sellAd's ad.
        assertEquals(plain(ad.minQuota) + "-" + plain(ad.maxQuota) + " CNY", text(row, R.id.tv_xiane_qujian));
        row.findViewById(R.id.btn_item_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String plain(BigDecimal amount) {
        // stripTrailingZeros alone would turn 100 into 1E+2; toPlainString writes it back as 100,
        // while 7.00 becomes 7.
        return amount.stripTrailingZeros().toPlainString();
    }

    /** The buyer's hall of the last buy. */
    private static LegalTenderDealActivity buyersHall;

    /** From the hall's buy list: the newest ad, `cny` typed as the fiat amount, the order placed. */
    private static OrderBuyPayActivity buy(AppServer.User buyer, OtcRoutes.Ad ad, String cny) {
        // Stores the hall in the static buyersHall so later steps can open the buyer's orders
        // without logging in again; being static, it also outlives the test that set it.
        LegalTenderDealActivity hall = buyersHall = hall(buyer);
        // List 1 is the buy list, where sellAd's ads appear.
        takeFirst(list(hall, 1), ad);
        TransactionBuyActivity trade = next(hall, TransactionBuyActivity.class);
        // The trade screen derives the coin quantity from the fiat amount at the ad's price, e.g.
        // 70 CNY at 7 gives 10 USDT.
        typeFocused(trade, R.id.et_cny_num, cny);
        click(trade, R.id.btn_buy);
        return next(trade, OrderBuyPayActivity.class);
    }

    /** Types as the user does: the field has the focus. */
    private static void typeFocused(Activity activity, int id, String text) {
        // requestFocus returns false until the field can take focus, so this polls until it does.
        waitUntil(() -> activity.findViewById(id).requestFocus());
        type(activity, id, text);
    }

    private static OtcRoutes.Order lastOrder() {
        // Keeps whichever order the iteration yields last; null when there are none.
        OtcRoutes.Order last = null;
        for (OtcRoutes.Order order : OtcRoutes.ORDERS.values()) {
            last = order;
        }
        return last;
    }

    private static String text(View root, int id) {
        // Throws NullPointerException if no view with that id lies under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Looks the id up from the activity's decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The latest dialog holding that view, once it shows. */
    private static Dialog dialogWith(int id) {
        // The latest dialog may still be an earlier one, so this waits for one that both shows and
        // holds the view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the dialog's field and clicks its button. */
    private static void enter(int field, String text, int button) {
        Dialog dialog = dialogWith(field);
        ((TextView) dialog.findViewById(field)).setText(text);
        // The text is set directly before the click; idling then runs the resulting request and
        // its callback.
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the CommonDialogFragment the screen shows. */
    private static void confirm() {
        // The dialog's right button is the confirming one.
        dialogWith(R.id.com_dialog_right).findViewById(R.id.com_dialog_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** My orders from the hall: the first row of that tab, clicked. */
    private static OrderManagerActivity openOrder(LegalTenderDealActivity hall, int tab) {
        click(hall, R.id.tv_my_orders);
        OrderManagerActivity orders = next(hall, OrderManagerActivity.class);
        ((ViewPager) orders.findViewById(R.id.vp_order_manager)).setCurrentItem(tab);
        // The tab index doubles as the managerType argument of that tab's fragment; the tests use
        // 0 for orders in progress, 1 under appeal, 2 done and 3 cancelled.
        RecyclerView list = page(orders, "managerType", tab).findViewById(R.id.rv_transaction);
        // Waits until row 0 is bound with its name view, not merely created.
        waitUntil(() -> laidOut() && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_name) != null);
        // Clicking the row starts the order's screen; callers take it from the returned orders
        // activity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return orders;
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        // compareTo ignores scale, so 10 matches 10.00 where BigDecimal.equals would not.
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    /**
     * A buyer orders 70 CNY of the seller's 100 USDT at 7: the order holds 10 USDT and the ad
     * keeps 90. Marking paid sets status 2; a wrong payment password from the seller leaves it
     * there, and the right one sets status 3 and moves the 10 USDT to the buyer.
     */
    @Test
    public void buyPayAndReleaseMoveTheCoin() {
        AppServer.User seller = trader();
        AppServer.User buyer = trader();
        OtcRoutes.Ad ad = sellAd(seller);

        OrderBuyPayActivity pay = buy(buyer, ad, "70");
        OtcRoutes.Order order = lastOrder();
        assertEquals(buyer.userId, order.buyerId);
        assertAmount("10", order.quantity);
        assertAmount("70", order.totalPrice);
        // 100 - 10 = 90: placing the order takes its quantity from the ad.
        assertAmount("90", ad.surplusVolume);
        // The pay screen shows the seller's card, whose account trader built from the seller's id.
        waitUntil(() -> text(pay, R.id.tv_card_num).equals("6222" + seller.userId));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_button_pay).getVisibility());

        click(pay, R.id.btn_paid);
        confirm();
        waitUntil(() -> order.status == 2 && pay.findViewById(R.id.ll_button_wait_coin).getVisibility() == View.VISIBLE);
        assertEquals("等待对方放币", text(pay, R.id.btn_wait_coin));

        // the seller finds the paid order among his orders in progress
        LegalTenderDealActivity sellersHall = hall(seller);
        OrderBuyPayActivity release = next(openOrder(sellersHall, 0), OrderBuyPayActivity.class);
        waitUntil(() -> "确认放行".equals(text(release, R.id.btn_wait_coin)));
        // Counts payment-password checks so far; the wait below needs a new one, so a toast left
        // from earlier cannot satisfy it.
        int checks = Collections.frequency(server.calls, "/app/ucenter/verify/payPwd.do");
        click(release, R.id.btn_wait_coin);
        // A password other than PAY_PASSWORD must be refused without changing the order.
        enter(R.id.et_release_pwd, "654321", R.id.tv_release_ok);
        waitUntil(() -> Collections.frequency(server.calls, "/app/ucenter/verify/payPwd.do") > checks);
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, order.status);

        click(release, R.id.btn_wait_coin);
        enter(R.id.et_release_pwd, PAY_PASSWORD, R.id.tv_release_ok);
        waitUntil(() -> "出售完成".equals(text(release, R.id.btn_complete)));
        assertEquals(3, order.status);
        // The seller keeps 90 of the credited 100, and the buyer holds the 10 bought.
        assertAmount("90", WalletRoutes.balance(seller.userId, "USDT"));
        assertAmount("10", WalletRoutes.balance(buyer.userId, "USDT"));

        // the seller's done orders
        OrderBuyPayActivity done = next(openOrder(sellersHall, 2), OrderBuyPayActivity.class);
        waitUntil(() -> "出售完成".equals(text(done, R.id.btn_complete)));
    }

    /**
     * Cancelling an unpaid order of 35 CNY, 5 USDT, returns those 5 to the ad: 95 while the order
     * is open, 100 after.
     */
    @Test
    public void cancelledOrderReturnsToTheAdAndShowsCancelled() {
        AppServer.User buyer = trader();
        OtcRoutes.Ad ad = sellAd(trader());
        OrderBuyPayActivity pay = buy(buyer, ad, "35");
        OtcRoutes.Order order = lastOrder();
        // 35 / 7 = 5 USDT taken, leaving 95 of 100.
        assertAmount("95", ad.surplusVolume);

        waitUntil(() -> pay.findViewById(R.id.ll_button_pay).getVisibility() == View.VISIBLE);
        click(pay, R.id.btn_cancel);
        confirm();
        waitUntil(pay::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order.status);
        assertAmount("100", ad.surplusVolume);

        // the order screen hands a cancelled order on to its state
        OrderBuyPayActivity cancelled = next(openOrder(buyersHall, 3), OrderBuyPayActivity.class);
        // The cancelled order's screen starts the state screen, which shows the order number as
        // its code.
        OrderAppealStatusActivity state = next(cancelled, OrderAppealStatusActivity.class);
        waitUntil(() -> "订单已取消".equals(text(state, R.id.tv_order_status)));
        assertEquals(order.orderNum, text(state, R.id.tv_appeal_code));
    }

    /**
     * After paying, the buyer appeals from the in-progress tab: an empty appeal is refused, a
     * typed one sets appeal status 1 and stores the text. Both sides then find it under appeal,
     * each titled for its own side, and the buyer's cancellation sets appeal status 3 while the
     * order stays at status 2.
     */
    @Test
    public void appealAndCancelTheAppeal() {
        AppServer.User buyer = trader();
        AppServer.User seller = trader();
        OtcRoutes.Ad ad = sellAd(seller);
        OrderBuyPayActivity pay = buy(buyer, ad, "70");
        OtcRoutes.Order order = lastOrder();
        waitUntil(() -> pay.findViewById(R.id.ll_button_pay).getVisibility() == View.VISIBLE);
        click(pay, R.id.btn_paid);
        confirm();
        waitUntil(() -> order.status == 2);

        // back later, from my orders in progress
        OrderBuyPayActivity paid = next(openOrder(buyersHall, 0), OrderBuyPayActivity.class);
        waitUntil(() -> paid.findViewById(R.id.ll_button_wait_coin).getVisibility() == View.VISIBLE);
        click(paid, R.id.btn_appeal);
        SubmitAppealActivity appeal = next(paid, SubmitAppealActivity.class);
        click(appeal, R.id.tv_submit_appeal);
        // Submitting with no text is refused with a toast and no state screen.
        assertEquals("请输入申诉内容", ShadowToast.getTextOfLatestToast());
        type(appeal, R.id.et_appeal, "已付款，对方未放币");
        click(appeal, R.id.tv_submit_appeal);
        OrderAppealStatusActivity state = next(appeal, OrderAppealStatusActivity.class);
        waitUntil(() -> "申诉中".equals(text(state, R.id.tv_order_status)));
        assertEquals(1, order.appealStatus);
        assertEquals("已付款，对方未放币", order.appealContent);

        // each side's orders under appeal, titled with its own side
        OrderAppealStatusActivity sellers = next(openOrder(hall(seller), 1), OrderAppealStatusActivity.class);
        // The seller's screen is titled for selling and the buyer's for paying, each with its own
        // exchange type.
        assertEquals("订单出售 出售", text(sellers, R.id.tv_title) + " " + text(sellers, R.id.tv_exchage_type));
        OrderAppealStatusActivity appealing = next(openOrder(hall(buyer), 1), OrderAppealStatusActivity.class);
        assertEquals("订单付款 购买", text(appealing, R.id.tv_title) + " " + text(appealing, R.id.tv_exchage_type));
        waitUntil(() -> appealing.findViewById(R.id.btn_appeal_cancel).getVisibility() == View.VISIBLE);
        click(appealing, R.id.btn_appeal_cancel);
        waitUntil(appealing::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, order.appealStatus);
        assertEquals(2, order.status);
    }

    /**
     * A buy ad sits in the hall's sell list; the seller passes the payment-password dialog first,
     * typing 5 USDT derives 35 CNY at 7, and the order makes the typer the seller and the merchant
     * the buyer.
     */
    @Test
    public void sellingToABuyAdAsksThePaymentPasswordAndSendsTheTypedCoin() {
        AppServer.User merchant = trader();
        AppServer.User seller = trader();
        // The seller's own coin, 20, covers the 5 sold.
        WalletRoutes.credit(seller.userId, "USDT", new BigDecimal("20"));
        // Trading type 1 puts the ad in list 2; its volume is 50 and its range 10 to 350 CNY.
        OtcRoutes.Ad ad = OtcRoutes.addAd(merchant.userId, 1, "7", "10", "350", "50");

        LegalTenderDealActivity hall = hall(seller);
        takeFirst(list(hall, 2), ad);
        // The password dialog comes before the trade screen opens.
        enter(R.id.et_pay_password, PAY_PASSWORD, R.id.tv_pay_confirm);
        TransactionBuyActivity trade = next(hall, TransactionBuyActivity.class);
        assertEquals("出售USDT", text(trade, R.id.tv_title));
        typeFocused(trade, R.id.et_eth_num, "5");
        // 5 × 7 = 35, filled in from the coin amount.
        assertEquals("35", text(trade, R.id.et_cny_num));
        click(trade, R.id.btn_buy);
        next(trade, OrderBuyPayActivity.class);

        OtcRoutes.Order order = lastOrder();
        assertEquals(seller.userId, order.sellerId);
        assertEquals(merchant.userId, order.buyerId);
        assertAmount("5", order.quantity);
        assertAmount("35", order.totalPrice);
    }

    /**
     * A merchant taking his own ad gets a toast and no new screen; another trader typing 7 CNY,
     * below the ad's minimum of 10, is refused, with no order made and the ad's volume unchanged.
     */
    @Test
    public void theHallRefusesOnesOwnAdAndAnAmountBelowTheLimit() {
        AppServer.User merchant = trader();
        OtcRoutes.Ad ad = sellAd(merchant);
        LegalTenderDealActivity own = hall(merchant);
        takeFirst(list(own, 1), ad);
        assertEquals("不能对自己发布的广告下单!", ShadowToast.getTextOfLatestToast());
        // No screen was started after the refusal.
        assertNull(shadowOf(own).getNextStartedActivity());

        // The order count before the attempt, to show that none is added.
        int orders = OtcRoutes.ORDERS.size();
        LegalTenderDealActivity hall = hall(trader());
        takeFirst(list(hall, 1), ad);
        TransactionBuyActivity trade = next(hall, TransactionBuyActivity.class);
        typeFocused(trade, R.id.et_cny_num, "7");
        click(trade, R.id.btn_buy);
        waitUntil(() -> "金额不在限额内".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, OtcRoutes.ORDERS.size());
        assertAmount("100", ad.surplusVolume);
    }

    /**
     * Eleven ads fill one page of ten plus one; a broken ad at the head of OtcRoutes.ADS makes the
     * next page request fail, and after it is removed, bringing the last row back into view asks
     * for that page again.
     */
    @Test
    public void aPageThatFailedIsAskedForAgain() {
        AppServer.User merchant = trader();
        for (int i = 0; i < 11; i++) {
            sellAd(merchant);
        }
        RecyclerView list = list(hall(trader()), 1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds ten of the eleven ads.
        waitUntil(() -> adapter.getData().size() == 10);
        // an ad the server can't read fails the next page
        OtcRoutes.Ad broken = new OtcRoutes.Ad();
        broken.merchantId = merchant.userId;
        broken.tradingType = 2;
        broken.surplusVolume = BigDecimal.ONE;
        // Goes to index 0 of the server's shared list, where the next page's read meets it.
        OtcRoutes.ADS.add(0, broken);
        try {
            // Scrolling to the last loaded row, position 9, requests the next page.
            list.scrollToPosition(9);
            waitUntil(() -> laidOut() && "服务器出错".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Removed in finally so later requests, and other tests, do not meet it.
            OtcRoutes.ADS.remove(broken);
        }
        // away from the end and back: the last row is bound anew
        for (int position : new int[] {0, 4, 9}) {
            // Each position is scrolled to and laid out in turn, so row 9 leaves view and is bound
            // anew when it returns.
            list.scrollToPosition(position);
            laidOut();
        }
        // More than ten rows show the failed page was fetched again.
        waitUntil(() -> laidOut() && adapter.getData().size() > 10);
    }

    /**
     * The ad's 900 CNY maximum exceeds its 100 USDT at 7, so buying all is capped at what it still
     * holds: 100 × 7 = 700 CNY for 100 USDT.
     */
    @Test
    public void buyAllTakesWhatTheAdStillHoldsWhenItsMaximumIsHigher() {
        AppServer.User merchant = trader();
        WalletRoutes.credit(merchant.userId, "USDT", new BigDecimal("100"));
        OtcRoutes.Ad ad = OtcRoutes.addAd(merchant.userId, 2, "7", "10", "900", "100");
        LegalTenderDealActivity hall = hall(trader());
        takeFirst(list(hall, 1), ad);
        TransactionBuyActivity trade = next(hall, TransactionBuyActivity.class);
        click(trade, R.id.tv_all_pay);
        // The fiat field takes the capped 700, not the 900 maximum.
        assertEquals("700", text(trade, R.id.et_cny_num));
        assertEquals("100", text(trade, R.id.et_eth_num));
    }
}
