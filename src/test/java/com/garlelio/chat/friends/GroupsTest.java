/*
 * Drives the app's group calls through APIServiceImplement and checks their effect on the group
 * records that FriendsRoutes keeps in memory. Each call's success and failure callbacks both write
 * one string into a shared AtomicReference, so await can block on it and a test compares a single
 * string. Groups are set up through create, which finds the new record in FriendsRoutes.GROUPS so
 * later assertions can read its members, owner and name directly. Before each call, the test logs
 * in the account that should act.
 */
package com.garlelio.chat.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import com.garlelio.chat.AppTest;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.me.activity.wallet.ScanActivity;
import com.garlelio.commonlib.zxing.view.QrScanView;
import com.google.zxing.Result;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.FriendsRoutes;

/**
 * Group chats: APIServiceImplement's group calls against the server stand-in, and joining a
 * group by scanning its code.
 */
public class GroupsTest extends AppTest {

    /** Runs one APIServiceImplement call; its answer is "ok", a page's size, or the failure's message. */
    public static String await(Consumer<AtomicReference<String>> call) {
        AtomicReference<String> answer = new AtomicReference<>();
        call.accept(answer);
        // The callbacks may run later, so the wait ends only once either one has stored a non-null
        // string; a call whose callback never fires, or fires with null, leaves this waiting
        // inside waitUntil.
        waitUntil(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * Adds key/value pairs, read two at a time, on top of the map from BaseParam.getPublicParam; a
     * pair repeating a key replaces the earlier value, and an odd number of arguments throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    public static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = com.garlelio.chat.param.BaseParam.getPublicParam();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /** As owner (logged in on main), creates a group with the members given; returns it. */
    private static FriendsRoutes.Group create(MainActivity main, String name, String userIds) {
        // On success the answer is "<groupId> <groupName>"; on failure it is the server's message,
        // which no group matches, so the loop falls through to the AssertionError carrying that
        // message.
        String created = await(a -> APIServiceImplement.createGroup(main, params("groupName", name, "userIds", userIds),
                o -> a.set(o.getGroupId() + " " + o.getGroupName()), (code, msg) -> a.set(msg)));
        for (FriendsRoutes.Group group : FriendsRoutes.GROUPS.values()) {
            // Matching on id plus the requested name picks the record just created: for example,
            // id 7 and name "scan group" give "7 scan group".
            if (created.equals(group.groupId + " " + name)) {
                return group;
            }
        }
        throw new AssertionError(created);
    }

    /**
     * The scanning account is not in the group at first: the creator is the owner, and only friend
     * is passed as a member.
     */
    @Test
    public void joinAGroupByScanningItsCodeThenListItAndItsMembers() throws Exception {
        AppServer.User owner = FriendsTest.user("owner");
        AppServer.User friend = FriendsTest.user("friend");
        AppServer.User me = FriendsTest.user("me");
        FriendsRoutes.Group group = create(login(owner.loginName, "abc123"), "scan group", friend.userId);

        MainActivity main = login(me.loginName, "abc123");
        // A silent phone: the scanner then prepares no beep, which Robolectric's media player can't read.
        ((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        click(main, R.id.tv_tab_discovery);
        click(main, R.id.rl_flicking);
        ScanActivity scan = next(main, ScanActivity.class);
        // Paused, the discovery tab stops polling, which would otherwise go on into the next tests.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // QrScanView keeps its listener in a private field; reading it by reflection lets the test
        // hand a decoded result straight to that listener without any camera frame.
        Field listener = QrScanView.class.getDeclaredField("mScanListener");
        listener.setAccessible(true);
        ((QrScanView.OnScanListener) listener.get(scan.findViewById(R.id.qr_scan_view))).onDecodeSuccess(new Result(
                "{\"qrCodeType\":2,\"groupId\":\"" + group.groupId + "\",\"groupOwner\":\"" + owner.userId + "\"}",
                null, null, null));
        // Waiting on the latest toast shows that the join finished in the app, not only on the
        // server.
        waitUntil(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        // Members stay in join order: the owner first, then the member added at creation, then the
        // scanner.
        assertEquals(Arrays.asList(owner.userId, friend.userId, me.userId), Arrays.asList(group.members.toArray()));

        // The answer packs the page size and the first group's name into one string, so "1 scan
        // group" checks both that the scanner sees exactly one group and which one it is.
        assertEquals("1 scan group", await(a -> APIServiceImplement.groupList(main, params(),
                page -> a.set(page.getRecordList().size() + " " + page.getRecordList().get(0).getGroupName()), (code, msg) -> a.set(msg))));
        assertEquals("3", await(a -> APIServiceImplement.memberList(main, params("groupId", group.groupId),
                page -> a.set("" + page.getRecordList().size()), (code, msg) -> a.set(msg))));
    }

    /**
     * Roles: the owner creates the group with member and other; member tries an owner-only removal
     * and a rename; then the owner removes other and leaves.
     */
    @Test
    public void onlyTheOwnerRemovesMembersMembersRenameAndAnOwnerLeavingHandsTheGroupOn() {
        AppServer.User owner = FriendsTest.user("owner");
        AppServer.User member = FriendsTest.user("member");
        AppServer.User other = FriendsTest.user("other");
        MainActivity ownerMain = login(owner.loginName, "abc123");
        FriendsRoutes.Group group = create(ownerMain, "rules group", member.userId + "," + other.userId);

        MainActivity memberMain = login(member.loginName, "abc123");
        // The refusal comes back through the failure callback, so the answer is the server's
        // message and other stays in the group.
        assertEquals("只有群主可以删除群成员", await(a -> APIServiceImplement.deleteMembers(memberMain,
                params("groupId", group.groupId, "userIds", other.userId), o -> a.set("ok"), (code, msg) -> a.set(msg))));
        assertEquals("ok", await(a -> APIServiceImplement.updateGroupName(memberMain,
                params("groupId", group.groupId, "groupName", "renamed"), o -> a.set("ok"), (code, msg) -> a.set(msg))));
        // The rename is checked on the record itself, showing that an ordinary member may rename.
        assertEquals("renamed", group.groupName);

        // The owner logs in again, after member's login, before the owner-only calls.
        MainActivity ownerAgain = login(owner.loginName, "abc123");
        assertEquals("ok", await(a -> APIServiceImplement.deleteMembers(ownerAgain,
                params("groupId", group.groupId, "userIds", other.userId), o -> a.set("ok"), (code, msg) -> a.set(msg))));
        assertEquals("ok", await(a -> APIServiceImplement.exitGroup(ownerAgain,
                params("groupId", group.groupId), o -> a.set("ok"), (code, msg) -> a.set(msg))));
        // With other removed and the owner gone, only member remains, and ownership passes to it.
        assertEquals(Arrays.asList(member.userId), Arrays.asList(group.members.toArray()));
        assertEquals(member.userId, group.owner);
        // The former owner is now outside the group, so the group-info request fails with the
        // server's not-in-group message.
        assertEquals("您不在该群中", await(a -> APIServiceImplement.groupInfo(ownerAgain,
                params("groupId", group.groupId), o -> a.set("ok"), (code, msg) -> a.set(msg))));
    }
}
