package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the app's server stand-in: the user's profile (details, nickname, head photo), the
 * user status flags, the payout bank card, real-name certification with the face check, and the
 * object store that the OSS SDK uploads to (credentials from oss/token.do; the objects are kept
 * in memory and served back).
 */
public class MeRoutes {
    /** The object store's bucket, and its path on the stand-in (the upload folder starts with it). */
    public static final String BUCKET = "objects";

    /** Real-name state of an account. */
    public static class Profile {
        public String realName;
        public String idCard;
        /** getUserStatus flag 2: 0 none, 1 in review, 2 failed, 3 certified. */
        public int authStatus;
        public String faceImg;
        /** The payout bank card: name, account, openBank, branchBank. */
        public Map<String, String> bankCard;
    }

    public static final Map<String, Profile> PROFILES = new ConcurrentHashMap<>();
    /** Stored objects by key (their path on the stand-in, "objects/..."): {content type, bytes}. */
    public static final Map<String, Object[]> OBJECTS = new ConcurrentHashMap<>();
    /** Issued upload credentials: access key id to security token. */
    private static final Map<String, String> KEYS = new ConcurrentHashMap<>();

    public static Profile profile(AppServer.User user) {
        return PROFILES.computeIfAbsent(user.userId, id -> new Profile());
    }

