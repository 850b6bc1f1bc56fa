package standin;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the app's server stand-in: invite and earn. Who invited whom (given through invite(),
 * since no screen of the app sends an invitation), the members of three levels below a user, the
 * rewards an invitation pays up the chain (in WPN, into the wallet), and city partner records.
 */
public class InviteRoutes {
    /** WPN a city partner must hold more than. */
    public static final BigDecimal PARTNER_MIN_WPN = new BigDecimal("10000");
    /** What an invitation pays the inviter one, two and three levels up. */
    static final BigDecimal[] REWARDS = {new BigDecimal("10"), new BigDecimal("5"), new BigDecimal("2")};
    private static final String[] LEVELS = {"一度", "二度", "三度"};

    /** invitee id to inviter id */
    private static final Map<String, String> INVITER = new HashMap<>();
    /** user id to reward rows {memo, updateTime, amount, level}, newest first */
    private static final Map<String, List<Map<String, Object>>> REWARD_ROWS = new HashMap<>();
    /** user id to city partner record {status, applicationReason, rejectReason} */
    private static final Map<String, Map<String, Object>> PARTNERS = new HashMap<>();

    private static AppServer sServer;

    static void register(AppServer server) {
        sServer = server;
        server.route("/app/ucenter/getUserInviteInfo.do", call -> inviteInfo(call.user));
        server.route("/app/ucenter/getInviteDistributeSocial.do", call -> {
            Map<String, Object> data = inviteInfo(call.user);
            data.put("socialIncome", income(call.user.userId, -1));
            return data;
        });
        server.route("/app/ucenter/getUserThreeReward.do", call -> {
            String[] names = {"One", "Two", "Three"};
            Map<String, Object> data = new LinkedHashMap<>();
            for (int level = 0; level < 3; level++) {
                data.put("user" + names[level] + "Count", members(call.user.userId, level).size());
                data.put("user" + names[level] + "Reward", income(call.user.userId, level));
            }
            return data;
        });
        server.route("/app/ucenter/getOneLimitMember.do", call -> memberPage(call, 0));
        server.route("/app/ucenter/getTwoLimitMember.do", call -> memberPage(call, 1));
        server.route("/app/ucenter/getThreeLimitMember.do", call -> memberPage(call, 2));
        server.route("/reward/queryRewards.do", call -> page(call, rows(call.user.userId)));
        server.route("/app/partner/getCityPartnerRecordByUserid.do", call -> {
            String userId = call.user.userId;
            Map<String, Object> record = PARTNERS.get(userId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cityPartnerExpendableCaptial", PARTNER_MIN_WPN);
            data.put("expendableCapital", WalletRoutes.balance(userId, "WPN"));
            data.put("rewardMoney", income(userId, -1).toPlainString());
            data.put("myMember", members(userId, 0).size() + members(userId, 1).size() + members(userId, 2).size());
            // -1: no record yet
            data.put("status", record == null ? -1 : record.get("status"));
            data.put("applicationReason", record == null ? null : record.get("applicationReason"));
            data.put("rejectReason", record == null ? null : record.get("rejectReason"));
            return data;
        });
        server.route("/app/partner/insertCityPartnerRecord.do", call -> {
            String reason = call.need("applicationReason");
            Map<String, Object> record = PARTNERS.get(call.user.userId);
            if (record != null && ((int) record.get("status") == 0 || (int) record.get("status") == 1)) {
                throw new AppServer.Fail(1301, "已提交过申请");
            }
            if (reason.length() < 30) {
                throw new AppServer.Fail(1302, "请输入不少于30字的申请理由");
            }
            if (WalletRoutes.balance(call.user.userId, "WPN").compareTo(PARTNER_MIN_WPN) <= 0) {
                throw new AppServer.Fail(1303, "持仓小于" + PARTNER_MIN_WPN + "WPN无法申请");
            }
            record = new HashMap<>();
            record.put("status", 0);
            record.put("applicationReason", reason);
            PARTNERS.put(call.user.userId, record);
            return null;
        });
    }

    /** Records that inviter invited invitee, and pays the inviters one, two and three levels up. */
    public static synchronized void invite(String inviterId, String inviteeId) {
        INVITER.put(inviteeId, inviterId);
        String nickName = sServer.users.get(inviteeId).nickName;
        String up = inviterId;
        for (int level = 0; level < 3 && up != null; level++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("memo", LEVELS[level] + "会员 " + nickName + " 注册奖励");
            row.put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.put("amount", REWARDS[level].toPlainString());
            row.put("level", level);
            rows(up).add(0, row);
            WalletRoutes.credit(up, "WPN", REWARDS[level]);
            up = INVITER.get(up);
        }
    }

    /** The review of a city partner application: 1 approved, 2 rejected, 3 cancelled. */
    public static synchronized void review(String userId, int status, String rejectReason) {
        Map<String, Object> record = PARTNERS.get(userId);
        record.put("status", status);
        record.put("rejectReason", rejectReason);
    }

    private static Map<String, Object> inviteInfo(AppServer.User user) {
        String link = "https://chat.example/register?inviteCode=" + user.uCode;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nickName", user.nickName);
        data.put("img", user.headPhoto);
        data.put("ownInvitationCode", user.uCode);
        data.put("inviterUrl", link);
        data.put("appInviteRegisterQrCode", link + "&from=app");
        data.put("count", members(user.userId, 0).size());
        data.put("inviteRewards", REWARDS[0].toPlainString());
        return data;
    }

    /** The members `level` steps below userId (0: invited by userId). */
    private static synchronized List<String> members(String userId, int level) {
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, String> entry : INVITER.entrySet()) {
            if (level == 0 ? entry.getValue().equals(userId) : members(userId, level - 1).contains(entry.getValue())) {
                found.add(entry.getKey());
            }
        }
        found.sort(null);
        return found;
    }

    private static Map<String, Object> memberPage(AppServer.Call call, int level) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : members(call.user.userId, level)) {
            AppServer.User member = sServer.users.get(id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("img", member.headPhoto);
            row.put("nickName", member.nickName);
            row.put("isPosition", WalletRoutes.balance(id, "WPN").signum() > 0 ? 1 : 0);
            rows.add(row);
        }
        return page(call, rows);
    }

    /** The user's rewards of one level, or of all levels for -1. */
    private static synchronized BigDecimal income(String userId, int level) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> row : rows(userId)) {
            if (level < 0 || (int) row.get("level") == level) {
                sum = sum.add(new BigDecimal((String) row.get("amount")));
            }
        }
        return sum;
    }

    private static synchronized List<Map<String, Object>> rows(String userId) {
        return REWARD_ROWS.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** A page as BasePageResultBean reads it: pageNum from 1, numPerPage rows. */
    private static synchronized Map<String, Object> page(AppServer.Call call, List<Map<String, Object>> all) {
        int size = call.intOpt("numPerPage", 10);
        int from = Math.min(all.size(), (call.intOpt("pageNum", 1) - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("recordList", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return data;
    }
}
