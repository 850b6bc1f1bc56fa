/*
 * Tests the contacts side of the app: the friend list, searching users and sending a request,
 * accepting requests, a friend's details screen, and the pending-request badge on the contacts
 * tab. The user helper creates server users, FriendsRoutes sets up friendships and requests
 * directly, and contacts logs in and opens the contacts tab. user, contacts, text and friendRows
 * are package-visible, and ChatTest uses them as well. Outcomes are read from adapter views and
 * from FriendsRoutes state such as APPLICATIONS and areFriends.
 */
package com.garlelio.chat.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.rongyun.ui.activity.AddFriendDetailsActivity;
import com.garlelio.chat.rongyun.ui.activity.AddFriendInfoActivity;
import com.garlelio.chat.rongyun.ui.activity.InviteFriendAcitivty;
import com.garlelio.chat.rongyun.ui.activity.NewFriendActivity;
import com.garlelio.chat.rongyun.ui.activity.SearchFriendActivity;
import com.garlelio.chat.rongyun.ui.activity.UserDetailsActivity;
import com.garlelio.chat.rongyun.ui.adapter.NewFriendAdapter;
import com.garlelio.chat.ui.MainActivity;

import io.rong.imkit.ConversationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.FriendsRoutes;
import standin.MomentsRoutes;

/**
 * The contacts tab, searching and adding a user, accepting a request, and a friend's details
 * with their moments' pictures.
 */
public class FriendsTest extends AppTest {

    static AppServer.User user(String nickName) {
        // Every user gets a fresh phone and the password abc123, which contacts and the other
        // tests rely on; only the nickname varies.
        AppServer.User user = addUser(newPhone(), "abc123");
        user.nickName = nickName;
        return user;
    }

    static MainActivity contacts(AppServer.User user) {
        // Logs in with abc123, so it fits users made by user. It returns with the contacts tab
        // selected.
        MainActivity main = login(user.loginName, "abc123");
        click(main, R.id.tv_tab_contacts);
        return main;
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, and
        // NullPointerException if root has none.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows of the contacts tab's friend list, as its adapter draws them. */
    static String friendRows(MainActivity main) {
        ListView list = main.findViewById(R.id.lv_friends);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Views come straight from the adapter, so this does not depend on what the screen has
            // laid out.
            View row = list.getAdapter().getView(i, null, list);
            // Each row gives index letter, space, nickname and ';', as in "A amy;B bob;", so a
            // whole list compares as one string.
            rows.append(text(row, R.id.catalog)).append(' ').append(text(row, R.id.friendname)).append(';');
        }
        return rows.toString();
    }

    @Test
    public void contactsTabListsFriendsAndOpensNewFriendsAndTheSmsInvite() {
        AppServer.User me = user("me");
        FriendsRoutes.befriend(me.userId, user("bob").userId);
        FriendsRoutes.befriend(me.userId, user("amy").userId);
        MainActivity main = contacts(me);
        // amy is listed before bob although bob became a friend first, so rows follow their index
        // letters.
        waitUntil(() -> friendRows(main).equals("A amy;B bob;"));

        click(main, R.id.ll_new_friend);
        next(main, NewFriendActivity.class);
        // The new-friends screen is only checked to open, and the invite row is then clicked on
        // main.
        click(main, R.id.ll_invite_friend);
        InviteFriendAcitivty invite = next(main, InviteFriendAcitivty.class);
        click(invite, R.id.ll_msg_invite);
        // A one-element array lets the lambda store the started intent, since a lambda may only
        // capture effectively final locals.
        Intent[] sms = new Intent[1];
        waitUntil(() -> (sms[0] = shadowOf(invite).getNextStartedActivity()) != null);
        // The SMS body must carry me's uCode.
        assertTrue(sms[0].getStringExtra("sms_body").contains(me.uCode));
    }

    @Test
    public void searchAUserAndSendAFriendRequest() {
        AppServer.User other = user("other");
        AppServer.User me = user("me");
        MainActivity main = contacts(me);
        click(main, R.id.ll_new_friend);
        NewFriendActivity newFriend = next(main, NewFriendActivity.class);
        click(newFriend, R.id.tv_right);
        SearchFriendActivity search = next(newFriend, SearchFriendActivity.class);
        type(search, R.id.et_search, other.loginName);
        click(search, R.id.tv_search);
        AddFriendDetailsActivity details = next(search, AddFriendDetailsActivity.class);
        assertEquals("other", text(details.getWindow().getDecorView(), R.id.tv_name));
        click(details, R.id.btn);
        AddFriendInfoActivity info = next(details, AddFriendInfoActivity.class);
        // The request text comes prefilled with the sender's nickname, here me.
        assertEquals("我是me", text(info.getWindow().getDecorView(), R.id.et_text));
        click(info, R.id.tv_right);
        waitUntil(info::isFinishing);

        // The request just sent is the last in APPLICATIONS. Its sender, receiver, text and status
        // are joined so one comparison covers all four; status 0 marks a request not yet approved.
        FriendsRoutes.Application sent = FriendsRoutes.APPLICATIONS.get(FriendsRoutes.APPLICATIONS.size() - 1);
        assertEquals(me.userId + ">" + other.userId + " 我是me 0", sent.from + ">" + sent.to + " " + sent.info + " " + sent.status);
    }