    static void register(AppServer server) {
        server.route("/app/ucenter/detail.do", call -> {
            Map<String, Object> data = AccountRoutes.login(call.user);
            data.remove("token");
            Profile profile = profile(call.user);
            data.put("realName", profile.authStatus == 3 ? profile.realName : null);
            data.put("idCard", profile.authStatus == 3 ? profile.idCard : null);
            data.put("idcardAuthStatus", profile.authStatus);
            return data;
        });
        server.route("/app/ucenter/update.do", call -> {
            String nickName = call.params.get("nickName");
            if (nickName != null) {
                if (nickName.trim().isEmpty()) {
                    throw new AppServer.Fail(1, "昵称不能为空");
                }
                call.user.nickName = nickName;
            }
            if (call.params.get("img") != null) {
                call.user.headPhoto = call.need("img");
            }
            return null;
        });
        server.route("/app/ucenter/getUserStatus.do", call -> {
            Profile profile = profile(call.user);
            Map<String, Object> data = new LinkedHashMap<>();
            switch (call.need("flag")) {
                case "1":
                    data.put("status", profile.bankCard == null ? 5 : 6);
                    break;
                case "2":
                    data.put("status", profile.authStatus);
                    break;
                default:
                    throw new AppServer.Fail(1, "flag 错误");
            }
            return data;
        });
        server.route("/app/fbtrade/advertis/order/verificationUser.do", call -> {
            if (profile(call.user).authStatus != 3) {
                throw new AppServer.Fail(1011, "请先完成实名认证");
            }
            return null;
        });
        server.route("/payment/insert.do", call -> {
            Profile profile = profile(call.user);
            if (profile.bankCard != null) {
                throw new AppServer.Fail(1, "已绑定银行卡");
            }
            profile.bankCard = bankCard(call, profile);
            return null;
        });
        server.route("/payment/update.do", call -> {
            Profile profile = profile(call.user);
            if (profile.bankCard == null) {
                throw new AppServer.Fail(1, "未绑定银行卡");
            }
            profile.bankCard = bankCard(call, profile);
            return null;
        });
        server.route("/payment/getId.do", call -> {
            Map<String, String> card = profile(call.user).bankCard;
            if (card == null) {
                throw new AppServer.Fail(1, "未绑定银行卡");
            }
            return card;
        });
        server.route("/app/ucenter/verifyUserIdCard.do", call -> {
            String idCard = call.need("idCard");
            if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
                throw new AppServer.Fail(1, "身份证号码格式错误");
            }
            for (Map.Entry<String, Profile> other : PROFILES.entrySet()) {
                if (!other.getKey().equals(call.user.userId) && other.getValue().authStatus == 3
                        && idCard.equalsIgnoreCase(other.getValue().idCard)) {
                    throw new AppServer.Fail(1, "该身份证已被认证");
                }
            }
            return null;
        });
        server.route("/app/ucenter/saveIdCard.do", call -> {
            Profile profile = profile(call.user);
            if (profile.authStatus == 3) {
                throw new AppServer.Fail(1, "已实名认证");
            }
            profile.idCard = call.need("idCard");
            profile.realName = call.need("name");
            return null;
        });
        // The face check passes when the best image of the liveness check is in the object store.
        server.route("/app/ucenter/saveFaceID.do", call -> {
            Profile profile = profile(call.user);
            if (profile.idCard == null) {
                throw new AppServer.Fail(1, "请先填写身份证信息");
            }
            String img = call.need("img");
            profile.faceImg = img;
            String base = server.baseUrl();
            profile.authStatus = img.startsWith(base) && OBJECTS.containsKey(img.substring(base.length())) ? 3 : 2;
            if (profile.authStatus != 3) {
                throw new AppServer.Fail(1, "人脸图片不存在");
            }
            return null;
        });
        server.route("/oss/token.do", call -> {
            String keyId = "STS." + UUID.randomUUID().toString().replace("-", "");
            String token = UUID.randomUUID().toString();
            KEYS.put(keyId, token);
            String base = server.baseUrl();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", "200");
            data.put("AccessKeyId", keyId);
            data.put("AccessKeySecret", UUID.randomUUID().toString());
            data.put("SecurityToken", token);
            data.put("Expiration", java.time.Instant.now().plusSeconds(3600).toString());
            data.put("region", "local");
            data.put("bucket", BUCKET);
            data.put("dir", BUCKET + "/" + call.user.userId + "/");
            data.put("download", base);
            data.put("endpoint", base.substring(0, base.length() - 1));
            data.put("upload", base);
            return data;
        });
    }

    private static Map<String, String> bankCard(AppServer.Call call, Profile profile) throws AppServer.Fail {
        if (profile.authStatus != 3) {
            throw new AppServer.Fail(1011, "请先完成实名认证");
        }
        if (!call.need("name").equals(profile.realName)) {
            throw new AppServer.Fail(1, "持卡人须为实名认证本人");
        }
        Map<String, String> card = new LinkedHashMap<>();
        card.put("name", profile.realName);
        card.put("account", call.need("account"));
        card.put("openBank", call.need("openBank"));
        card.put("branchBank", call.need("branchBank"));
        return card;
    }

    /**
     * A request of the object store: the SDK puts to an endpoint given by address at "//KEY" (so
     * the URI's authority is the key's first folder); the download URLs are BASE/KEY.
     */
    static boolean isObject(HttpExchange exchange) {
        URI uri = exchange.getRequestURI();
        return uri.getRawAuthority() != null || uri.getPath().startsWith("/" + BUCKET + "/");
    }

    /** The object store: PUT keeps an object (with credentials from oss/token.do), GET serves it. */
    static void object(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String key = ((uri.getAuthority() == null ? "" : uri.getAuthority()) + uri.getPath()).replaceFirst("^/+", "");
        int status = 200;
        byte[] body = new byte[0];
        if ("PUT".equals(exchange.getRequestMethod())) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
            String keyId = auth == null || !auth.startsWith("OSS ") || !auth.contains(":") ? "" : auth.substring(4, auth.indexOf(':'));
            // Only the access key id before the colon and the security token are checked here; the
            // signature after the colon is never verified against the AccessKeySecret, and the
            // Expiration handed out by oss/token.do is never enforced, whereas OSS rejects a
            // request whose signature does not match or whose STS token has expired.
            if (token == null || !token.equals(KEYS.get(keyId)) || !key.startsWith(BUCKET + "/")) {
                status = 403;
            } else {
                try (InputStream in = exchange.getRequestBody()) {
                    OBJECTS.put(key, new Object[]{exchange.getRequestHeaders().getFirst("Content-Type"), in.readAllBytes()});
                }
                // The ETag is a name-based UUID made from the bytes' MD5, with its version bits
                // changed and dashes added, not the plain hex MD5 that OSS returns for a simple
                // upload.
                exchange.getResponseHeaders().set("ETag", "\"" + UUID.nameUUIDFromBytes((byte[]) OBJECTS.get(key)[1]) + "\"");
            }
        } else {
            Object[] object = OBJECTS.get(key);
            if (object == null) {
                status = 404;
            } else {
                body = (byte[]) object[1];
                if (object[0] != null) {
                    exchange.getResponseHeaders().set("Content-Type", (String) object[0]);
                }
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
