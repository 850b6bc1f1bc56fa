/*
 * Drives the fiat-ad screens through the UI. Each test creates a new user with addUser and seeds
 * coin or ads through WalletRoutes or OtcRoutes. It then walks from login through the discovery
 * tab to the trading hall. openMyAds and sellForm hold the shared navigation. fill types the four
 * publish fields and presses publish, and it expects sellForm to have run first so the form is
 * already on selling with its balance shown. Results are checked in the hall's first tab, the
 * my-ads list, the latest toast and OtcRoutes.ADS.
 */
package com.garlelio.chat.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.model.legaltender.AdvertisementEntity;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.find.LegalTenderDealActivity;
import com.garlelio.chat.ui.find.LegalWerBenActivity;
import com.garlelio.chat.ui.find.MyAdActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.OtcRoutes;
import standin.TradeRoutes;
import standin.WalletRoutes;

/**
 * Fiat ads from the trading hall: my ads, publishing a buy or sell ad with its checks.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class AdTest extends AppTest {
    /**
     * Used both to create each user and to log in, so the two always match.
     */
    static final String PW = "abc12345";

    /** Logs in, then discovery tab, the trading hall, my ads. */
    static MyAdActivity openMyAds(AppServer.User user) {
        MainActivity main = login(user.loginName, PW);
        click(main, R.id.tv_tab_discovery);
        click(main, R.id.rl_legal_tender);
        // The hall is reached only after the discovery tab click and then the legal-tender row
        // click, in this order.
        LegalTenderDealActivity hall = next(main, LegalTenderDealActivity.class);
        click(hall, R.id.tv_my_ads);
        return next(hall, MyAdActivity.class);
    }

    /**
     * The cast to BaseQuickAdapter lets tests read getData rows; it throws ClassCastException if
     * the list holds another adapter type.
     */
    static BaseQuickAdapter<?, ?> list(RecyclerView view) {
        return (BaseQuickAdapter<?, ?>) view.getAdapter();
    }

    /** The publish form of my ads' 新建, switched to selling, with the balance loaded. */
    static LegalWerBenActivity sellForm(AppServer.User user) {
        MyAdActivity ads = openMyAds(user);
        click(ads, R.id.tv_right);
        LegalWerBenActivity publish = next(ads, LegalWerBenActivity.class);
        // Waits for the top-price field to get text before tapping the sell tab, so the switch
        // happens on a form that has loaded.
        waitUntil(() -> ((TextView) publish.findViewById(R.id.tv_tallest_price)).getText().length() > 0);
        click(publish, R.id.tv_ad_sell);
        // Returning only once the balance text is non-empty lets callers assert on it at once, as
        // aPublishedSellAdShowsInTheHall does.
        waitUntil(() -> ((TextView) publish.findViewById(R.id.tv_balance)).getText().length() > 0);
        return publish;
    }

    /**
     * Types price, minimum, maximum and quantity in that order, then presses publish; passing ""
     * leaves a field blank, which the price check relies on.
     */
    static void fill(LegalWerBenActivity form, String price, String min, String max, String quantity) {
        type(form, R.id.edit_unit_price, price);
        type(form, R.id.et_min_quota, min);
        type(form, R.id.et_max_quota, max);
        type(form, R.id.edit_input_num, quantity);
        click(form, R.id.tv_wer_ben);
    }

    @Test
    public void aPublishedSellAdShowsInTheHall() {
        AppServer.User user = addUser(newPhone(), PW);
        // 100 of the ad coin covers the quantity of 50 sold below.
        WalletRoutes.credit(user.userId, TradeRoutes.AD_COIN, new BigDecimal("100"));
        LegalWerBenActivity form = sellForm(user);
        assertTrue(((TextView) form.findViewById(R.id.tv_balance)).getText().toString().startsWith("100"));

        fill(form, "7.1", "100", "500", "50");

        waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        LegalTenderDealActivity hall = next(form, LegalTenderDealActivity.class);
        // The first fragment must carry exchangeType 1, and the user's sell ad is looked for in
        // that tab.
        Fragment buyTab = hall.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, buyTab.getArguments().getInt("exchangeType"));
        BaseQuickAdapter<?, ?> ads = list(buyTab.getView().findViewById(R.id.rv_transaction));
        // Polls until a row has this user's numeric id as merchantId and unit price exactly "7.1";
        // the comparison is on strings, and parseInt throws if userId is not numeric.
        waitUntil(() -> {
            for (Object row : ads.getData()) {
                AdvertisementEntity ad = (AdvertisementEntity) row;
                if (ad.getMerchantId() == Integer.parseInt(user.userId) && "7.1".equals(ad.getUnitPrice())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void myAdsListsTheUsersAds() {
        AppServer.User user = addUser(newPhone(), PW);
        // One type-1 ad for this user and one type-2 ad for another user, so the list must keep
        // only the owner's ad.
        OtcRoutes.addAd(user.userId, 1, "6.9", "100", "1000", "20");
        OtcRoutes.addAd(addUser(newPhone(), PW).userId, 2, "7", "100", "1000", "20");

        MyAdActivity ads = openMyAds(user);

        BaseQuickAdapter<?, ?> rows = list(ads.findViewById(R.id.recordRecord));
        // Exactly one row: the other user's ad must not show.
        waitUntil(() -> rows.getData().size() == 1);
        // CoinTradeTest.row idles the main looper until the holder at position 0 exists.
        View row = CoinTradeTest.row(ads.findViewById(R.id.recordRecord), 0).itemView;
        // Type 1 shows as "购买", and the limits "100" and "1000" join with a hyphen and a CNY
        // suffix.
        assertEquals("购买", ((TextView) row.findViewById(R.id.tv_adtype)).getText().toString());
        assertEquals("100-1000CNY", ((TextView) row.findViewById(R.id.tv_range_money)).getText().toString());
    }

    @Test
    public void publishingChecksTheFieldsAndTheBalance() {
        AppServer.User user = addUser(newPhone(), PW);
        // Only 10 of the coin, so quantity 11 exceeds the balance while 5 fits.
        WalletRoutes.credit(user.userId, TradeRoutes.AD_COIN, new BigDecimal("10"));
        LegalWerBenActivity form = sellForm(user);
        // Ad count before any attempt; none of the three refused attempts may add one.
        int before = OtcRoutes.ADS.size();

        fill(form, "", "100", "500", "5");
        // Asserted right after the click, so this check must answer without waiting on the server.
        assertEquals("请输入单价", ShadowToast.getTextOfLatestToast());
        fill(form, "7", "100", "500", "11");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // The form lets a minimum above the maximum through; the server refuses it.
        fill(form, "7", "600", "500", "5");
        // Awaited, unlike the two checks above, because this message arrives only after a request.
        waitUntil(() -> "最小限额不能大于最大限额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, OtcRoutes.ADS.size());
        // The form stays open after each refusal.
        assertTrue(!form.isFinishing());
    }
}