    @Test
    public void acceptAFriendRequestAndBothListEachOther() {
        AppServer.User asker = user("asker");
        AppServer.User me = user("me");
        // The pending request is recorded before me logs in, so the new-friends list has it on
        // first load.
        FriendsRoutes.apply(asker.userId, me.userId, "hi");
        MainActivity main = contacts(me);
        click(main, R.id.ll_new_friend);
        NewFriendActivity newFriend = next(main, NewFriendActivity.class);
        RecyclerView list = newFriend.findViewById(R.id.recyclerView);
        NewFriendAdapter adapter = (NewFriendAdapter) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 1);
        // A holder is created and bound to position 0 by hand, so the row is checked without
        // relying on RecyclerView layout.
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("asker", text(row.itemView, R.id.tv_new_friend_name));
        row.itemView.findViewById(R.id.tv_new_friend_examine).performClick();

        AddFriendDetailsActivity details = next(newFriend, AddFriendDetailsActivity.class);
        // Opened from a request, the details button carries the accept label, and pressing it
        // finishes the screen.
        assertEquals("接受", text(details.getWindow().getDecorView(), R.id.btn));
        click(details, R.id.btn);
        waitUntil(details::isFinishing);
        assertTrue(FriendsRoutes.areFriends(asker.userId, me.userId));

