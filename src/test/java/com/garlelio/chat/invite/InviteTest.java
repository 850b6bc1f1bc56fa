/*
 * Builds invite trees on the server with addUser and InviteRoutes.invite, then walks the app from
 * the me tab into the social screen and checks what it shows for those trees. The helpers share
 * the user field: loginNew sets it to the freshly logged-in account, so a test must call loginNew
 * before invitees(user, ...). Each value that depends on the server is awaited with waitUntil
 * before the plain assertions that follow. WalletRoutes supplies and checks balances, and
 * InviteRoutes.review decides city partner applications between screens.
 */
package com.garlelio.chat.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.adapter.MenberAdapter;
import com.garlelio.chat.ui.adapter.PlannedIncomeAdapter;
import com.garlelio.chat.ui.me.activity.CityPartnerActivity;
import com.garlelio.chat.ui.me.activity.InviteActivity;
import com.garlelio.chat.ui.me.activity.MemberActivity;
import com.garlelio.chat.ui.me.activity.ReturnsDetailedActivity;
import com.garlelio.chat.ui.me.activity.SocialContactActivity;
import com.garlelio.chat.ui.me.activity.SocialContactApplyActivity;
import com.garlelio.chat.ui.me.fragment.MeFragment;
import com.garlelio.chat.ui.me.fragment.SocialHomeFragment;
import com.garlelio.chat.ui.me.fragment.SocialMeFragment;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.InviteRoutes;
import standin.WalletRoutes;

/**
 * Invite and earn: the social home and its me tab, the invite link, members by level, and the
 * city partner record, application and returns.
 */
public class InviteTest extends AppTest {
    /**
     * The same password for every account made here, so addUser and login agree.
     */
    private static final String PASSWORD = "abc12345";
    /**
     * A reason long enough to pass the application form's minimum-length check, unlike the short
     * text typed first.
     */
    private static final String REASON = "我在本市有稳定的社群资源，愿意推广应用并组织线下活动，带动更多用户加入";

    /**
     * Set by loginNew to the account the current test is logged in as; it is null until then, so
     * invitees(user, ...) needs loginNew first.
     */
    private AppServer.User user;

    /** A new account that invites `count` new accounts; returns them. */
    private AppServer.User[] invitees(AppServer.User inviter, int count) {
        AppServer.User[] invited = new AppServer.User[count];
        for (int i = 0; i < count; i++) {
            // Each invitee is a brand-new account with its own phone number, linked to the inviter
            // only on the server; no app login happens here.
            invited[i] = addUser(newPhone(), PASSWORD);
            InviteRoutes.invite(inviter.userId, invited[i].userId);
        }
        return invited;
    }

    /**
     * Registers and logs in a new account and records it in user, so each test starts with no
     * invite history.
     */
    private MainActivity loginNew() {
        String phone = newPhone();
        user = addUser(phone, PASSWORD);
        return login(phone, PASSWORD);
    }

