/*
 * Drives the moments screens end to end through Robolectric against a local test server. Each test
 * seeds users, friendships and moments through AppServer and MomentsRoutes, logs in, clicks
 * through the discovery tab to the feed, the notices or the album, and asserts on rows, toasts and
 * server-side fields. The main looper's clock only moves when idled, so settle advances it in
 * small steps, and each list lookup polls inside waitUntil until the RecyclerView has bound the
 * wanted row. Every MainActivity opened through login is recorded so closeTabs can tear down its
 * fragments after the test.
 */
package com.garlelio.chat.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.friends.GroupsTest;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.discovery.FriendAlbumActivity;
import com.garlelio.chat.ui.discovery.FriendCircleActivity;
import com.garlelio.chat.ui.discovery.FriendCircleDetailActivity;
import com.garlelio.chat.ui.discovery.FriendCircleMsgActivity;
import com.garlelio.chat.ui.discovery.SendFriendsCircleActivity;
import com.garlelio.chat.ui.discovery.image.AllImageActivity;
import com.garlelio.commonlib.image.PhotoPickerActivity;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.FriendsRoutes;
import standin.MomentsRoutes;

/**
 * Moments from the discovery tab: publishing with pictures, the feed, likes, comments, replies
 * and the notices they raise; deleting a moment.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class MomentsTest extends AppTest {
    /**
     * Login password for the users these tests create; login below relies on it matching the one
     * given to addUser.
     */
    static final String PW = "abc12345";
    /**
     * A one-picture JSON array in the form MomentsRoutes.publish takes, for moments seeded
     * straight on the server.
     */
    static final String PICTURE = "[\"http://127.0.0.1:9/p.png\"]";

    /**
     * A fresh user with a new number from newPhone, so tests do not share accounts.
     */
    static AppServer.User user() {
        return addUser(newPhone(), PW);
    }

    /**
     * Every MainActivity this test logged in; JUnit builds a new test instance per method, so the
     * list starts empty for each test.
     */
    private final List<MainActivity> mains = new ArrayList<>();

    /**
     * Logs in by the user's login name and records the screen so closeTabs can remove its
     * fragments afterwards.
     */
    MainActivity login(AppServer.User user) {
        MainActivity main = login(user.loginName, PW);
        mains.add(main);
        return main;
    }

    /** The tabs go, so the discovery tab's poll stops (no screen is paused here otherwise). */
    @After
    public void closeTabs() {
        // One transaction per activity removes all its fragments; commitNowAllowingStateLoss runs
        // it at once, even if the activity has already saved its state.
        for (MainActivity main : mains) {
            FragmentTransaction transaction = main.getSupportFragmentManager().beginTransaction();
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                transaction.remove(tab);
            }
            transaction.commitNowAllowingStateLoss();
        }
    }

    /**
     * Creates a second user and makes the two friends on the server directly, skipping the
     * friend-request screens, then returns the new friend.
     */
    static AppServer.User friends(AppServer.User a) {
        AppServer.User b = user();
        FriendsRoutes.befriend(a.userId, b.userId);
        return b;
    }

    /** Lets the main looper run what is due within the next frames (layout passes too). */
    static void settle() {
        // Robolectric's paused looper runs nothing until its clock moves, so each call advances it
        // 50 ms; callers put it inside waitUntil conditions to step time between polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The discovery tab, then the feed from it. */
    static FriendCircleActivity openFeed(MainActivity main) {
        // The feed is taken from the activity the main screen started after the second click.
        click(main, R.id.tv_tab_discovery);
        click(main, R.id.rl_circle_friends);
        return next(main, FriendCircleActivity.class);
    }

    /** From the discovery tab showing `count` new notices: the feed's banner, the notices. */
    static FriendCircleMsgActivity openNotices(MainActivity main, int count) {
        click(main, R.id.tv_tab_discovery);
        // The discovery tab's badge shows the unread count as plain digits, e.g. "2" for a like
        // and a comment; waitUntil polls until the count arrives.
        waitUntil(() -> (count + "").equals(main.mTvDiscoveryCount.getText().toString()));
        assertTrue(main.findViewById(R.id.tv_discovery_count2).isShown());
        click(main, R.id.rl_circle_friends);
        FriendCircleActivity feed = next(main, FriendCircleActivity.class);
        // The banner view may not exist until the feed's header is bound, hence the null check
        // before its visibility is read.
        waitUntil(() -> feed.findViewById(R.id.ll_msg) != null && feed.findViewById(R.id.ll_msg).getVisibility() == View.VISIBLE);
        // The banner text is the count followed by a fixed suffix, so with a count of 1 it must
        // start with "1".
        assertEquals(count + "条新消息", text(feed, R.id.tv_msg_count));
        click(feed, R.id.ll_msg);
        return next(feed, FriendCircleMsgActivity.class);
    }

    /** The notices' first row, opened. */
    static FriendCircleDetailActivity openFirst(FriendCircleMsgActivity notices) {
        RecyclerView list = notices.findViewById(R.id.rv_msg);
        // Settling inside the condition lets layout run between polls; without it the view holder
        // for position 0 would not be created.
        waitUntil(() -> {
            settle();
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        // Clicking the row's itemView opens the details of the moment that notice belongs to.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(notices, FriendCircleDetailActivity.class);
    }

    /** The feed's row of the index-th moment (the header is row 0). */
    static View row(Activity screen, int index) {
        RecyclerView list = screen.findViewById(R.id.rv_moments);
        waitUntil(() -> {
            settle();
            // Adapter positions are shifted by one, so index 0 waits for position 1.
            return list.findViewHolderForAdapterPosition(index + 1) != null;
        });
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    static String text(View parent, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if no
        // view with that id lies under parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Looks the id up from the activity's decor view so views outside the content layout are
        // found too.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of a moment (ClickShowMoreLayout's first view). */
    static String content(View parent) {
        // The expandable container's first child is the TextView holding the moment's text.
        return ((TextView) ((ViewGroup) parent.findViewById(R.id.expandable_textview)).getChildAt(0)).getText().toString();
    }

    /** Answers the picker that the screen started with these new picture files. */
    static void pick(Activity screen, int count) throws IOException {
        // A one-element array lets the lambda below store the intent it finds, since a lambda can
        // only capture effectively final locals.
        Intent[] request = new Intent[1];
        // Polls until the screen has started an activity; getNextStartedActivity consumes that
        // intent, so a later next() does not see it.
        waitUntil(() -> (request[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(PhotoPickerActivity.class.getName(), request[0].getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each picture is a new temp file of a few bytes whose last byte is the loop index, so
            // two picks give two distinct files.
            File file = File.createTempFile("pic", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            items.add(new ImageItem(file.getPath()));
        }
        // Delivers the items as the result of the captured request, so the screen's
        // onActivityResult runs as if the user had chosen them.
        shadowOf(screen).receiveResult(request[0], 1004, new Intent().putExtra("extra_result_items", items));
        settle();
    }

    static void clickDialog(int id) {
        // Settles first so a dialog shown by the preceding click exists, then again so the click's
        // effects run.
        settle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /** Opens the like / comment popup of a row and clicks one of its two entries. */
    static void popup(View row, int id) {
        // The comment icon opens the popup holding the like and comment entries; the popup is then
        // found as the application's latest PopupWindow.
        row.findViewById(R.id.iv_item_comment).performClick();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        settle();
    }

    static String comment(View row, int index) {
        ViewGroup comments = row.findViewById(R.id.comment_layout);
        // Returns an empty string while fewer comment views exist, so waitUntil conditions can
        // poll before the comment arrives instead of failing on a missing child.
        return comments.getChildCount() > index ? ((TextView) comments.getChildAt(index)).getText().toString() : "";
    }

    /**
     * A publishes with two picked pictures; friend B likes and comments; A then sees two notices,
     * and the first opens details carrying the text, B's like and B's comment.
     */
    @Test
    public void publishedMomentReachesFriendWhoLikesAndCommentsAndOwnerSeesNotices() throws IOException {
        AppServer.User a = user();
        AppServer.User b = friends(a);

        FriendCircleActivity feedA = openFeed(login(a));
        click(feedA, R.id.iv_publish);
        // Chooses the local-album entry of the picture source dialog, which starts the picker that
        // pick answers.
        clickDialog(R.id.selectImage_from_local);
        pick(feedA, 2);
        SendFriendsCircleActivity send = next(feedA, SendFriendsCircleActivity.class);
        type(send, R.id.et_title, "春天来了");
        click(send, R.id.ll_send_right);
        // The compose screen finishes once the server has accepted the moment.
        waitUntil(send::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Polls until the feed reloads with A's new moment in row 0.
        waitUntil(() -> text(row(feedA, 0), R.id.tv_item_name).equals(a.nickName));
        ViewGroup pictures = row(feedA, 0).findViewById(R.id.friends_circle_il);
        // The picture grid's first child holds one view per picture, two here.
        assertEquals(2, ((ViewGroup) pictures.getChildAt(0)).getChildCount());

        FriendCircleActivity feedB = openFeed(login(b));
        assertEquals("春天来了", content(row(feedB, 0)));
        popup(row(feedB, 0), R.id.rl_like);
        // Liking adds B's nickname to the praise line.
        waitUntil(() -> text(row(feedB, 0), R.id.praise).contains(b.nickName));
        popup(row(feedB, 0), R.id.rl_comment);
        type(feedB, R.id.et_comment, "真好看");
        click(feedB, R.id.btn_send_comment);
        // A comment renders as nickname, colon and text.
        waitUntil(() -> comment(row(feedB, 0), 0).equals(b.nickName + ": 真好看"));

        // Two notices: B's like and B's comment on A's moment.
        FriendCircleMsgActivity notices = openNotices(login(a), 2);
        RecyclerView list = notices.findViewById(R.id.rv_msg);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        FriendCircleDetailActivity detail = openFirst(notices);
        waitUntil(() -> text(detail, R.id.tv_item_name).equals(a.nickName));
        assertEquals("春天来了", content(detail.getWindow().getDecorView()));
        assertTrue(text(detail, R.id.praise).contains(b.nickName));
        assertEquals(b.nickName + ": 真好看", comment(detail.getWindow().getDecorView(), 0));
    }

    /**
     * A comment seeded by B raises one notice for A; A replies to it from the details, likes and
     * then unlikes the moment, and B is then told of the reply.
     */
    @Test
    public void ownerRepliesToACommentOnTheDetailsAndTakesALikeBack() {
        AppServer.User a = user();
        AppServer.User b = friends(a);
        int id = MomentsRoutes.publish(a.userId, "周末爬山", PICTURE);
        // A null reply target makes this a plain comment rather than a reply.
        MomentsRoutes.comment(id, b.userId, null, "去哪座山");
        FriendCircleDetailActivity detail = openFirst(openNotices(login(a), 1));
        View page = detail.getWindow().getDecorView();
        waitUntil(() -> comment(page, 0).equals(b.nickName + ": 去哪座山"));

        ((ViewGroup) page.findViewById(R.id.comment_layout)).getChildAt(0).performClick();
        // Clicking a comment switches the input to reply mode, shown by a hint naming the
        // comment's author.
        assertEquals("回复 " + b.nickName + ":", ((TextView) page.findViewById(R.id.ed_comment_content)).getHint().toString());
        type(detail, R.id.ed_comment_content, "香山");
        click(detail, R.id.btn_send);
        // A reply renders as the second comment view: replier, the reply word, the replied-to
        // author, colon and text.
        waitUntil(() -> comment(page, 1).equals(a.nickName + " 回复 " + b.nickName + ": 香山"));

        // The details page has the same popup as a feed row; the like entry toggles, so the second
        // click removes A's like and hides the praise line.
        popup(page, R.id.rl_like);
        waitUntil(() -> page.findViewById(R.id.praise).getVisibility() == View.VISIBLE);
        assertTrue(text(page, R.id.praise).contains(a.nickName));
        popup(page, R.id.rl_like);
        waitUntil(() -> page.findViewById(R.id.praise).getVisibility() == View.GONE);

        // the user answered hears of the reply
        MainActivity mainB = login(b);
        click(mainB, R.id.tv_tab_discovery);
        // B's discovery badge counts the reply as one notice.
        waitUntil(() -> "1".equals(mainB.mTvDiscoveryCount.getText().toString()));
    }

    /**
     * B's delete request for A's moment is refused with a toast; A's own delete succeeds, leaves A
     * with no notices and only the other moment in the feed.
     */
    @Test
    public void onlyTheOwnerDeletesAMomentAndItLeavesTheFeed() {
        AppServer.User a = user();
        AppServer.User b = friends(a);
        MomentsRoutes.publish(a.userId, "留下", PICTURE);
        // Kept as a string because the delete request sends it as a parameter value.
        String id = MomentsRoutes.publish(a.userId, "删掉", PICTURE) + "";
        // B's like gives A a notice on this moment, so the empty notice list after deletion shows
        // it went with the moment.
        MomentsRoutes.like(Integer.parseInt(id), b.userId);
        MainActivity mainB = login(b);
        // Calls the API client directly rather than through a screen, with an empty callback,
        // since only the refusal toast is checked.
        APIServiceImplement.delFriendCircle(mainB, GroupsTest.params("dynamicId", id), o -> { });
        waitUntil(() -> "只能删除自己的动态".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity mainA = login(a);
        // GroupsTest.await returns what the callback sets, here "ok" once the deletion succeeds.
        assertEquals("ok", GroupsTest.await(done -> APIServiceImplement.delFriendCircle(mainA, GroupsTest.params("dynamicId", id), o -> done.set("ok"))));
        // Zero notices remain after the deletion, though B's like had raised one.
        assertEquals("0", GroupsTest.await(done -> APIServiceImplement.getMsgList(mainA, GroupsTest.params(), list -> done.set(list.size() + ""))));
        FriendCircleActivity feed = openFeed(mainA);
        assertEquals("留下", content(row(feed, 0)));
        // Two adapter items: the header and the one remaining moment.
        assertEquals(2, ((RecyclerView) feed.findViewById(R.id.rv_moments)).getAdapter().getItemCount());
    }

    /**
     * Opening the notices once reads the like; a comment added afterwards is unread, and the
     * server's list holds both, two in all.
     */
    @Test
    public void noticeListHoldsReadAndUnreadLikesAndComments() {
        AppServer.User a = user();
        AppServer.User b = friends(a);
        int id = MomentsRoutes.publish(a.userId, "晨跑", PICTURE);
        MomentsRoutes.like(id, b.userId);
        MainActivity main = login(a);
        openNotices(main, 1);
        MomentsRoutes.comment(id, b.userId, null, "加油");
        assertEquals("2", GroupsTest.await(done -> APIServiceImplement.getMsgList(main, GroupsTest.params(), list -> done.set(list.size() + ""))));
    }

    /**
     * Eleven moments alternate between B (odd i) and A (even i), plus one by a stranger that must
     * not show; the first page holds ten, newest first.
     */
    @Test
    public void feedShowsFriendsMomentsTenAPageAndNoStrangers() {
        AppServer.User a = user();
        AppServer.User b = friends(a);
        MomentsRoutes.publish(user().userId, "陌生人的动态", PICTURE);
        for (int i = 1; i <= 11; i++) {
            MomentsRoutes.publish(i % 2 == 0 ? a.userId : b.userId, "第" + i + "条", PICTURE);
        }
        FriendCircleActivity feed = openFeed(login(a));
        // Newest first: the eleventh moment heads the list.
        assertEquals("第11条", content(row(feed, 0)));
        RecyclerView list = feed.findViewById(R.id.rv_moments);
        // Position 10 is the last of the first page (header plus ten moments), and scrolling there
        // makes the feed ask for the next page.
        list.scrollToPosition(10);
        waitUntil(() -> {
            settle();
            // Twelve items: the header plus all eleven friends' moments, the stranger's excluded.
            return list.getAdapter().getItemCount() == 12;
        });
        list.scrollToPosition(11);
        // row(feed, 10) is adapter position 11, the oldest moment.
        assertEquals("第1条", content(row(feed, 10)));
    }

    /**
     * With the only picked picture deleted, sending is refused with a toast and the compose screen
     * stays open.
     */
    @Test
    public void publishingWithEveryPictureTakenOffIsRefused() throws IOException {
        FriendCircleActivity feed = openFeed(login(user()));
        click(feed, R.id.iv_publish);
        clickDialog(R.id.selectImage_from_local);
        pick(feed, 1);
        SendFriendsCircleActivity send = next(feed, SendFriendsCircleActivity.class);
        RecyclerView pictures = send.findViewById(R.id.rv_picture);
        waitUntil(() -> {
            settle();
            return pictures.findViewHolderForAdapterPosition(0) != null;
        });
        // The long click comes before the row's delete view is clicked, so the grid can show that
        // view.
        pictures.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        settle();
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        settle();
        // The adapter still holds one item after the picture goes, but the send below is refused
        // all the same, so that item is not counted as a picture.
        assertEquals(1, pictures.getAdapter().getItemCount());
        click(send, R.id.ll_send_right);
        assertEquals("图片至少选择一张", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
    }

    /**
     * Clearing the notices from the title bar empties the list, and asking for earlier ones then
     * answers with a toast.
     */
    @Test
    public void clearedNoticesLeaveNoEarlierOnes() {
        AppServer.User a = user();
        AppServer.User b = friends(a);
        MomentsRoutes.like(MomentsRoutes.publish(a.userId, "晚霞", PICTURE), b.userId);
        FriendCircleMsgActivity notices = openNotices(login(a), 1);
        RecyclerView list = notices.findViewById(R.id.rv_msg);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(notices, R.id.tv_right);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        click(notices, R.id.ll_look_over_info);
        waitUntil(() -> "没有更早消息了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A's album, reached from the me tab, puts a date header above its own moments: row 0 is
     * today's header, row 1 the moment with its text and picture count, and clicking that row
     * opens the picture viewer.
     */
    @Test
    public void albumShowsOwnMomentsUnderTodayAndOpensTheirPictures() {
        AppServer.User a = user();
        MomentsRoutes.publish(a.userId, "早安", "[\"http://127.0.0.1:9/1.png\",\"http://127.0.0.1:9/2.png\"]");
        MainActivity main = login(a);
        click(main, R.id.tv_tab_me);
        click(main, R.id.rl_photo_album);
        FriendAlbumActivity album = next(main, FriendAlbumActivity.class);
        assertEquals("今天", text(row(album, 0), R.id.tv_date));
        View moment = row(album, 1);
        assertEquals("早安", text(moment, R.id.tv_content));
        assertEquals("共2张", text(moment, R.id.tv_count));
        // The moment row hides its own date cell, leaving the date to the header row above it.
        assertEquals(View.INVISIBLE, moment.findViewById(R.id.tv_date).getVisibility());
        moment.performClick();
        AllImageActivity pictures = next(album, AllImageActivity.class);
        // The viewer's title is position over count: the first of two pictures.
        assertEquals("1/2", text(pictures, R.id.tv_title));
    }

    /**
     * A user without a cover sees the no-cover hint in the feed header; picking one picture from
     * it uploads it, and the server then holds an http URL as the user's cover.
     */
    @Test
    public void coverPictureFromTheFeedHeaderIsUploadedAndKept() throws IOException {
        AppServer.User a = user();
        FriendCircleActivity feed = openFeed(login(a));
        // The header is a list row, so its views exist only once bound.
        waitUntil(() -> feed.findViewById(R.id.iv_bg_top) != null);
        assertEquals(View.VISIBLE, feed.findViewById(R.id.tv_no_cover).getVisibility());
        click(feed, R.id.iv_bg_top);
        clickDialog(R.id.selectImage_from_local);
        pick(feed, 1);
        // Polls the server-side user record until the upload has set the cover.
        waitUntil(() -> a.coverImg.startsWith("http"));
    }
}
