// Stand-in for the app's server: the core. An in-memory server on the JDK's com.sun.net.httpserver,
// seeded from seed.json beside this file. It answers the paths of com.android.zhhr.data.commons.Url
// with the envelope the app reads (http.model.HttpData: {"code":1,"msg":"","data":...}; 401 = log in
// again, 1001 = maintenance, any other code = failure with msg), serves its own placeholder images
// (img/...), files (files/...) and pages (page/...). Requests arrive as EasyHttp sends them: GET
// fields in the query string, POST/DELETE fields as a form, JSON or multipart body. The login token
// is read from the header "Authorization" ("Bearer <token>" or the bare token), "X-Token" or
// "token", or a "token" field. Payment is not rebuilt: orders stay unpaid; nothing here marks a user
// paid or VIP (only test code under src/test changes that state).
//   StandInServer s = StandInServer.start(0);   // 0 = a free port on 127.0.0.1
//   MyApplication.BASE_URL = s.baseUrl();       // "http://127.0.0.1:PORT/"
//   ... s.stop();
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {

    /** One endpoint: returns the envelope's data (any Gson-serialisable value, or a Raw reply). */
    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A failure reply: the envelope's code and msg. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(0, msg);
        }
    }

    /** A reply that is not an envelope (image, page, file). */
    public static final class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Raw html(String title, String body) {
            return new Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h3>"
                    + esc(title) + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final int OK = 1, RELOGIN = 401, MAINTENANCE = 1001;
    static final String NOT_IMPLEMENTED = "not implemented in stand-in";
    /** Key and IV of utils/Decode (AES/CBC/PKCS5, Base64): the protocol encoding of config and page lists. */
    static final String AES_KEY = "YOUR_AES_KEY_16B", AES_IV = "Lm2eYUhNjlaPKorM";

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> exact = new HashMap<>();
    private final Map<String, Route> prefix = new HashMap<>();
    /** The state: the seed, changed in place by the endpoints. */
    JsonObject db;
    final Map<String, Long> sessions = new HashMap<>();
    /** Codes "sent by mail/SMS": address -> code (kept until used or replaced). */
    final Map<String, String> mailbox = new HashMap<>();
    final Map<String, Long> mailTime = new HashMap<>();
    final Map<String, Object[]> captchas = new HashMap<>();
    final Map<String, Long> captchaPassed = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Long> uploadTokens = new HashMap<>();
    private boolean maintenance;
    private final String base;

    private StandInServer(int port, String seedText) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        db = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        maintenance = db.getAsJsonObject("maintenance").get("on").getAsBoolean();
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        Start.register(this);
        Home.register(this);
        Reading.register(this);
        Social.register(this);
        Wallet.register(this);
        Radio.register(this);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with seed.json (system property standin.seed, else found from the working directory). */
    public static StandInServer start(int port) {
        try {
            return start(port, new String(readSeed(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read seed.json", e);
        }
    }

    /** Starts with the given seed text (the format of seed.json). */
    public static StandInServer start(int port, String seedText) throws IOException {
        StandInServer s = new StandInServer(port, seedText);
        s.http.start();
        return s;
    }

    private static byte[] readSeed() throws IOException {
        String prop = System.getProperty("standin.seed");
        if (prop != null) return Files.readAllBytes(Paths.get(prop));
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/standin/server/seed.json");
            if (Files.isRegularFile(p)) return Files.readAllBytes(p);
        }
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found (set -Dstandin.seed=PATH)");
            return in.readAllBytes();
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- for tests only (no HTTP route does this) ----

    /** Switches maintenance on or off: every call but the maintenance notice then answers code 1001. */
    public synchronized void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** The last code "sent" to this mail address or phone number, or null. */
    public synchronized String sentCode(String address) {
        return mailbox.get(address);
    }

    /** The user id of a login token, or null. */
    public synchronized Long userIdOf(String token) {
        return sessions.get(token);
    }

    /** The gap position (x) of a block-puzzle captcha token, so a test can solve it. */
    public synchronized Integer captchaGap(String token) {
        Object[] c = captchas.get(token);
        return c == null ? null : (Integer) c[1];
    }

    // ---- routing ----

    /** Registers an exact path (as in Url, without the leading "/"); a path ending in "/" is a prefix whose rest is Req.rest. */
    void on(String path, Route route) {
        (path.endsWith("/") ? prefix : exact).put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        int status = 200;
        try {
            Req r = new Req(this, ex);
            Route route = exact.get(r.path);
            if (route == null) {
                String best = null;
                for (String p : prefix.keySet()) {
                    if (r.path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
                }
                if (best != null) {
                    route = prefix.get(best);
                    r.rest = r.path.substring(best.length());
                }
            }
            synchronized (this) {
                if (route == null) {
                    if (!r.path.startsWith("api/")) {
                        status = 404;
                        reply = Raw.html("Not found", "<p>" + esc(r.path) + "</p>");
                    } else {
                        reply = envelope(0, NOT_IMPLEMENTED, null);
                    }
                } else if (maintenance && r.path.startsWith("api/") && !r.path.equals(com.android.zhhr.data.commons.Url.WEIHU_URL)) {
                    reply = envelope(MAINTENANCE, "服务维护中", null);
                } else {
                    Object data = route.handle(r);
                    reply = data instanceof Raw ? data : envelope(OK, "", data);
                }
            }
        } catch (Fail f) {
            reply = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            reply = envelope(0, "bad request: " + e, null);
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw("application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : raw.body.length == 0 ? -1 : raw.body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(raw.body);
            }
        }
        ex.close();
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg == null ? "" : msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : JSON.toJsonTree(data));
        return o;
    }

    private static final Gson JSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    // ---- the request ----

    /** One request: method, path (no leading "/"), fields from query, form, JSON or multipart, headers, files. */
    public static final class Req {
        final StandInServer s;
        public final String method, path;
        public String rest = "";
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        JsonObject json;
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final HttpExchange ex;

        Req(StandInServer s, HttpExchange ex) throws IOException {
            this.s = s;
            this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            path = URLDecoder.decode(p.startsWith("/") ? p.substring(1) : p, StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (body.length > 0) {
                if (type.contains("json")) {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        json = e.getAsJsonObject();
                        for (Map.Entry<String, JsonElement> f : json.entrySet()) {
                            JsonElement v = f.getValue();
                            if (v.isJsonArray()) {
                                for (JsonElement x : v.getAsJsonArray()) add(f.getKey(), x.isJsonPrimitive() ? x.getAsString() : x.toString());
                            } else if (!v.isJsonNull()) {
                                add(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                            }
                        }
                    }
                } else if (type.contains("multipart/")) {
                    parseMultipart(body, type);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8));
                }
            }
        }

        private void add(String k, String v) {
            fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }

        private void parseForm(String q) {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                add(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String type) {
            int b = type.indexOf("boundary=");
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    files.put(name.group(1), bytes);
                    fileNames.put(name.group(1), file.group(1));
                } else {
                    add(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A field, or null when absent or blank. */
        public String str(String name) {
            List<String> v = fields.get(name);
            return v == null || v.isEmpty() || v.get(0).trim().isEmpty() || v.get(0).equals("null") ? null : v.get(0).trim();
        }

        public String need(String name, String what) {
            String v = str(name);
            if (v == null) throw new Fail("请输入" + what);
            return v;
        }

        public List<String> all(String name) {
            return fields.getOrDefault(name, Collections.emptyList());
        }

        public long num(String name, long def) {
            String v = str(name);
            if (v == null) return def;
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail("参数错误: " + name);
            }
        }

        /** page (1-based; 0 counts as 1) */
        public int page(String name) {
            return (int) Math.max(1, num(name, 1));
        }

        public int size(String name, int def) {
            long v = num(name, def);
            return (int) (v <= 0 ? def : Math.min(v, 100));
        }

        /** The logged-in user, or null. */
        public JsonObject userOrNull() {
            String[] cands = {header("Authorization"), header("X-Token"), header("token"), str("token")};
            for (String t : cands) {
                if (t == null) continue;
                t = t.trim();
                if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
                Long id = s.sessions.get(t);
                if (id != null) {
                    JsonObject u = s.byId("users", id);
                    if (u != null) return u;
                }
            }
            return null;
        }

        /** The logged-in user; code 401 when there is none. */
        public JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail(RELOGIN, "请先登录");
            return u;
        }
    }

    // ---- state helpers ----

    JsonArray arr(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            db.add(name, e);
        }
        return e.getAsJsonArray();
    }

    static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(name, e);
        }
        return e.getAsJsonArray();
    }

    JsonObject byId(String table, long id) {
        for (JsonElement e : arr(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsLong() == id) return o;
        }
        return null;
    }

    JsonObject need(String table, String id, String what) {
        JsonObject o = null;
        try {
            o = id == null ? null : byId(table, (long) Double.parseDouble(id));
        } catch (NumberFormatException ignored) {
        }
        if (o == null) throw new Fail(what + "不存在");
        return o;
    }

    long nextId(String table) {
        long max = 0;
        for (JsonElement e : arr(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(table)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean has(JsonArray a, long v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsLong() == v) return true;
        return false;
    }

    /** Adds v if absent, removes it if present; returns whether it is present now. */
    static boolean toggle(JsonArray a, long v) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsLong() == v) {
                a.remove(i);
                return false;
            }
        }
        a.add(v);
        return true;
    }

    static boolean remove(JsonArray a, long v) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsLong() == v) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], JSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject datas(Object list) {
        return obj("datas", list);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsDouble() != 0);
    }

    static void inc(JsonObject o, String k, long by) {
        o.addProperty(k, l(o, k) + by);
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    boolean isVip(JsonObject u) {
        return u != null && l(u, "vip") > 0 && l(u, "vipExpire") > System.currentTimeMillis();
    }

    // ---- works (comics and radio dramas) ----

    /** Whether the user may read this chapter now: free, or the user has paid ("paid", set by test code only). VIP, gold and ad unlocks are not rebuilt. */
    boolean unlocked(JsonObject chapter, JsonObject u) {
        return l(chapter, "price") == 0 && !b(chapter, "vipOnly") || u != null && b(u, "paid");
    }

    /** Works the user may see (child mode shows only child-safe ones). */
    List<JsonObject> works(String table, JsonObject u) {
        boolean child = u != null && b(u, "childMode");
        return where(table, c -> !child || b(c, "childSafe"));
    }

    /** A ComicBean for a comic or radio drama, with the user's collect flag and reading progress. */
    JsonObject comicOut(JsonObject c, JsonObject u) {
        boolean radio = c.has("resType");
        long id = l(c, "id");
        JsonArray ch = arr(c, "chapters");
        JsonObject last = ch.size() == 0 ? new JsonObject() : ch.get(ch.size() - 1).getAsJsonObject();
        String target = radio ? "radio" : "comic";
        JsonObject o = obj("id", id, "title", s(c, "title"), "author", s(c, "author"), "cover", s(c, "cover"),
                "horizontalCover", s(c, "horizontalCover"), "verticalCover", s(c, "cover"), "description", s(c, "description"),
                "content", s(c, "description"), "tags", c.get("tags"), "updateTime", s(c, "updateTime"),
                "lastChapterTime", s(last, "updateTime"), "lastChapterId", s(last, "id"), "chapterCount", ch.size(),
                "updateTimes", ch.size() == 0 ? null : s(last, "updateTime").substring(0, 10), // the detail's "最新话更新·" date
                "updateTitle", s(last, "chapterName"), "lastChapterTitle", s(last, "chapterName"),
                "popularity", l(c, "popularity"), "totalHits", l(c, "totalHits"), "collectNum", l(c, "collectNum"),
                "commentNum", where("comments", m -> target.equals(s(m, "target")) && l(m, "targetId") == id).size(),
                "state", l(c, "state"), "playNum", l(c, "playNum"), "resType", radio ? l(c, "resType") : 0,
                "hot", l(c, "popularity") >= 50000, "price", String.valueOf(l(last, "price")), "isLock", !unlocked(last, u));
        if (radio) o.addProperty("radioId", id);
        o.addProperty("source", c.has("source") ? s(c, "source") : "本站"); // the detail page reads it
        boolean fav = u != null && has(arr(u, radio ? "radioCollect" : "collect"), id);
        o.addProperty("collect", fav);
        o.addProperty("isFavorite", fav);
        JsonObject h = u == null ? null : history(u, radio, id);
        if (h != null) {
            for (int i = 0; i < ch.size(); i++) {
                JsonObject x = ch.get(i).getAsJsonObject();
                if (l(x, "id") != l(h, "chapterId")) continue;
                o.addProperty("zId", String.valueOf(l(x, "id")));
                o.addProperty("zTitle", s(x, "chapterName"));
                o.addProperty("zIndex", i + 1);
                o.addProperty("readIndex", i);
                o.addProperty("currentChapter", i);
                o.addProperty("current_page", l(h, "page"));
                o.addProperty("hasUpdate", i < ch.size() - 1);
            }
            o.addProperty("downloadTime", l(h, "time"));
        }
        return o;
    }

    List<JsonObject> comicsOut(List<JsonObject> list, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list) out.add(comicOut(c, u));
        return out;
    }

    /** The user's reading record of a work, or null. */
    static JsonObject history(JsonObject u, boolean radio, long id) {
        for (JsonElement e : arr(u, radio ? "radioHistory" : "history")) {
            if (l(e.getAsJsonObject(), radio ? "radioId" : "comicId") == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The chapter with this id in a work, or null. */
    static JsonObject chapter(JsonObject work, long chapterId) {
        for (JsonElement e : arr(work, "chapters")) if (l(e.getAsJsonObject(), "id") == chapterId) return e.getAsJsonObject();
        return null;
    }

    // ---- codes "sent" by mail / SMS ----

    /** Keeps a fresh 6-digit code for the address (no new one within a minute while one is unused) and logs the "mail". */
    String sendCode(String address) {
        Long last = mailTime.get(address);
        if (last != null && mailbox.containsKey(address) && System.currentTimeMillis() - last < 60000) throw new Fail("发送太频繁，请稍后再试");
        String code = String.format("%06d", random.nextInt(1000000));
        mailbox.put(address, code);
        mailTime.put(address, System.currentTimeMillis());
        System.out.println("[stand-in server] code for " + address + ": " + code);
        return code;
    }

    /** Checks and uses up the code sent to the address. */
    void checkCode(String address, String code) {
        String want = address == null ? null : mailbox.get(address);
        if (want == null || code == null || !want.equals(code.trim())) throw new Fail("验证码错误");
        mailbox.remove(address);
    }

    // ---- encodings ----

    /** AES/CBC/PKCS5 with the key and IV of utils/Decode, Base64: what Decode.decryptAES reads. */
    static String aes(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB/PKCS5 decryption with a captcha's secret key, as wight/blockPuzz/AESUtil encodes. */
    static String aesEcbDecrypt(String b64, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- images ----

    interface Pixels {
        int rgb(int x, int y);
    }

    /** An 8-bit RGB PNG. */
    static byte[] png(int w, int h, Pixels px) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int c = px.rgb(x, y);
                    raw.write(c >> 16 & 255);
                    raw.write(c >> 8 & 255);
                    raw.write(c & 255);
                }
            }
            Deflater d = new Deflater(9);
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(out, "IHDR", ihdr.array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A solid-colour placeholder for any image path (the colour follows the path; "_WxH" in the name sets the size). */
    byte[] placeholder(String path) {
        return images.computeIfAbsent(path, p -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("_(\\d{1,4})x(\\d{1,4})").matcher(p);
            int w = 90, h = 120;
            if (m.find()) {
                w = Math.min(1200, Integer.parseInt(m.group(1)));
                h = Math.min(2400, Integer.parseInt(m.group(2)));
            }
            int c = (p.replaceAll("/[0-9a-f]{32}$", "").hashCode() & 0x7f7f7f) | 0x404040;
            return png(w, h, (x, y) -> c);
        });
    }

    /** An image path as the app stores it ("/bucket/name", relative to BASE_IMG_URL) made absolute. */
    String absImg(String v) {
        return v != null && v.startsWith("/") ? base + "img" + v : v;
    }

    /** A placeholder image path under this server, absolute (so the app loads it as is). */
    String img(String name) {
        return base + "img/" + name;
    }

    /** Serves images, uploaded files, the update package and the plain pages. */
    void routeFiles() {
        on("img/", r -> {
            byte[] up = uploads.get(r.rest.replaceAll("/[0-9a-f]{32}$", ""));
            return new Raw(up != null ? "application/octet-stream" : "image/png", up != null ? up : placeholder(r.rest));
        });
        on("files/", r -> {
            byte[] up = uploads.get(r.rest);
            if (up != null) return new Raw(r.rest.endsWith(".png") ? "image/png" : "application/octet-stream", up);
            if (r.rest.endsWith(".apk")) {
                return new Raw("application/vnd.android.package-archive",
                        ("stand-in update package " + r.rest + " (no real build is served)").getBytes(StandardCharsets.UTF_8));
            }
            throw new Fail("文件不存在");
        });
        on("ping", r -> "pong");
    }
}
