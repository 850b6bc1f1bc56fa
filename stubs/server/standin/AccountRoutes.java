package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the app's server stand-in: accounts. Registration with an SMS code, login, passwords
 * (login and payment: reset by code, changed with the old one), log out, the newest app version
 * with its package, and the outbox of the codes that would go out by SMS (no SMS service exists
 * here).
 */
public class AccountRoutes {
    /** The codes "sent", newest last: {loginName, flag, code}. Printed too. */
    public static final List<String[]> OUTBOX = new ArrayList<>();
    private static final Random RANDOM = new Random();

    static void register(AppServer server) {
        server.open("/app/sms/send.do", call -> {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            synchronized (OUTBOX) {
                OUTBOX.add(new String[]{call.need("loginName"), call.need("flag"), code});
            }
            System.out.println("SMS to " + call.need("loginName") + " (" + call.need("flag") + "): " + code);
            return null;
        });
        server.open("/app/ucenter/regist.do", call -> {
            String loginName = call.need("loginName");
            takeCode(loginName, "REGIST", call.need("verifyCode"));
            if (server.byLoginName(loginName) != null) {
                throw new AppServer.Fail(1002, "该手机号已注册");
            }
            server.addUser(loginName, call.need("password"));
            return null;
        });
        server.open("/app/ucenter/login.do", call -> {
            AppServer.User user = server.byLoginName(call.need("loginName"));
            if (user == null || !user.password.equals(call.need("password"))) {
                throw new AppServer.Fail(1001, "账号或密码错误");
            }
            user.token = server.newToken();
            return login(user);
        });
        // ForgetPwdModel.setPassword: a forgotten login password, reset with the FORGET code.
        server.open("/app/ucenter/alterPwd.do", call -> {
            String loginName = call.need("loginName");
            AppServer.User user = server.byLoginName(loginName);
            if (user == null) {
                throw new AppServer.Fail(1004, "该手机号未注册");
            }
            takeCode(loginName, "FORGET", call.need("code"));
            user.password = call.need("password");
            return null;
        });
        // AlterPasswordModel.alterPassword: the login password, changed with the old one.
        server.route("/app/ucenter/forget/updatePassword.do", call -> {
            if (!call.user.password.equals(call.need("oldPasswd"))) {
                throw new AppServer.Fail(1005, "原密码错误");
            }
            call.user.password = call.need("newPassword");
            return null;
        });
        server.route("/app/ucenter/set/payPwd.do", call -> {
            takeCode(call.user.loginName, "SETPAYVERIFY", call.need("verifyCode"));
            call.user.payPassword = call.need("payPassword");
            return null;
        });
        server.route("/app/ucenter/reset/payPwd.do", call -> {
            if (call.user.payPassword == null || !call.user.payPassword.equals(call.need("oldPayPassword"))) {
                throw new AppServer.Fail(1006, "原支付密码错误");
            }
            call.user.payPassword = call.need("payPassword");
            return null;
        });
        server.route("/app/ucenter/logout.do", call -> {
            call.user.token = null;
            return null;
        });
        server.open("/appVersion/getLatestApp.do", call -> latestApp);
    }

    /** The newest version the stand-in holds (LatestVersionEntity); upgradeWay 0 downloads it. */
    public static Map<String, Object> latestApp = app("1.0.5", "", "");
    /** The packages that the stand-in serves under /download/, by file name. */
    public static final Map<String, byte[]> DOWNLOADS = new ConcurrentHashMap<>();

    public static Map<String, Object> app(String appNum, String intro, String androidUpgradeAddress) {
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("appNum", appNum);
        app.put("upgradeWay", 0);
        app.put("isUp", "N");
        app.put("intro", intro);
        app.put("androidUpgradeAddress", androidUpgradeAddress);
        return app;
    }

    /** Serves a package of DOWNLOADS as it is. */
    static void download(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = DOWNLOADS.get(path.substring(path.lastIndexOf('/') + 1));
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /** The newest code sent to loginName for flag. */
    public static String lastCode(String loginName, String flag) {
        synchronized (OUTBOX) {
            for (int i = OUTBOX.size() - 1; i >= 0; i--) {
                String[] sent = OUTBOX.get(i);
                if (sent[0].equals(loginName) && sent[1].equals(flag)) {
                    return sent[2];
                }
            }
        }
        return null;
    }

    /** Checks a code against the outbox; a code is good once. */
    static void takeCode(String loginName, String flag, String code) throws AppServer.Fail {
        synchronized (OUTBOX) {
            for (int i = OUTBOX.size() - 1; i >= 0; i--) {
                String[] sent = OUTBOX.get(i);
                if (sent[0].equals(loginName) && sent[1].equals(flag) && sent[2].equals(code)) {
                    OUTBOX.remove(i);
                    return;
                }
            }
        }
        throw new AppServer.Fail(1003, "验证码错误");
    }

    static Map<String, Object> login(AppServer.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", user.userId);
        data.put("loginName", user.loginName);
        data.put("phone", user.loginName);
        data.put("token", user.token);
        data.put("rongCloudToken", "imtoken-" + user.userId);
        data.put("nickName", user.nickName);
        data.put("headPhoto", user.headPhoto);
        data.put("uCode", user.uCode);
        data.put("coverImg", user.coverImg);
        data.put("friendQrCodeInfo", "{\"qrCodeType\":1,\"userId\":\"" + user.userId + "\"}");
        data.put("paymentPasswordSecurityLevel", user.payPassword == null ? "0" : "1");
        return data;
    }
}
