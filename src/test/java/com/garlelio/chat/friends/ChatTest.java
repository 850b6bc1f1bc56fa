/*
 * Tests the messages tab and money transfers inside a private chat. Messages are put into
 * conversations with RongIMClient.insertMessage, and the tab is left and re-entered so it lists
 * them; rows and cards are read by asking the adapters for their views. Payments go through
 * TransferAccountActivity with pay, which enters 2.5 and the payment password that payerOf gives
 * me. The balance is then read from WalletRoutes and the transfer card from the chat's message
 * list. Two tests remove bob from server.users so that a lookup fails, and put him back in a
 * finally block.
 */
package com.garlelio.chat.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.rongyun.message.provider.TransferDetailsActivity;
import com.garlelio.chat.rongyun.ui.activity.UserDetailsActivity;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.me.activity.wallet.TransferAccountActivity;
import com.garlelio.commonlib.utils.EncryptUtils;

import io.rong.imkit.ConversationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.InformationNotificationMessage;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.FriendsRoutes;
import standin.WalletRoutes;

import static org.robolectric.Shadows.shadowOf;

/**
 * The messages tab, and paying a friend in a chat with the transfer card that follows.
 */
public class ChatTest extends AppTest {

    /** The messages tab, opened anew from another tab, once it lists that many conversations. */
    private static ListView conversations(MainActivity main, int count) {
        // Going to contacts and back makes the messages tab open anew. The wait ends only when the
        // count matches exactly, not when it reaches at least count.
        click(main, R.id.tv_tab_contacts);
        click(main, R.id.tv_tab_message);
        ListView list = main.findViewById(R.id.lv_conversation);
        waitUntil(() -> list.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void messagesTabNamesEachFriendsConversationAndOpensIt() {
        AppServer.User bob = FriendsTest.user("bob");
        AppServer.User amy = FriendsTest.user("amy");
        AppServer.User me = FriendsTest.user("me");
        FriendsRoutes.befriend(me.userId, bob.userId);
        FriendsRoutes.befriend(me.userId, amy.userId);
        MainActivity main = login(me.loginName, "abc123");
        // Each message is inserted as sent by the friend into a private conversation keyed by the
        // friend's userId, which gives the one unread message shown as (1) in the rows.
        RongIMClient.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, bob.userId, bob.userId,
                InformationNotificationMessage.obtain("你好"));
        RongIMClient.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, amy.userId, amy.userId,
                InformationNotificationMessage.obtain("hi"));
        ListView list = conversations(main, 2);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            // Each row's text is name, unread count and last message split by a newline, with ';'
            // added after it. The order of the two rows is not fixed, so both are checked with
            // contains.
            rows.append(((TextView) list.getAdapter().getView(i, null, list)).getText()).append(';');
        }
        assertTrue(rows.toString(), rows.toString().contains("bob (1)\n你好;") && rows.toString().contains("amy (1)\nhi;"));

