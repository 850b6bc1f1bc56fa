/*
 * Exercises the coin-pair trading screen through its UI and checks the outcome against
 * WalletRoutes balances. In each test, user creates and funds an account, openPair logs in and
 * opens a pair by its row in the list, and order fills price and amount, confirms and waits for
 * the order toast. Matching, freezing and cancelling are checked both in the screen's
 * available-amount text and in the stored balances, so the two must agree. row is also used by
 * AdTest to wait for a list row.
 */
package com.garlelio.chat.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.bean.HistoryEntrustBean;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.find.FlashExchangeActivity;
import com.garlelio.chat.ui.find.HistoryEntrustActivity;
import com.garlelio.chat.ui.find.QuotationDetailActivity;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.WalletRoutes;

/**
 * Coin-to-coin trading from the discovery tab: the pairs, the order book, buying and selling that
 * match and move both balances, cancelling an open order, and the order history.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class CoinTradeTest extends AppTest {
    /**
     * Used both when creating each user and when logging in, so the two stay in step.
     */
    static final String PW = "abc12345";

    /**
     * Parsing the amount as BigDecimal keeps values such as "0.3" exact when credited.
     */
    static AppServer.User user(String coin, String amount) {
        AppServer.User user = addUser(newPhone(), PW);
        WalletRoutes.credit(user.userId, coin, new BigDecimal(amount));
        return user;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Strips trailing zeros and prints without exponent: 400.00 becomes 4E+2 and then "400", and
     * 0.5000 becomes "0.5", so expected values are written in that form.
     */
    static void assertAmount(String expected, AppServer.User user, String coin) {
        assertEquals(expected, WalletRoutes.balance(user.userId, coin).stripTrailingZeros().toPlainString());
    }

    /**
     * A holder exists only after layout, so each poll first advances the main looper by 50 ms;
     * once the wait succeeds, the second lookup returns the holder it found.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Logs in, then discovery tab, 币币闪兑, the pair in that row of the list. */
    static QuotationDetailActivity openPair(AppServer.User user, int pair) {
        MainActivity main = login(user.loginName, PW);
        click(main, R.id.tv_tab_discovery);
        click(main, R.id.rl_flash_against);
        FlashExchangeActivity pairs = next(main, FlashExchangeActivity.class);
        row(pairs.findViewById(R.id.rv_trading_set), pair).itemView.performClick();
        QuotationDetailActivity screen = next(pairs, QuotationDetailActivity.class);
        // Returning only once this text no longer contains "null" lets callers assert on the
        // loaded balance.
        waitUntil(() -> !text(screen, R.id.tv_can_use_number).contains("null"));
        return screen;
    }

    /** Buys (sell false) or sells at the price and amount typed, and waits for the answer. */
    static void order(QuotationDetailActivity screen, boolean sell, String price, String num) {
        // Buying needs no tab click here, so this helper assumes the screen is still on the buy
        // side when sell is false.
        if (sell) {
            click(screen, R.id.rb_sell_quotation_detail);
        }
        type(screen, R.id.et_number_sub_add, price);
        type(screen, R.id.et_number_trade, num);
        click(screen, R.id.btn_confirm_trade);
        waitUntil(() -> "委托成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast makes the next order's wait see its own "委托成功" and not this one's.
        ShadowToast.reset();
    }

    @Test
    public void buyMatchesTheBestSellAndMovesBothBalances() {
        // The seller holds 2 ETH and asks 1.5 at 400, leaving 2 − 1.5 = 0.5 ETH free.
        AppServer.User seller = user("ETH", "2");
        order(openPair(seller, 0), true, "400", "1.5");
        AppServer.User buyer = user("USDT", "1000");
        QuotationDetailActivity screen = openPair(buyer, 0);
        assertEquals("ETH/USDT", text(screen, R.id.tv_title));
        // The book shows the seller's ask as the best (last) of five rows.
        RecyclerView asks = screen.findViewById(R.id.rv_sell_price_rank);
        // Position 4 is the fifth row. replace drops ".0", so "400.0" compares as "400".
        waitUntil(() -> "400".equals(((TextView) row(asks, 4).itemView.findViewById(R.id.tv_item_price)).getText().toString().replace(".0", "")));

        // Bid 1 ETH at 420 with 1000 USDT.
        order(screen, false, "420", "1");

        // Filled at the seller's 400: the buyer pays 400, keeps the 20 the higher bid froze.
        waitUntil(() -> text(screen, R.id.tv_can_use_number).equals("可用  600USDT"));
        // The buyer gets 1 ETH and the seller 1 × 400 = 400 USDT; 0.5 of the seller's ask stays
        // unfilled, and the ETH free balance stays 0.5.
        assertAmount("1", buyer, "ETH");
        assertAmount("400", seller, "USDT");
        assertAmount("0.5", seller, "ETH");
        assertEquals("400", text(screen, R.id.tv_quotation_price_number).replace(".0", ""));
    }

    @Test
    public void cancelReturnsTheFrozenAmountAndTheOrderGoesToHistory() {
        AppServer.User user = user("USDT", "1000");
        QuotationDetailActivity screen = openPair(user, 1);
        // A buy of 5 at price 1 freezes 1 × 5 = 5 USDT, hence 995 available.
        order(screen, false, "1", "5");
        waitUntil(() -> text(screen, R.id.tv_can_use_number).equals("可用  995USDT"));

        RecyclerView open = screen.findViewById(R.id.rv_quotation_current_entrust_content);
        row(open, 0).itemView.findViewById(R.id.tv_item_entrust_undo).performClick();
        // Idling lets the confirm dialog appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.garlelio.commonlib.R.id.com_dialog_right).performClick();
        waitUntil(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling frees the 5 frozen, so 995 + 5 = 1000.
        waitUntil(() -> text(screen, R.id.tv_can_use_number).equals("可用  1000USDT"));
        assertEquals(0, open.getAdapter().getItemCount());

        click(screen, R.id.tv_quotation_right);
        HistoryEntrustActivity history = next(screen, HistoryEntrustActivity.class);
        // Gives the history tabs time to attach before their fragments are listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Fragment buys = null;
        // Keeps the tab whose typeRecord is 1; if none matches, buys stays null and getView
        // throws.
        for (Fragment tab : history.getSupportFragmentManager().getFragments()) {
            if (tab.getArguments().getInt("typeRecord") == 1) {
                buys = tab;
            }
        }
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) buys.getView().findViewById(R.id.recordRecord)).getAdapter();
        waitUntil(() -> rows.getData().size() == 1);
        HistoryEntrustBean row = (HistoryEntrustBean) rows.getData().get(0);
        // Delta 0 requires the float values to be exact.
        assertEquals(1f, row.getEntrustedPrice(), 0);
        assertEquals(5f, row.getEntrustedVolume(), 0);
    }

    @Test
    public void theScreenRefusesAnOrderWithoutPriceOrAboveTheBalance() {
        // Only 10 USDT, so price 11 with amount 1 costs 11 > 10.
        AppServer.User user = user("USDT", "10");
        QuotationDetailActivity screen = openPair(user, 1);
        // Amount 1 with no price yet, so the first refusal is about the price.
        type(screen, R.id.et_number_trade, "1");
        click(screen, R.id.btn_confirm_trade);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_number_sub_add, "11");
        click(screen, R.id.btn_confirm_trade);
        assertEquals("可用余额不足", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.rb_sell_quotation_detail);
        // The sell side shows this pair's BTC, of which the user has 0.
        waitUntil(() -> text(screen, R.id.tv_can_use_number).equals("可用  0BTC"));
        type(screen, R.id.et_number_sub_add, "1");
        type(screen, R.id.et_number_trade, "1");
        click(screen, R.id.btn_confirm_trade);
        // The sell side answers with a different text than the buy side's "可用余额不足".
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // No refusal froze or moved any USDT.
        assertAmount("10", user, "USDT");
    }

    @Test
    public void thePercentIconsStayWithinTheBalanceAndSmallPricesShowPlain() {
        // 1 USDT to buy with and 0.3 BTC to sell.
        AppServer.User user = user("USDT", "1");
        WalletRoutes.credit(user.userId, "BTC", new BigDecimal("0.3"));
        QuotationDetailActivity screen = openPair(user, 1);
        // A buy at price 0 has no amount to fill.
        type(screen, R.id.et_number_sub_add, "0");
        click(screen, R.id.iv_select_icon4);
        assertEquals("", text(screen, R.id.et_number_trade));

        // A bid of 0.0005 shows in plain digits in the book and, tapped, in the price field.
        order(screen, false, "0.0005", "10");
        RecyclerView.ViewHolder bid = row(screen.findViewById(R.id.rv_buy_price_rank), 0);
        // Plain digits, not an exponent form such as 5.0E-4.
        assertEquals("0.0005", ((TextView) bid.itemView.findViewById(R.id.tv_item_price)).getText().toString());
        bid.itemView.performClick();
        assertEquals("0.0005", text(screen, R.id.et_number_sub_add));

        // 100% of the coin to sell, rounded down to 3 decimals so that the order goes through.
        click(screen, R.id.rb_sell_quotation_detail);
        waitUntil(() -> text(screen, R.id.tv_can_use_number).equals("可用  0.3BTC"));
        click(screen, R.id.iv_select_icon4);
        // 100% of 0.3 BTC is 0.3.
        assertEquals("0.3", text(screen, R.id.et_number_trade));
        // Raises BTC to 0.3 + 0.9346 = 1.2346; the wait after switching to buy and back to sell
        // depends on the screen showing the new amount.
        WalletRoutes.credit(user.userId, "BTC", new BigDecimal("0.9346"));
        click(screen, R.id.rb_buy_quotation_detail);
        click(screen, R.id.rb_sell_quotation_detail);
        waitUntil(() -> text(screen, R.id.tv_can_use_number).equals("可用  1.2346BTC"));
        type(screen, R.id.et_number_sub_add, "9000");
        click(screen, R.id.iv_select_icon4);
        // 1.2346 cut to 3 decimals gives 1.234; rounding half up would give 1.235 and exceed what
        // the user holds.
        assertEquals("1.234", text(screen, R.id.et_number_trade));
        click(screen, R.id.btn_confirm_trade);
        waitUntil(() -> "委托成功".equals(ShadowToast.getTextOfLatestToast()));
        // 1.2346 − 1.234 = 0.0006 BTC stays free after the sell order is placed.
        assertAmount("0.0006", user, "BTC");
    }
}