        // Leaving and re-entering the contacts tab reloads me's list; asker then logs in too and
        // must see me under M.
        click(main, R.id.tv_tab_message);
        click(main, R.id.tv_tab_contacts);
        waitUntil(() -> friendRows(main).equals("A asker;"));
        MainActivity askers = contacts(asker);
        waitUntil(() -> friendRows(askers).equals("M me;"));
    }

    @Test
    public void friendDetailsOpenTheChatAndDeleteTheFriendship() {
        AppServer.User me = user("me");
        AppServer.User bob = user("bob");
        FriendsRoutes.befriend(me.userId, bob.userId);
        // bob's two moments hold three picture URLs in all, which the details screen shows as
        // three children of ll_content.
        MomentsRoutes.publish(bob.userId, "1", "[\"http://127.0.0.1:9/1.png\"]");
        MomentsRoutes.publish(bob.userId, "2", "[\"http://127.0.0.1:9/2.png\",\"http://127.0.0.1:9/3.png\"]");
        MainActivity main = contacts(me);
        ListView list = main.findViewById(R.id.lv_friends);
        waitUntil(() -> list.getAdapter().getCount() == 1);

        list.performItemClick(null, 0, 0);
        UserDetailsActivity details = next(main, UserDetailsActivity.class);
        waitUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_name).equals("bob"));
        assertEquals(3, ((ViewGroup) details.findViewById(R.id.ll_content)).getChildCount());
        click(details, R.id.btn);
        ConversationActivity chat = next(details, ConversationActivity.class);
        assertEquals(bob.userId, chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TARGET_ID));

        // The first chat screen stays open, and the details are opened again from the same list.
        list.performItemClick(null, 0, 0);
        UserDetailsActivity again = next(main, UserDetailsActivity.class);
        waitUntil(() -> text(again.getWindow().getDecorView(), R.id.tv_name).equals("bob"));
        click(again, R.id.iv_right);
        Dialog menu = ShadowDialog.getLatestDialog();
        // This menu item leads to deletion here; it opens a confirmation dialog, and the wait
        // tells that dialog apart from the menu before its right button confirms.
        menu.findViewById(R.id.selectImage_from_local).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != menu);
        ShadowDialog.getLatestDialog().findViewById(R.id.com_dialog_right).performClick();
        waitUntil(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting removes the friendship in both directions.
        assertFalse(FriendsRoutes.areFriends(me.userId, bob.userId));
        assertFalse(FriendsRoutes.areFriends(bob.userId, me.userId));
    }

    @Test
    public void detailsThatFailedToLoadOpenNoChat() {
        AppServer.User me = user("me");
        AppServer.User gone = user("gone");
        FriendsRoutes.befriend(me.userId, gone.userId);
        MainActivity main = contacts(me);
        ListView list = main.findViewById(R.id.lv_friends);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // gone is still in the friend list but missing from server.users when the details load, so
        // the lookup fails; the finally block puts the record back even if an assertion fails.
        server.users.remove(gone.userId);
        try {
            list.performItemClick(null, 0, 0);
            UserDetailsActivity details = next(main, UserDetailsActivity.class);
            waitUntil(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));
            // After the failed load, the chat button starts nothing and leaves the screen open.
            click(details, R.id.btn);
            assertEquals(null, shadowOf(details).getNextStartedActivity());
            assertFalse(details.isFinishing());
        } finally {
            server.users.put(gone.userId, gone);
        }
    }

    @Test
    public void searchToastsAnUnknownPhoneAndOpensAFriendsDetails() {
        AppServer.User me = user("me");
        AppServer.User bob = user("bob");
        FriendsRoutes.befriend(me.userId, bob.userId);
        MainActivity main = contacts(me);
        click(main, R.id.ll_new_friend);
        NewFriendActivity newFriend = next(main, NewFriendActivity.class);
        click(newFriend, R.id.ll_search);
        SearchFriendActivity search = next(newFriend, SearchFriendActivity.class);
        // No user has this number, so the search shows a toast and starts no screen.
        type(search, R.id.et_search, "13999999999");
        click(search, R.id.tv_search);
        waitUntil(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        type(search, R.id.et_search, bob.loginName);
        click(search, R.id.tv_search);
        UserDetailsActivity details = next(search, UserDetailsActivity.class);
        // A friend found by search opens UserDetailsActivity with the userId in the FRIENDSID
        // extra, not the AddFriendDetailsActivity a stranger gets.
        assertEquals(bob.userId, details.getIntent().getStringExtra("FRIENDSID"));
    }

    @Test
    public void pendingRequestsBadgeTheContactsTabAndAnApprovedOneOpensTheFriend() throws IOException {
        AppServer.User me = user("me");
        AppServer.User asker = user("asker");
        AppServer.User friend = user("friend");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "friend.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG in the cache folder becomes friend's head photo, given as a local
            // path.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        friend.headPhoto = photo.getPath();
        FriendsRoutes.apply(asker.userId, me.userId, "hi");
        // friend's request is already approved (status 1) and the two are friends, while asker's
        // stays pending, so the badge must read 1.
        FriendsRoutes.apply(friend.userId, me.userId, "hi").status = 1;
        FriendsRoutes.befriend(friend.userId, me.userId);
        MainActivity main = login(me.loginName, "abc123");
        click(main, R.id.tv_tab_discovery);
        // The badge is mTvContactCount on MainActivity and becomes visible once polling from the
        // discovery tab has reported the pending request.
        waitUntil(() -> main.mTvContactCount.getVisibility() == View.VISIBLE);
        assertEquals("1", main.mTvContactCount.getText().toString());
        // Paused, the discovery tab stops polling, which would otherwise go on into the next tests.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);

        click(main, R.id.tv_tab_contacts);
        click(main, R.id.ll_new_friend);
        NewFriendActivity newFriend = next(main, NewFriendActivity.class);
        RecyclerView list = newFriend.findViewById(R.id.recyclerView);
        NewFriendAdapter adapter = (NewFriendAdapter) list.getAdapter();
        // Both requests are listed, with friend's at position 0.
        waitUntil(() -> adapter.getData().size() == 2);
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("friend", text(row.itemView, R.id.tv_new_friend_name));
        // An approved request shows the added marker, and clicking its row opens the friend's
        // details, not the accept screen.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_new_friend_added).getVisibility());
        row.itemView.performClick();
        UserDetailsActivity details = next(newFriend, UserDetailsActivity.class);
        assertEquals(friend.userId, details.getIntent().getStringExtra("FRIENDSID"));

        // the row of one without a photo, recycled from the friend's, shows the layout's head again
        ImageView head = row.itemView.findViewById(R.id.iv_new_friend_head);
        // The bitmap must be in place before rebinding, or the GradientDrawable check would pass
        // without any recycling having happened.
        waitUntil(() -> head.getDrawable() instanceof BitmapDrawable);
        adapter.bindViewHolder(row, 1);
        assertEquals("asker", text(row.itemView, R.id.tv_new_friend_name));
        // asker has no head photo, so the rebound holder must drop the bitmap it showed for
        // friend.
        assertTrue(head.getDrawable() instanceof GradientDrawable);
    }
}