        // bob's row is row 0 only when his text starts the joined string, as in "bob (1)\n你好;amy
        // (1)\nhi;"; otherwise it is row 1.
        int bobRow = rows.indexOf("bob") == 0 ? 0 : 1;
        list.performItemClick(null, bobRow, 0);
        ConversationActivity chat = next(main, ConversationActivity.class);
        // The chat gets bob's userId as target and his nickname as title through intent extras.
        assertEquals(bob.userId, chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        assertEquals("bob", chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TITLE));
    }

    @Test
    public void aStrangersConversationIsNotNamedAfterMe() {
        AppServer.User stranger = FriendsTest.user("stranger");
        MainActivity main = login(FriendsTest.user("me").loginName, "abc123");
        RongIMClient.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, stranger.userId, stranger.userId,
                InformationNotificationMessage.obtain("hi"));
        ListView list = conversations(main, 1);
        // With no friend entry, the row is named by the stranger's userId, not by the logged-in
        // user's name.
        assertEquals(stranger.userId + " (1)\nhi", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
    }

    @Test
    public void payAFriendInTheChatAndOpenTheTransferCard() {
        AppServer.User bob = FriendsTest.user("bob");
        AppServer.User me = payerOf(bob);
        MainActivity main = FriendsTest.contacts(me);
        ListView friends = main.findViewById(R.id.lv_friends);
        // The friend list is filled after login; its single row is bob.
        waitUntil(() -> friends.getAdapter().getCount() == 1);
        friends.performItemClick(null, 0, 0);
        UserDetailsActivity details = next(main, UserDetailsActivity.class);
        // The details must show bob before the chat button is pressed.
        waitUntil(() -> FriendsTest.text(details.getWindow().getDecorView(), R.id.tv_name).equals("bob"));
        click(details, R.id.btn);
        ConversationActivity chat = next(details, ConversationActivity.class);

        // The chat's own view is the first child of the content frame, and its second child, found
        // by position, opens the transfer screen.
        ViewGroup content = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(1).performClick();
        TransferAccountActivity transfer = next(chat, TransferAccountActivity.class);
        // Both the payee's name and the BTC currency must show before paying.
        waitUntil(() -> "bob".equals(((TextView) transfer.findViewById(R.id.tv_user_name)).getText().toString())
                && "BTC".equals(((TextView) transfer.findViewById(R.id.tv_select_currency)).getText().toString()));
        pay(transfer);
        // 10 BTC less the 2.5 paid leaves 7.5. stripTrailingZeros turns a value such as 7.50 into
        // 7.5, so it equals the expected BigDecimal in both value and scale.
        assertEquals(new BigDecimal("7.5"), WalletRoutes.balance(me.userId, "BTC").stripTrailingZeros());

        // The only conversation is reopened, and its list must hold two messages; the transfer
        // card is at position 0.
        conversations(main, 1).performItemClick(null, 0, 0);
        ConversationActivity again = next(main, ConversationActivity.class);
        // The message list is the first child of the same chat view whose second child opened the
        // transfer.
        ListView messages = (ListView) ((ViewGroup) ((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        waitUntil(() -> messages.getAdapter().getCount() == 2);
        View card = messages.getAdapter().getView(0, null, messages);
        assertEquals("2.5BTC", FriendsTest.text(card, R.id.tv_coin_price));
        assertEquals("转账给bob", FriendsTest.text(card, R.id.tv_info));
        messages.performItemClick(card, 0, 0);
        // The card click posts its work to the main looper, so the looper is idled before the
        // details screen is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        TransferDetailsActivity detail = next(again, TransferDetailsActivity.class);
        // The details load the receipt status, so the test waits for it before reading the amount.
        waitUntil(() -> "bob已收钱".equals(FriendsTest.text(detail.getWindow().getDecorView(), R.id.tv_content)));
        assertEquals("2.5", FriendsTest.text(detail.getWindow().getDecorView(), R.id.tv_money));
    }

    @Test
    public void aTransferWhoseFriendFailedToLoadReadsToYou() {
        AppServer.User bob = FriendsTest.user("bob");
        AppServer.User me = payerOf(bob);
        MainActivity main = login(me.loginName, "abc123");
        RongIMClient.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, bob.userId, bob.userId,
                InformationNotificationMessage.obtain("你好"));
        conversations(main, 1).performItemClick(null, 0, 0);
        ConversationActivity chat = next(main, ConversationActivity.class);
        ViewGroup content = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        // bob is removed after the chat has opened but before the transfer screen asks for him, so
        // only that lookup fails. The finally block puts him back before paying.
        server.users.remove(bob.userId);
        TransferAccountActivity transfer;
        try {
            content.getChildAt(1).performClick();
            transfer = next(chat, TransferAccountActivity.class);
            waitUntil(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.users.put(bob.userId, bob);
        }
        // Even after the failed lookup, the currency still loads, so the payment can go through.
        waitUntil(() -> "BTC".equals(((TextView) transfer.findViewById(R.id.tv_select_currency)).getText().toString()));
        pay(transfer);

        // Focus is handed back to the chat by hand, as on returning from the transfer screen,
        // before its list is read. Three entries are expected, and the card at position 1
        // addresses the transfer to you, since the friend's name never loaded.
        chat.onWindowFocusChanged(true);
        ListView messages = (ListView) content.getChildAt(0);
        assertEquals(3, messages.getAdapter().getCount());
        assertEquals("转账给你", FriendsTest.text(messages.getAdapter().getView(1, null, messages), R.id.tv_info));
    }

    /** "me", bob's friend, with 10 BTC and the payment password 123456. */
    private static AppServer.User payerOf(AppServer.User bob) {
        AppServer.User me = FriendsTest.user("me");
        // The server keeps the MD5 of 123456, the digits pay types into the dialog.
        me.payPassword = EncryptUtils.encryptMD5ToString("123456");
        WalletRoutes.credit(me.userId, "BTC", new BigDecimal("10"));
        FriendsRoutes.befriend(me.userId, bob.userId);
        return me;
    }

    /** Sends 2.5 with the payment password and waits for the transfer screen to close. */
    private static void pay(TransferAccountActivity transfer) {
        type(transfer, R.id.edit_input_num, "2.5");
        click(transfer, R.id.tv_transfer);
        // The wait needs a dialog that exists and is showing, not just any latest dialog, before
        // the password is entered.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog password = ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.et_pay_password)).setText("123456");
        password.findViewById(R.id.tv_pay_confirm).performClick();
        // A successful payment closes the transfer screen, and the callers rely on that before
        // reading balances or messages.
        waitUntil(transfer::isFinishing);
    }
}
