package standin;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the app's server stand-in: moments. Each user's moments with their pictures, the likes
 * and comments on them, the notices these raise for the moment's owner (and the user answered),
 * the album pages and the cover. Only its owner deletes a moment, and its notices go with it.
 * A user sees their own moments and their friends' (FriendsRoutes.areFriends).
 */
public class MomentsRoutes {

    static class Moment {
        int id;
        String userId;
        String content;
        String images;
        long time;
        final List<String> likes = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static class Comment {
        String userId;
        String replyUserId;
        String content;
    }

    /** A like (type 2) or a comment (type 1) on a moment, for the user `to`. */
    static class Notice {
        String to;
        String from;
        int dynamicId;
        int type;
        String content;
        long time;
        boolean read;
    }

    static final List<Moment> MOMENTS = new ArrayList<>();
    static final List<Notice> NOTICES = new ArrayList<>();
    /** user -> when they last opened the feed's first page. */
    static final Map<String, Long> FEED_SEEN = new HashMap<>();
    private static int sNextId = 1;

    static void register(AppServer server) {
        route(server, "/app/friendcircle/dynamic/publish.do", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", publish(call.user.userId, call.opt("content", ""), call.need("dynamicImages")));
            return data;
        });
        route(server, "/app/friendcircle/dynamic/list/page.do", call -> {
            if (call.intOpt("pageNum", 1) == 1) {
                FEED_SEEN.put(call.user.userId, System.currentTimeMillis());
            }
            List<Moment> seen = new ArrayList<>();
            for (Moment moment : MOMENTS) {
                if (visible(call.user.userId, moment.userId)) {
                    seen.add(moment);
                }
            }
            return page(server, call, seen, null);
        });
        route(server, "/app/friendcircle/dynamic/self/page.do", call -> {
            AppServer.User owner = user(server, call.need("userId"));
            List<Moment> own = new ArrayList<>();
            for (Moment moment : MOMENTS) {
                if (moment.userId.equals(owner.userId) && visible(call.user.userId, owner.userId)) {
                    own.add(moment);
                }
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("nickName", owner.nickName);
            count.put("img", owner.headPhoto);
            count.put("coverImg", owner.coverImg);
            return page(server, call, own, count);
        });
        route(server, "/app/friendcircle/dynamic/detail.do", call -> entity(server, moment(call)));
        route(server, "/app/friendcircle/dynamic/delete.do", call -> {
            Moment moment = moment(call);
            if (!moment.userId.equals(call.user.userId)) {
                throw new AppServer.Fail(1, "只能删除自己的动态");
            }
            MOMENTS.remove(moment);
            NOTICES.removeIf(n -> n.dynamicId == moment.id);
            return null;
        });
        route(server, "/app/friendcircle/like/addAndCancel.do", call -> {
            like(moment(call), call.user.userId);
            return like(server, call.user.userId);
        });
        route(server, "/app/friendcircle/comment/add.do", call -> {
            Moment moment = moment(call);
            String replyUserId = "2".equals(call.opt("type", "1")) ? user(server, call.need("replyCommentId")).userId : null;
            return comment(server, comment(moment, call.user.userId, replyUserId, call.need("content")));
        });
        route(server, "/app/friendcircle/dynamic/newDynamicAllNotifyVo.do", call -> {
            String me = call.user.userId;
            long seen = FEED_SEEN.getOrDefault(me, 0L);
            String newHead = null;
            for (Moment moment : MOMENTS) {
                if (!moment.userId.equals(me) && moment.time > seen && visible(me, moment.userId)) {
                    newHead = server.users.get(moment.userId).headPhoto;
                    break;
                }
            }
            List<Map<String, Object>> unread = notices(server, me, true);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("newFriendCircleDynamicHeadImg", newHead);
            data.put("newLikeAndCommentTotalNum", unread.size());
            data.put("newLikeAndCommentList", unread);
            return data;
        });
        route(server, "/app/friendcircle/dynamic/newLikeCommentNotifyList.do", call -> {
            List<Map<String, Object>> unread = notices(server, call.user.userId, true);
            for (Notice notice : NOTICES) {
                if (notice.to.equals(call.user.userId)) {
                    notice.read = true;
                }
            }
            return unread;
        });
        route(server, "/app/friendcircle/dynamic/allHistoryLikeCommentNotify.do", call -> notices(server, call.user.userId, false));
        route(server, "/app/friendcircle/dynamic/newLikeCommentNotifyAll.do", call -> notices(server, call.user.userId, false));
        route(server, "/app/friendcircle/dynamic/clearNewLikeAndCommentList.do", call -> {
            NOTICES.removeIf(n -> n.to.equals(call.user.userId));
            return null;
        });
        route(server, "/app/friendcircle/dynamic/changeCover.do", call -> {
            call.user.coverImg = call.need("coverImage");
            return null;
        });
    }

    /** An endpoint behind the login token that holds this class's lock, as the helpers below do. */
    private static void route(AppServer server, String path, AppServer.Route route) {
        server.route(path, call -> {
            synchronized (MomentsRoutes.class) {
                return route.handle(call);
            }
        });
    }

    /** A new moment of the user; returns its id. */
    public static synchronized int publish(String userId, String content, String imagesJson) {
        Moment moment = new Moment();
        moment.id = sNextId++;
        moment.userId = userId;
        moment.content = content;
        moment.images = imagesJson;
        moment.time = System.currentTimeMillis();
        MOMENTS.add(0, moment);
        return moment.id;
    }

    /** The user likes the moment, or takes the like back (and its notice) when it is there. */
    public static synchronized void like(int momentId, String userId) {
        like(byId(momentId), userId);
    }

