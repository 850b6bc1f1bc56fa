/*
 * Keeps applications, friendships and groups in static fields, so every AppServer in one JVM
 * shares them, and draws application, friendship and group ids from the single counter sNextId. A
 * friendship is stored under both users with the same id. Approving an application calls befriend,
 * and deleting by that id removes both entries. Locking uses the class monitor, through static
 * synchronized methods and synchronized blocks, while route handlers also run under the server's
 * lock. Group members keep their join order, so when the owner exits the earliest remaining member
 * takes over, and the last member to leave removes the group.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the app's server stand-in: friends and groups. Search by phone, friend applications and
 * their approval, friendships (kept on both sides; other routes read them through areFriends),
 * a friend's profile (with their moments' pictures), deletion, the SMS invite text, and group
 * chats with their members.
 */
public class FriendsRoutes {

    /** A friend application: from asks to, with a greeting; status 0 pending, 1 approved. */
    public static class Application {
        public int id;
        public String from;
        public String to;
        public String info;
        public int status;
    }

    public static class Group {
        public String groupId;
        public String groupName;
        public String owner;
        public final Set<String> members = new LinkedHashSet<>();
        final Map<String, String> joined = new LinkedHashMap<>();
    }

    public static final List<Application> APPLICATIONS = new ArrayList<>();
    /** user -> (friend -> id of the friendship). */
    static final Map<String, Map<String, Integer>> FRIENDS = new ConcurrentHashMap<>();
    public static final Map<String, Group> GROUPS = new LinkedHashMap<>();
    private static int sNextId = 1;

    public static synchronized boolean areFriends(String a, String b) {
        return FRIENDS.containsKey(a) && FRIENDS.get(a).containsKey(b);
    }

    /** Makes a and b friends on both sides; returns the friendship's id. */
    public static synchronized int befriend(String a, String b) {
        if (areFriends(a, b)) {
            return FRIENDS.get(a).get(b);
        }
        int id = sNextId++;
        FRIENDS.computeIfAbsent(a, k -> new ConcurrentHashMap<>()).put(b, id);
        FRIENDS.computeIfAbsent(b, k -> new ConcurrentHashMap<>()).put(a, id);
        return id;
    }

    /** from asks to to be friends; a pending application of the same two takes the new greeting. */
    public static synchronized Application apply(String from, String to, String info) {
        Application application = null;
        for (Application a : APPLICATIONS) {
            if (a.status == 0 && a.from.equals(from) && a.to.equals(to)) {
                application = a;
            }
        }
        if (application == null) {
            application = new Application();
            application.id = sNextId++;
            application.from = from;
            application.to = to;
            APPLICATIONS.add(application);
        }
        application.info = info;
        return application;
    }

    /** The friends of a user. */
    public static synchronized List<String> friendsOf(String userId) {
        return new ArrayList<>(FRIENDS.getOrDefault(userId, Collections.emptyMap()).keySet());
    }