    /** From the me tab's invite row to the social screen. */
    private static SocialContactActivity social(MainActivity main) {
        click(main, R.id.tv_tab_me);
        // The invite row lives in the me tab's fragment, so the tab is clicked first so that the
        // fragment has a view.
        fragment(main, MeFragment.class).getView().findViewById(R.id.rl_invite).performClick();
        return next(main, SocialContactActivity.class);
    }

    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of that type, in the order the support FragmentManager lists
        // them; if there is none, it throws an AssertionError naming the type.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The social screen's me tab. */
    private static View socialMe(SocialContactActivity social) {
        // Clicking the me radio button comes before the lookup, so SocialMeFragment is shown when
        // its view is read.
        click(social, R.id.rb_me_quotation);
        return fragment(social, SocialMeFragment.class).getView();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, and
        // NullPointerException if the root has no such view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window, so it also finds views inside the activity's fragments.
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void socialHomeShowsFriendsAndIncomeAndMeTabShowsLevels() {
        MainActivity main = loginNew();
        // Tree: user invites two friends, and friends[0] invites one more, so user has two
        // first-level members and one second-level member.
        AppServer.User[] friends = invitees(user, 2);
        invitees(friends[0], 1);
        SocialContactActivity social = social(main);
        View home = fragment(social, SocialHomeFragment.class).getView();
        // The friend count comes from the server, so the test waits for it before reading the
        // earnings on the same screen.
        waitUntil(() -> text(home, R.id.tv_friend_number).equals("我邀请的好友： 2人"));
        // 20 for the two first-level members plus 5 for the second-level one gives 25, shown with
        // two decimals.
        assertEquals("25.00", text(home, R.id.tv_earnings));
        // Until the me tab is chosen, its fragment exists but is not visible.
        assertFalse(fragment(social, SocialMeFragment.class).isVisible());

        View me = socialMe(social);
        assertTrue(fragment(social, SocialMeFragment.class).isVisible());
        assertFalse(fragment(social, SocialHomeFragment.class).isVisible());
        // Count and income per level: 2 members earning 20, 1 earning 5, 0 earning 0; these
        // figures have no decimals, unlike the home's 25.00.
        waitUntil(() -> text(me, R.id.tv_one_member).equals("一度会员：2人  收益：20"));
        assertEquals("二度会员：1人  收益：5", text(me, R.id.tv_two_member));
        assertEquals("三度会员：0人  收益：0", text(me, R.id.tv_three_member));
        // The same 25 is credited as WPN to the inviter's wallet on the server.
        assertEquals(new BigDecimal("25"), WalletRoutes.balance(user.userId, "WPN"));
    }

    @Test
    public void socialHomeWithoutIncome() {
        SocialContactActivity social = social(loginNew());
        View home = fragment(social, SocialHomeFragment.class).getView();
        // A fresh account invited nobody, so the home shows zero friends and the no-income text
        // instead of an amount.
        waitUntil(() -> text(home, R.id.tv_friend_number).equals("我邀请的好友： 0人"));
        assertEquals("暂无收益", text(home, R.id.tv_earnings));
    }

    @Test
    public void inviteShowsLinkAsQrCodeAndCopiesIt() {
        SocialContactActivity social = social(loginNew());
        // The invite button sits on the social home fragment, which shows without any tab click.
        fragment(social, SocialHomeFragment.class).getView().findViewById(R.id.rl_pleaseBtn).performClick();
        InviteActivity invite = next(social, InviteActivity.class);
        // The link carries the account's uCode as its invite code; both the text view and the
        // clipboard must hold exactly this string.
        String link = "https://chat.example/register?inviteCode=" + user.uCode;
        waitUntil(() -> text(invite, R.id.tv_web_link).equals(link));
        assertEquals(user.nickName + "的分享", text(invite, R.id.tv_name));
        // A non-null drawable shows that a QR image was generated for the link.
        assertNotNull(((ImageView) invite.findViewById(R.id.iv_QRCordCard)).getDrawable());

        click(invite, R.id.tv_copylink);
        // Robolectric keeps a working clipboard, so the copied text can be read back.
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("地址已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void membersByLevelArePagedAndShowHoldings() {
        MainActivity main = loginNew();
        // Twelve first-level members are more than one page holds, and ones[0]'s own invitee gives
        // it a WPN holding that the list marks.
        AppServer.User[] ones = invitees(user, 12);
        AppServer.User[] twos = invitees(ones[0], 1);
        SocialContactActivity social = social(main);
        View me = socialMe(social);
        // Waiting on the me tab's count means the invites are visible to the app before the member
        // screen opens.
        waitUntil(() -> text(me, R.id.tv_one_member).startsWith("一度会员：12人"));
        click(social, R.id.rl_member);
        MemberActivity members = next(social, MemberActivity.class);

        XTabLayout tabs = members.findViewById(R.id.record_tabLayout);
        // Each tab title carries its level's count in parentheses: 12, 1 and 0.
        assertEquals("一度会员（12）", tabs.getTabAt(0).getText().toString());
        assertEquals("二度会员（1）", tabs.getTabAt(1).getText().toString());
        assertEquals("三度会员（0）", tabs.getTabAt(2).getText().toString());
        // The first page holds 10; scrolling near its end loads the other 2.
        RecyclerView list = members.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recordRecord);
        MenberAdapter adapter = (MenberAdapter) list.getAdapter();
        // Before any scroll, the adapter holds only the first page of 10 rows.
        waitUntil(() -> adapter.getData().size() == 10);
        list.scrollToPosition(9);
        // Idling advances the main looper's clock so the work posted by the scroll runs; waitUntil
        // then covers the server round trip for the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> adapter.getData().size() == 12);
        // ones[0] holds the WPN that inviting twos[0] paid it
        assertEquals(1, adapter.getData().get(0).getIsPosition());
        // The second row's account invited nobody, so it holds nothing.
        assertEquals(0, adapter.getData().get(1).getIsPosition());

        ((ViewPager) members.findViewById(R.id.vp_details)).setCurrentItem(1);
        // Waits until the manager holds a second fragment before get(1) is read.
        waitUntil(() -> members.getSupportFragmentManager().getFragments().size() >= 2);
        RecyclerView second = members.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recordRecord);
        waitUntil(() -> ((MenberAdapter) second.getAdapter()).getData().size() == 1);
        // The adapter's data can arrive before the RecyclerView lays out a row, so the child count
        // is awaited separately before the row's views are read.
        waitUntil(() -> second.getChildCount() == 1);
        assertEquals(twos[0].nickName, text(second.getChildAt(0), R.id.memberitem_name));
        // twos[0] invited nobody, so its row shows the not-holding status.
        assertEquals("未持仓", text(second.getChildAt(0), R.id.memberitem_stause));
    }