    /** The user comments the moment, answering replyUserId when it is not null. */
    public static synchronized void comment(int momentId, String userId, String replyUserId, String content) {
        comment(byId(momentId), userId, replyUserId, content);
    }

    private static void like(Moment moment, String userId) {
        if (moment.likes.remove(userId)) {
            NOTICES.removeIf(n -> n.type == 2 && n.dynamicId == moment.id && n.from.equals(userId));
        } else {
            moment.likes.add(userId);
            notice(moment.userId, userId, moment.id, 2, null);
        }
    }

    private static Comment comment(Moment moment, String userId, String replyUserId, String content) {
        Comment comment = new Comment();
        comment.userId = userId;
        comment.replyUserId = replyUserId;
        comment.content = content;
        moment.comments.add(comment);
        notice(moment.userId, userId, moment.id, 1, content);
        if (replyUserId != null && !replyUserId.equals(moment.userId)) {
            notice(replyUserId, userId, moment.id, 1, content);
        }
        return comment;
    }

    private static Moment byId(int momentId) {
        for (Moment moment : MOMENTS) {
            if (moment.id == momentId) {
                return moment;
            }
        }
        throw new IllegalArgumentException("no moment " + momentId);
    }

    /** The pictures of the owner's moments that `me` can see, newest first, as a JSON array; null when there are none. */
    static synchronized String images(String me, String owner) {
        if (!visible(me, owner)) {
            return null;
        }
        Gson gson = new Gson();
        List<String> images = new ArrayList<>();
        for (Moment moment : MOMENTS) {
            if (moment.userId.equals(owner)) {
                Collections.addAll(images, gson.fromJson(moment.images, String[].class));
            }
        }
        return images.isEmpty() ? null : gson.toJson(images);
    }

    /** The moments of the user that `me` can see: their own and their friends'. */
    static boolean visible(String me, String owner) {
        return me.equals(owner) || FriendsRoutes.areFriends(me, owner);
    }

    private static AppServer.User user(AppServer server, String userId) throws AppServer.Fail {
        AppServer.User user = server.users.get(userId);
        if (user == null) {
            throw new AppServer.Fail(1, "该用户不存在");
        }
        return user;
    }

    /** The moment "dynamicId", if the caller can see it. */
    private static Moment moment(AppServer.Call call) throws AppServer.Fail {
        String id = call.need("dynamicId");
        for (Moment moment : MOMENTS) {
            if (String.valueOf(moment.id).equals(id) && visible(call.user.userId, moment.userId)) {
                return moment;
            }
        }
        throw new AppServer.Fail(1, "该动态不存在");
    }

    private static void notice(String to, String from, int dynamicId, int type, String content) {
        if (to.equals(from)) {
            return;
        }
        Notice notice = new Notice();
        notice.to = to;
        notice.from = from;
        notice.dynamicId = dynamicId;
        notice.type = type;
        notice.content = content;
        notice.time = System.currentTimeMillis();
        NOTICES.add(0, notice);
    }

    /** The notices of a user, newest first: the unread ones, or all. */
    private static List<Map<String, Object>> notices(AppServer server, String userId, boolean unreadOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Notice notice : NOTICES) {
            if (notice.to.equals(userId) && !(unreadOnly && notice.read)) {
                AppServer.User from = server.users.get(notice.from);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("dynamicId", notice.dynamicId);
                item.put("type", notice.type);
                item.put("nickName", from.nickName);
                item.put("headImg", from.headPhoto);
                item.put("leadTime", leadTime(notice.time));
                item.put("content", notice.content);
                item.put("dynamicImages", byId(notice.dynamicId).images);
                list.add(item);
            }
        }
        return list;
    }


    /** A page (pageNum from 1, numPerPage rows) as BasePageResultBean reads it. */
    private static Map<String, Object> page(AppServer server, AppServer.Call call, List<Moment> all, Map<String, Object> count) {
        int size = call.intOpt("numPerPage", 10);
        int from = (call.intOpt("pageNum", 1) - 1) * size;
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
            records.add(entity(server, all.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("recordList", records);
        data.put("countResultMap", count);
        return data;
    }

    /** A moment as FriendCircleEntity reads it. */
    private static Map<String, Object> entity(AppServer server, Moment moment) {
        AppServer.User owner = server.users.get(moment.userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", moment.id);
        data.put("userId", Integer.parseInt(owner.userId));
        data.put("nickName", owner.nickName);
        data.put("headImg", owner.headPhoto);
        data.put("content", moment.content);
        data.put("dynamicImages", moment.images);
        data.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(moment.time)));
        data.put("leadTime", leadTime(moment.time));
        data.put("likeCount", moment.likes.size());
        data.put("commentCount", moment.comments.size());
        List<Map<String, Object>> likes = new ArrayList<>();
        for (String userId : moment.likes) {
            likes.add(like(server, userId));
        }
        data.put("likeList", likes);
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Comment comment : moment.comments) {
            comments.add(comment(server, comment));
        }
        data.put("listComment", comments);
        return data;
    }

    /** A like as LikesInfo reads it. */
    private static Map<String, Object> like(AppServer server, String userId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", Integer.parseInt(userId));
        data.put("nickName", server.users.get(userId).nickName);
        return data;
    }

    /** A comment as CommentInfo reads it. */
    private static Map<String, Object> comment(AppServer server, Comment comment) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", Integer.parseInt(comment.userId));
        data.put("commentCreatorName", server.users.get(comment.userId).nickName);
        data.put("replyerName", comment.replyUserId == null ? null : server.users.get(comment.replyUserId).nickName);
        data.put("content", comment.content);
        return data;
    }

    /** How long ago, as the app shows it: 刚刚, N分钟前, N小时前, N天前. */
    static String leadTime(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }
}
