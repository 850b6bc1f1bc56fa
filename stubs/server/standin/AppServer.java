package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in of the app's server (the real one can't be had): a small HTTP server on this machine
 * that keeps its state in memory and answers the app's calls (APIService) in the app's envelope
 * {returnCode, returnMsg, data}; returnCode 0 is success, 999 an unknown token. Each group of
 * endpoints lives in its own *Routes class, registered in the constructor.
 */
public class AppServer {

    /** One endpoint: returns the data of a successful answer, or throws Fail. */
    public interface Route {
        Object handle(Call call) throws Fail;
    }

    /** A refused request: its code and message go back in the envelope. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its query parameters and, behind a token, its user. */
    public static class Call {
        public final Map<String, String> params;
        public User user;

        Call(Map<String, String> params) {
            this.params = params;
        }

        /** A parameter that must be there and not be empty. */
        public String need(String name) throws Fail {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Fail(1, "缺少参数 " + name);
            }
            return value;
        }

        public String opt(String name, String otherwise) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? otherwise : value;
        }

        public int intOpt(String name, int otherwise) {
            return Integer.parseInt(opt(name, String.valueOf(otherwise)));
        }
    }

    /** An account. */
    public static class User {
        public String userId;
        public String loginName;
        public String password;
        public String token;
        public String nickName;
        public String headPhoto = "";
        public String uCode;
        public String coverImg = "";
        public String payPassword;
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** The path of every request, in order; tests read it while the server adds to it. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Route> openRoutes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private int nextId = 10000;

    public AppServer(int port) throws IOException {
        AccountRoutes.register(this);
        MeRoutes.register(this);
        WalletRoutes.register(this);
        InviteRoutes.register(this);
        MomentsRoutes.register(this);
        TradeRoutes.register(this);
        OtcRoutes.register(this);
        FriendsRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/download/", AccountRoutes::download);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** An endpoint behind the login token. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** An endpoint that needs no login. */
    public void open(String path, Route route) {
        openRoutes.put(path, route);
    }

    public synchronized User addUser(String loginName, String password) {
        User user = new User();
        user.userId = String.valueOf(nextId++);
        user.loginName = loginName;
        user.password = password;
        user.nickName = loginName;
        user.uCode = "U" + user.userId;
        users.put(user.userId, user);
        return user;
    }

    public User byLoginName(String loginName) {
        for (User user : users.values()) {
            if (user.loginName.equals(loginName)) {
                return user;
            }
        }
        return null;
    }

    String newToken() {
        return UUID.randomUUID().toString();
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (MeRoutes.isObject(exchange)) {
            MeRoutes.object(exchange);
            return;
        }
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        calls.add(path);
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        try {
            Call call = new Call(params);
            Route route = openRoutes.get(path);
            if (route == null) {
                route = routes.get(path);
                if (route == null) {
                    status = 404;
                    throw new Fail(404, "no such endpoint " + path);
                }
                call.user = userOf(params.get("token"));
            }
            Object data;
            synchronized (this) {
                data = route.handle(call);
            }
            answer.put("returnCode", 0);
            answer.put("returnMsg", "success");
            answer.put("data", data);
        } catch (Fail fail) {
            answer.put("returnCode", fail.code);
            answer.put("returnMsg", fail.getMessage());
            answer.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer.put("returnCode", 500);
            answer.put("returnMsg", String.valueOf(e));
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private User userOf(String token) throws Fail {
        if (token != null) {
            for (User user : users.values()) {
                if (token.equals(user.token)) {
                    return user;
                }
            }
        }
        throw new Fail(999, "登录已失效，请重新登录");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