    @Test
    public void cityPartnerApplyApproveAndReturns() {
        MainActivity main = loginNew();
        // One invitee pays user 10 WPN, on top of the 20000 credited next.
        invitees(user, 1);
        WalletRoutes.credit(user.userId, "WPN", new BigDecimal("20000"));
        SocialContactActivity social = social(main);
        socialMe(social);
        click(social, R.id.rl_city_partner);
        CityPartnerActivity partner = next(social, CityPartnerActivity.class);
        waitUntil(() -> text(partner, R.id.confirmBtn).equals("点亮城市合伙人"));
        // 20000 credited plus 10 from the invite gives 20,010.00, shown with digit grouping and
        // two decimals.
        assertEquals("20,010.00", text(partner, R.id.tv_takenumber));
        // The partner count is the single invitee.
        assertEquals("1", text(partner, R.id.partner_person));

        click(partner, R.id.confirmBtn);
        SocialContactApplyActivity apply = next(partner, SocialContactApplyActivity.class);
        // The hint appearing shows that the form has loaded before any text is typed.
        waitUntil(() -> text(apply, R.id.social_hint).equals("持仓小于10000WPN将无法申请"));
        type(apply, R.id.social_content, "想成为合伙人");
        click(apply, R.id.submitBtn);
        // A short reason is refused in the app with the minimum-length toast.
        assertEquals("请输入不少于30字的申请理由", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.social_content, REASON);
        click(apply, R.id.submitBtn);
        waitUntil(() -> apply.findViewById(R.id.social_statehint).getVisibility() == View.VISIBLE);
        assertEquals("申请成功，请等待审核结果…", text(apply, R.id.social_statehint));
        // After a successful submit, the form shows the pending state and hides its button.
        assertEquals(View.GONE, apply.findViewById(R.id.submitBtn).getVisibility());

        // Decides the application on the server with status 1 and no note, after which the partner
        // screen offers the returns detail.
        InviteRoutes.review(user.userId, 1, null);
        // The social screen's row is clicked again, so a new CityPartnerActivity reads the decided
        // status.
        click(social, R.id.rl_city_partner);
        CityPartnerActivity approved = next(social, CityPartnerActivity.class);
        waitUntil(() -> text(approved, R.id.confirmBtn).equals("收益详情"));
        click(approved, R.id.confirmBtn);
        ReturnsDetailedActivity returns = next(approved, ReturnsDetailedActivity.class);
        RecyclerView list = returns.findViewById(R.id.rv_returns);
        waitUntil(() -> list.getChildCount() == 1);
        // The single returns row is the first-level invite income, marked with a plus.
        assertTrue(text(list.getChildAt(0), R.id.tv_trading_type).startsWith("一度会员"));
        assertEquals("+", text(list.getChildAt(0), R.id.tv_pm));
        assertEquals(1, ((PlannedIncomeAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void cityPartnerRefusesLowHoldingsAndReappliesAfterRejection() {
        MainActivity main = loginNew();
        WalletRoutes.credit(user.userId, "WPN", new BigDecimal("10000"));
        SocialContactActivity social = social(main);
        socialMe(social);
        click(social, R.id.rl_city_partner);
        CityPartnerActivity partner = next(social, CityPartnerActivity.class);
        waitUntil(() -> text(partner, R.id.tv_takenumber).equals("10,000.00"));
        click(partner, R.id.confirmBtn);
        SocialContactApplyActivity apply = next(partner, SocialContactApplyActivity.class);
        waitUntil(() -> !text(apply, R.id.social_hint).isEmpty());
        type(apply, R.id.social_content, REASON);
        // Comparing server.calls before and after the submit shows that the refusal happens in the
        // app alone.
        int calls = server.calls.size();
        click(apply, R.id.submitBtn);
        assertEquals("持仓小于10000WPN无法申请", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls.size());

        // At 10001 WPN, the same partner screen's button now leads to a form that submits.
        WalletRoutes.credit(user.userId, "WPN", new BigDecimal("1"));
        click(partner, R.id.confirmBtn);
        SocialContactApplyActivity second = next(partner, SocialContactApplyActivity.class);
        waitUntil(() -> !text(second, R.id.social_hint).isEmpty());
        type(second, R.id.social_content, REASON);
        click(second, R.id.submitBtn);
        waitUntil(() -> second.findViewById(R.id.submitBtn).getVisibility() == View.GONE);
        // Rejects the pending application with status 2 and a note.
        InviteRoutes.review(user.userId, 2, "资料不全");

        click(partner, R.id.confirmBtn);
        SocialContactApplyActivity rejected = next(partner, SocialContactApplyActivity.class);
        // The rejected form shows the earlier reason, read-only.
        waitUntil(() -> text(rejected, R.id.social_statehint).equals("你的申请被驳回，请重新申请"));
        assertEquals(REASON, text(rejected, R.id.social_content));
        assertFalse(rejected.findViewById(R.id.social_content).isEnabled());
        // On a rejected form, the first submit click clears the old reason instead of sending it,
        // so a new one can be typed.
        click(rejected, R.id.submitBtn);
        assertEquals("", text(rejected, R.id.social_content));
        type(rejected, R.id.social_content, REASON + "，补充资料");
        click(rejected, R.id.submitBtn);
        // The rewritten reason is sent, and the form returns to the pending state with its button
        // hidden.
        waitUntil(() -> rejected.findViewById(R.id.submitBtn).getVisibility() == View.GONE);
    }
}
