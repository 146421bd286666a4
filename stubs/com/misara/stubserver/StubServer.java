// Stand-in for the app's HTTP server (JDK HttpServer + fastjson): answers every ApiService path and the /view pages from per-user memory and seed.json.
package com.misara.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static final Pattern TOKEN_ID = Pattern.compile("u(\\d{1,9})x\\w*");
    private static final SecureRandom RANDOM = new SecureRandom();
    /** -Dstubserver.log=true prints every request and its error_code. */
    private static final boolean LOG = Boolean.getBoolean("stubserver.log");

    private final HttpServer http;
    final JSONObject seed;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<Integer, User> byId = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    final User.IdSource idSource = ids::incrementAndGet;
    final Comments comments;

    static final class NotLoggedIn extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** One request: method, path, query and form parameters, and the caller's token. */
    final class Req {
        final String method, path, token;
        final Map<String, String> p;
        private User user;

        Req(String method, String path, String token, Map<String, String> p) {
            this.method = method;
            this.path = path;
            this.token = token;
            this.p = p;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            String v = s(key).replaceAll("[^0-9-]", "");
            try {
                return v.isEmpty() ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A day of month: the last number in the value ("05", "12/25", "每月25日"). */
        int day(String key, int def) {
            Matcher m = Pattern.compile("(\\d+)\\D*$").matcher(s(key));
            return m.find() ? Integer.parseInt(m.group(1)) : def;
        }

        BigDecimal money(String key) {
            try {
                return new BigDecimal(s(key)).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** The caller; anyone without a token shares one anonymous user. */
        User user() {
            if (user == null) user = userFor(token);
            return user;
        }

        /** The logged-in caller: requests without a token are refused with "请先登录". */
        User me() {
            if (token.isEmpty()) throw new NotLoggedIn();
            return user();
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try {
            seed = loadSeed("http://127.0.0.1:" + getPort());
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }
        comments = new Comments(this);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        new BillRoutes(this).register();
        new CatalogRoutes(this).register();
        comments.register();
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on 127.0.0.1:" + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on http://127.0.0.1:" + s.getPort() + "/  (run the app with -Dsdzj.api.host=http://127.0.0.1:" + s.getPort() + "/)");
    }

    void route(String method, String path, Route r) {
        routes.put(method + " " + path, r);
    }

    // ---- users ----

    synchronized User userFor(String token) {
        User u = users.get(token);
        if (u == null) {
            Matcher m = TOKEN_ID.matcher(token);
            u = userById(m.matches() ? Integer.parseInt(m.group(1)) : freeUserId());
            users.put(token, u);
        }
        return u;
    }

    private int freeUserId() {
        int id;
        do {
            id = ids.incrementAndGet();
        } while (byId.containsKey(id));
        return id;
    }

    synchronized User userById(int id) {
        User u = byId.get(id);
        if (u == null) {
            u = new User(id);
            byId.put(id, u);
        }
        return u;
    }

    /** Sends a random code to the phone: the stand-in prints it on the console. */
    synchronized String sendSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS " + phone + " " + code);
        return code;
    }

    /** Logs the phone in if the code is the one sent; returns the new token or null. */
    synchronized String login(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) return null;
        smsCodes.remove(phone);
        User u = null;
        for (User x : byId.values()) {
            if (phone.equals(x.phone)) u = x;
        }
        if (u == null) u = userById(freeUserId());
        u.phone = phone;
        if (u.name == null) u.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        String token = "u" + u.id + "x" + UUID.randomUUID().toString().replace("-", "");
        users.put(token, u);
        return token;
    }

    // ---- answers ----

    static JSONObject ok(Object data) {
        JSONObject o = wrap(200, 0, "");
        if (data != null) o.put("data", data);
        return o;
    }

    static JSONObject err(int errorCode, String message) {
        return wrap(200, errorCode, message);
    }

    /** No data: error_code 1500 (code too, as some callers read that). */
    static JSONObject none() {
        return wrap(1500, 1500, "暂无数据");
    }

    private static JSONObject wrap(int code, int errorCode, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("error_code", errorCode);
        o.put("message", errorCode == 0 ? "success" : message);
        o.put("error_message", message);
        o.put("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return o;
    }

    /** Builds an ordered JSON object from key, value pairs. */
    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String fmt(BigDecimal m) {
        return m == null ? "0.00" : m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String date(LocalDate d) {
        return d == null ? "" : d.toString();
    }

    /** One page of a list (page from 1) with its page count. */
    static JSONObject page(List<?> all, int page, int size) {
        size = Math.max(1, size);
        int from = Math.max(0, (Math.max(1, page) - 1) * size);
        List<Object> list = new ArrayList<>();
        for (int k = from; k < Math.min(all.size(), from + size); k++) list.add(all.get(k));
        return o("pageCount", (all.size() + size - 1) / size, "list", list);
    }

    JSONArray seedList(String key) {
        JSONArray a = seed.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    JSONObject seedItem(String key, String idKey, int id) {
        for (Object x : seedList(key)) {
            if (((JSONObject) x).getIntValue(idKey) == id) return (JSONObject) x;
        }
        return null;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json;charset=utf-8";
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (buf.size() > 0 && (ct == null || ct.contains("urlencoded"))) parse(buf.toString("UTF-8"), p);
            String token = ex.getRequestHeaders().getFirst("X-Token");
            if (token == null || token.isEmpty()) token = p.containsKey("token") ? p.get("token") : "";
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            Route r = routes.get(method + " " + path);
            if (r == null) r = routes.get(method + " " + path.replaceFirst("^(/[^/]*/).*", "$1*"));
            if (r == null && path.startsWith("/view/")) r = routes.get("VIEW " + path);
            Object answer;
            if (r == null) {
                status = 404;
                answer = wrap(404, 404, "no such path: " + method + " " + path);
            } else {
                Req req = new Req(method, path, token, p);
                try {
                    synchronized (this) {
                        answer = r.handle(req);
                    }
                } catch (NotLoggedIn e) {
                    answer = path.startsWith("/view/") ? Pages.page("请先登录", "<p>请先登录</p>") : err(401, "请先登录");
                }
            }
            if (LOG) System.out.println("STUB " + method + " " + path + " " + p + " -> "
                    + (answer instanceof JSONObject ? ((JSONObject) answer).getString("error_code") : "page"));
            if (answer instanceof byte[]) {
                type = path.startsWith("/img/") ? "image/png" : "application/vnd.android.package-archive";
                body = (byte[]) answer;
            } else if (answer instanceof String) {
                type = "text/html;charset=utf-8";
                body = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                body = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = JSON.toJSONString(wrap(500, 500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    /** Reads seed.json (class path, else the stubs/ source file); "{host}" in it becomes this server's address. */
    private static JSONObject loadSeed(String host) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            String file = System.getProperty("stubserver.seed", "stubs/com/misara/stubserver/seed.json");
            if (!new File(file).exists()) file = "../" + file;
            in = new FileInputStream(file);
        }
        try (InputStream s = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = s.read(b)) > 0; ) buf.write(b, 0, n);
            return JSON.parseObject(buf.toString("UTF-8").replace("{host}", host), com.alibaba.fastjson.parser.Feature.OrderedField);
        }
    }
}