    static void register(AppServer server) {
        server.route("/app/userFriends/searchFriendsPrecise.do", call -> {
            AppServer.User found = server.byLoginName(call.need("phone"));
            if (found == null) {
                throw new AppServer.Fail(1, "该用户不存在");
            }
            return person(found, call.user.userId);
        });
        server.route("/app/userFriends/viewFriendsInfo.do", call -> {
            AppServer.User friend = user(server, call.need("friendsId"));
            Map<String, Object> data = person(friend, call.user.userId);
            data.put("uCodeId", friend.uCode);
            data.put("dynamicImages", MomentsRoutes.images(call.user.userId, friend.userId));
            return data;
        });
        server.route("/app/userFriends/addFriends.do", call -> {
            AppServer.User friend = user(server, call.need("friendId"));
            String me = call.user.userId;
            if (friend.userId.equals(me)) {
                throw new AppServer.Fail(1, "不能添加自己为好友");
            }
            if (areFriends(me, friend.userId)) {
                throw new AppServer.Fail(1, "对方已是您的好友");
            }
            apply(me, friend.userId, call.opt("friendApplicationInfo", ""));
            return null;
        });
        server.route("/app/userFriends/getFriendApplicationInfoList.do", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int notPass = 0;
            synchronized (FriendsRoutes.class) {
                for (int i = APPLICATIONS.size() - 1; i >= 0; i--) {
                    Application a = APPLICATIONS.get(i);
                    if (a.to.equals(call.user.userId)) {
                        Map<String, Object> item = person(server.users.get(a.from), call.user.userId);
                        item.put("userFriendsId", a.id);
                        item.put("status", a.status);
                        list.add(item);
                        notPass += a.status == 0 ? 1 : 0;
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("notPassFriendCount", notPass);
            data.put("friendsApplicationList", list);
            return data;
        });
        server.route("/app/userFriends/friendsApplicationApproved.do", call -> {
            String id = call.need("userFriendsId");
            synchronized (FriendsRoutes.class) {
                for (Application a : APPLICATIONS) {
                    if (String.valueOf(a.id).equals(id) && a.to.equals(call.user.userId)) {
                        if (a.status != 0) {
                            throw new AppServer.Fail(1, "该申请已处理");
                        }
                        a.status = 1;
                        befriend(a.from, a.to);
                        return null;
                    }
                }
            }
            throw new AppServer.Fail(1, "好友申请不存在");
        });
        server.route("/app/userFriends/getUserFriendsList.do", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String friendId : friendsOf(call.user.userId)) {
                AppServer.User friend = server.users.get(friendId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("friendsId", friend.userId);
                item.put("userId", friend.userId);
                item.put("nickName", friend.nickName);
                item.put("img", friend.headPhoto);
                item.put("letters", letters(friend.nickName));
                list.add(item);
            }
            list.sort((a, b) -> (a.get("letters") + "" + a.get("nickName")).compareTo(b.get("letters") + "" + b.get("nickName")));
            return page(list);
        });
        server.route("/app/userFriends/deleteFriends.do", call -> {
            String id = call.need("userFriendsId");
            synchronized (FriendsRoutes.class) {
                Map<String, Integer> mine = FRIENDS.getOrDefault(call.user.userId, Collections.emptyMap());
                for (Map.Entry<String, Integer> entry : mine.entrySet()) {
                    if (String.valueOf(entry.getValue()).equals(id)) {
                        mine.remove(entry.getKey());
                        FRIENDS.get(entry.getKey()).remove(call.user.userId);
                        return null;
                    }
                }
            }
            throw new AppServer.Fail(1, "好友不存在");
        });
        server.route("/app/ucenter/getInviteRegisterMsgContent.do", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("msgContent", call.user.nickName + "邀请你一起聊天，注册时填写邀请码" + call.user.uCode);
            return data;
        });

        server.route("/api/group/createGroup.do", call -> {
            Group group = new Group();
            group.groupId = "G" + sNextId++;
            group.groupName = call.need("groupName");
            group.owner = call.user.userId;
            join(server, group, call.user.userId);
            for (String userId : ids(call.opt("userIds", ""))) {
                join(server, group, userId);
            }
            GROUPS.put(group.groupId, group);
            return group(group);
        });
        server.route("/api/group/groupList.do", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Group group : GROUPS.values()) {
                if (group.members.contains(call.user.userId)) {
                    list.add(group(group));
                }
            }
            return page(list);
        });
        server.route("/api/group/groupInfo.do", call -> group(member(call)));
        server.route("/api/group/memberList.do", call -> {
            Group group = member(call);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String userId : group.members) {
                AppServer.User user = server.users.get(userId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("groupId", group.groupId);
                item.put("userId", userId);
                item.put("userNickName", user.nickName);
                item.put("userImg", user.headPhoto);
                item.put("createTime", group.joined.get(userId));
                list.add(item);
            }
            return page(list);
        });
        server.route("/api/group/addMembers.do", call -> {
            Group group = group(call.need("groupId"));
            // A member adds others; anyone joins through the owner's group code (userId = owner).
            if (!group.members.contains(call.user.userId) && !group.owner.equals(call.opt("userId", ""))) {
                throw new AppServer.Fail(1, "您不在该群中");
            }
            for (String userId : ids(call.need("userIds"))) {
                join(server, group, userId);
            }
            return null;
        });
        server.route("/api/group/deleteMembers.do", call -> {
            Group group = member(call);
            if (!group.owner.equals(call.user.userId)) {
                throw new AppServer.Fail(1, "只有群主可以删除群成员");
            }
            for (String userId : ids(call.need("userIds"))) {
                if (!userId.equals(group.owner)) {
                    group.members.remove(userId);
                }
            }
            return null;
        });
        server.route("/api/group/exitGroup.do", call -> {
            Group group = member(call);
            group.members.remove(call.user.userId);
            if (group.members.isEmpty()) {
                GROUPS.remove(group.groupId);
            } else if (group.owner.equals(call.user.userId)) {
                group.owner = group.members.iterator().next();
            }
            return null;
        });
        server.route("/api/group/setGroupInfo.do", call -> {
            member(call).groupName = call.need("groupName");
            return null;
        });
    }

    /** A user as the friend screens read one (FriendsApplicationListBean). */
    private static Map<String, Object> person(AppServer.User user, String me) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("friendId", user.userId);
        data.put("friendsId", user.userId);
        data.put("userId", user.userId);
        data.put("userFriendsId", areFriends(me, user.userId) ? FRIENDS.get(me).get(user.userId) : 0);
        data.put("nickName", user.nickName);
        data.put("img", user.headPhoto);
        data.put("status", areFriends(me, user.userId) ? 1 : 0);
        return data;
    }

    private static AppServer.User user(AppServer server, String userId) throws AppServer.Fail {
        AppServer.User user = server.users.get(userId);
        if (user == null) {
            throw new AppServer.Fail(1, "该用户不存在");
        }
        return user;
    }

    /** The sort text: an upper-case first letter, or "#" for anything else. */
    private static String letters(String nickName) {
        char first = nickName == null || nickName.isEmpty() ? '#' : Character.toUpperCase(nickName.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private static Map<String, Object> page(List<Map<String, Object>> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("recordList", list);
        return data;
    }

    private static List<String> ids(String userIds) {
        List<String> ids = new ArrayList<>();
        for (String id : Arrays.asList(userIds.split(","))) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static Group group(String groupId) throws AppServer.Fail {
        Group group = GROUPS.get(groupId);
        if (group == null) {
            throw new AppServer.Fail(1, "群不存在");
        }
        return group;
    }

    /** The group of the call, which the caller must be a member of. */
    private static Group member(AppServer.Call call) throws AppServer.Fail {
        Group group = group(call.need("groupId"));
        if (!group.members.contains(call.user.userId)) {
            throw new AppServer.Fail(1, "您不在该群中");
        }
        return group;
    }

    private static void join(AppServer server, Group group, String userId) throws AppServer.Fail {
        user(server, userId);
        if (group.members.add(userId)) {
            group.joined.put(userId, String.valueOf(System.currentTimeMillis()));
        }
    }

    private static Map<String, Object> group(Group group) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("groupId", group.groupId);
        data.put("groupName", group.groupName);
        data.put("groupOwner", group.owner);
        data.put("memberCount", group.members.size());
        return data;
    }
}
