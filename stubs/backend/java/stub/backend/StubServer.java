// Stand-in for the app's backend (the REST API of app/api/*.kt): stores what the app posts, answers from its store, seeded from stubs/backend/seed.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * A small working backend: a generic in-memory store of named collections (JSON rows) and a routing
 * table of method + path pattern to handlers that read and write it. Answers use the app's envelope
 * {code: 200, data, msg, error}; pages put {data, paging: {page, pageSize, total}} in data.
 */
public final class StubServer {
    static final int OK = 200, NOT_LOGGED_IN = 40013, BAD_CODE = 40003, FAILED = 40022;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An error answered in the envelope: code plus message (in both msg and error). */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A non-envelope answer: raw bytes with a content type. */
    record Raw(int status, String type, byte[] body) {}

    /** One request as the handlers see it. */
    static final class Req {
        String method, path;
        String[] p;
        Map<String, String> q = new HashMap<>();
        byte[] raw;
        String contentType, token;

        JsonObject body() {
            JsonElement e = raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String q(String k, String d) { String v = q.get(k); return v == null || v.isEmpty() ? d : v; }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(String method, Pattern pattern, Handler h) {}

    private final Map<String, JsonArray> db = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private HttpServer http;
    private LiveSocket socket;
    private String base;
    private int seq = 1000;

    private static StubServer last;

    /** Starts a server on 127.0.0.1:port (0 = any free port), seeded from seed.json; returns the bound port. */
    public static int start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
        s.load();
        s.routes();
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(run -> { Thread t = new Thread(run, "stub-backend"); t.setDaemon(true); return t; }));
        s.http.start();
        last = s;
        log("listening on " + s.base);
        return s.http.getAddress().getPort();
    }

    /** Starts the live-room socket channel of the server started last on 127.0.0.1:port (0 = any free port); returns the bound port. */
    public static int startSocket(int port) throws IOException {
        last.socket = new LiveSocket(last);
        return last.socket.start(port);
    }

    /** Sends a socket event into a live's room, when the channel runs. */
    void emit(String liveId, String event, JsonElement data) { if (socket != null) socket.emit(liveId, event, data); }

    /** Stops the server started last. */
    public static void stop() { if (last != null) last.http.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        startSocket(port + 1);
        // the executor's threads are daemons: keep the process up
        try { Thread.currentThread().join(); } catch (InterruptedException ignored) { }
    }

    static void log(String s) { System.out.println("[stub-backend] " + s); }

    // ---------------------------------------------------------------- store

    private void load() throws IOException {
        String text;
        Path file = Path.of(System.getProperty("stub.seed", "stubs/backend/seed.json"));
        if (Files.exists(file)) text = Files.readString(file);
        else try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not found");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            if (e.getValue().isJsonArray()) db.put(e.getKey(), e.getValue().getAsJsonArray());
            else { JsonArray one = new JsonArray(); one.add(e.getValue()); db.put(e.getKey(), one); }
    }

    JsonArray rows(String name) { return db.computeIfAbsent(name, k -> new JsonArray()); }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows(name)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject first(String name, Predicate<JsonObject> test) {
        List<JsonObject> l = where(name, test);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject find(String name, String id) {
        JsonObject o = first(name, r -> id.equals(s(r, "id")));
        if (o == null) throw new Fail(FAILED, "不存在: " + name + " " + id);
        return o;
    }

    JsonObject insert(String name, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", String.valueOf(++seq));
        if (!o.has("createdAt")) o.addProperty("createdAt", now());
        rows(name).add(o);
        return o;
    }

    void delete(String name, Predicate<JsonObject> test) {
        JsonArray a = rows(name);
        for (int i = a.size() - 1; i >= 0; i--) if (test.test(a.get(i).getAsJsonObject())) a.remove(i);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) { String v = s(o, k); return v.isEmpty() ? 0 : (int) Double.parseDouble(v); }

    static boolean b(JsonObject o, String k) { return "true".equals(s(o, k)); }

    static String now() { return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString(); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], GSON.toJsonTree(kv[n + 1]));
        return o;
    }

    static List<JsonElement> list(JsonArray a) { List<JsonElement> l = new ArrayList<>(); a.forEach(l::add); return l; }

    static JsonArray arr(List<? extends JsonElement> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    // ---------------------------------------------------------------- users and sessions

    JsonObject user(Req r) {
        JsonObject u = optUser(r);
        if (u == null) throw new Fail(NOT_LOGGED_IN, "未登录");
        return u;
    }

    JsonObject optUser(Req r) { return userByToken(r.token); }

    JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : first("users", u -> id.equals(s(u, "id")));
    }

    String uid(JsonObject u) { return u == null ? "" : s(u, "id"); }

    JsonObject token(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, s(u, "id"));
        return obj("token", t, "maxAge", 7 * 24 * 3600, "activated", !u.has("activated") || b(u, "activated"));
    }

    /** Checks each phone's code (phone, code, phone, code, ...), then uses them all up: a wrong one uses up none. */
    void checkCode(String... phoneCodes) {
        for (int n = 0; n < phoneCodes.length; n += 2)
            if (phoneCodes[n + 1] == null || !phoneCodes[n + 1].equals(smsCodes.get(phoneCodes[n]))) throw new Fail(BAD_CODE, "验证码错误");
        for (int n = 0; n < phoneCodes.length; n += 2) smsCodes.remove(phoneCodes[n]);
    }

    static JsonObject publicUser(JsonObject u) {
        if (u == null) return null;
        return obj("id", s(u, "id"), "avatar", s(u, "avatar"), "nick_name", s(u, "nick_name"), "nickName", s(u, "nick_name"));
    }

    JsonObject userById(String id) { return publicUser(first("users", u -> id.equals(s(u, "id")))); }

    JsonObject me(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("activated");
        return o;
    }

    // ---------------------------------------------------------------- views

    boolean bought(JsonObject u, String type, String id) {
        return u != null && first("purchases", p -> uid(u).equals(s(p, "user_id")) && type.equals(s(p, "type")) && id.equals(s(p, "source_id"))) != null;
    }

    boolean has(String name, JsonObject u, String key, String id) {
        return u != null && first(name, x -> uid(u).equals(s(x, "user_id")) && id.equals(s(x, key))) != null;
    }

    JsonObject agencyView(String id, JsonObject u) {
        JsonObject a = first("agencies", x -> id.equals(s(x, "id")));
        if (a == null) return new JsonObject();
        JsonObject o = a.deepCopy();
        List<JsonObject> courses = where("courses", c -> id.equals(s(c, "owner_id")));
        o.addProperty("course_cnt", courses.size());
        o.addProperty("follow_cnt", where("follows", f -> id.equals(s(f, "agency_id"))).size());
        o.addProperty("learn_cnt", courses.stream().mapToInt(c -> learners("course", s(c, "id"))).sum() + i(a, "learn_cnt"));
        o.addProperty("isFollow", has("follows", u, "agency_id", id));
        return o;
    }

    int learners(String type, String id) {
        return where("purchases", p -> type.equals(s(p, "type")) && id.equals(s(p, "source_id"))).size();
    }

    JsonObject courseView(JsonObject c, JsonObject u) {
        JsonObject o = c.deepCopy();
        String id = s(c, "id");
        JsonArray chapters = c.has("chapters") ? c.getAsJsonArray("chapters").deepCopy() : new JsonArray();
        int sections = 0;
        for (JsonElement ch : chapters) {
            ch.getAsJsonObject().addProperty("course_id", id);
            for (JsonElement se : ch.getAsJsonObject().getAsJsonArray("sections")) {
                JsonObject sec = se.getAsJsonObject();
                sec.addProperty("course_id", id);
                sec.addProperty("chapter_id", s(ch.getAsJsonObject(), "id"));
                sections++;
            }
        }
        o.remove("chapters");
        o.remove("data");
        o.add("videos", chapters);
        o.add("dataList", c.has("data") ? c.get("data") : new JsonArray());
        o.addProperty("data_cnt", o.getAsJsonArray("dataList").size());
        o.addProperty("section_cnt", sections);
        o.add("agency", agencyView(s(c, "owner_id"), u));
        JsonObject type = first("courseTypes", t -> s(t, "id").equals(s(c, "type_id")));
        o.add("type", type == null ? new JsonObject() : type);
        o.addProperty("hasBuy", bought(u, "course", id));
        o.addProperty("hasFavorite", has("favorites", u, "course_id", id));
        o.addProperty("learn_cnt", learners("course", id) + i(c, "learn_cnt"));
        o.add("show_data", o.get("learn_cnt")); // the intro shows it as the learner count
        return o;
    }

    JsonObject liveView(JsonObject l, JsonObject u) {
        JsonObject o = l.deepCopy();
        String id = s(l, "id");
        o.add("agency", agencyView(s(l, "owner_id"), u));
        o.addProperty("hasBuy", bought(u, "live", id));
        o.addProperty("show_data", i(l, "rooms_users_total")); // the intro shows it as the audience
        JsonObject sign = u == null ? null : first("signs", x -> uid(u).equals(s(x, "user_id")) && id.equals(s(x, "liveId")));
        o.add("offlineSignInfo", sign == null ? JsonNull.INSTANCE : sign);
        return o;
    }

    JsonObject subjectView(JsonObject sj, JsonObject u) {
        JsonObject o = sj.deepCopy();
        String id = s(sj, "id");
        List<JsonObject> mine = u == null ? List.of() : where("purchases", p -> uid(u).equals(s(p, "user_id")) && "subject".equals(s(p, "type")) && id.equals(s(p, "source_id")));
        JsonArray classes = new JsonArray();
        boolean all = mine.stream().anyMatch(p -> b(p, "buy_all"));
        mine.forEach(p -> p.getAsJsonArray("classes").forEach(classes::add));
        int count = 0, bought = 0;
        for (JsonElement ch : o.getAsJsonArray("chapters"))
            for (JsonElement c : ch.getAsJsonObject().getAsJsonArray("classes")) {
                JsonObject cl = c.getAsJsonObject();
                cl.addProperty("has_buy", all || classes.contains(cl.get("id")));
                if (all) classes.add(cl.get("id"));
                if (b(cl, "has_buy")) bought++;
                count++;
            }
        o.addProperty("has_buy", !mine.isEmpty());
        o.addProperty("has_buy_all", all);
        o.add("buy_classes", classes);
        o.addProperty("class_count", count);
        o.addProperty("has_focus", has("focus", u, "subject_id", id));
        int buyers = learners("subject", id);
        o.addProperty("has_buy_count", bought); // the app shows it as the classes this user bought (已购买课时)
        o.addProperty("cur_crowdfunding_count", buyers + i(sj, "cur_crowdfunding_count"));
        o.addProperty("cur_timestamp", System.currentTimeMillis());
        o.addProperty("price", subjectPrice(sj)); // what buying the whole subject charges now
        o.add("agency", agencyView(s(sj, "owner_id"), u));
        return o;
    }

    JsonObject view(String type, JsonObject x, JsonObject u) {
        return switch (type) {
            case "live" -> liveView(x, u);
            case "subject" -> subjectView(x, u);
            default -> courseView(x, u);
        };
    }

    static JsonObject page(List<? extends JsonElement> all, Req r) {
        int page = Integer.parseInt(r.q("page", "1")), limit = Integer.parseInt(r.q("limit", "20"));
        List<? extends JsonElement> slice = all.stream().skip((long) (page - 1) * limit).limit(limit).collect(Collectors.toList());
        return obj("data", arr(slice), "paging", obj("page", page, "pageSize", limit, "total", all.size()));
    }

    static Comparator<JsonObject> by(String key) { return Comparator.comparing(o -> s(o, key)); }

    static Comparator<JsonObject> byNum(String key) { return Comparator.comparingInt(o -> i(o, key)); }

    // ---------------------------------------------------------------- orders and payment

    /** Makes an unpaid order for the user, or answers need_pay false when there is nothing to pay. */
    JsonObject order(JsonObject u, String type, String sourceId, String name, int amount, JsonObject item, String agencyId, JsonObject extra) {
        JsonObject o = obj("order_no", "NO" + System.currentTimeMillis() + random.nextInt(1000), "type", type, "source_id", sourceId,
                "name", name, "price", amount, "total_amount", amount, "status", "pending", "user_id", uid(u), "agency_id", agencyId, "item", item);
        o.add("extra", extra);
        insert("orders", o);
        log("order " + s(o, "order_no") + " (" + type + " " + sourceId + ", " + amount + ") is pending payment");
        return obj("need_pay", true, "needPay", true, "order_no", s(o, "order_no"), "id", s(o, "id"));
    }

    void grant(String userId, String type, String sourceId, JsonObject extra) {
        JsonObject p = obj("user_id", userId, "type", type, "source_id", sourceId, "classes", new JsonArray(), "buy_all", false);
        if (extra != null && extra.has("classes")) { p.add("classes", extra.get("classes")); p.add("buy_all", extra.get("buy_all")); }
        insert("purchases", p);
    }

    JsonObject myOrder(JsonObject u, String idOrNo) {
        JsonObject o = first("orders", x -> uid(u).equals(s(x, "user_id")) && (idOrNo.equals(s(x, "order_no")) || idOrNo.equals(s(x, "id"))));
        if (o == null) throw new Fail(FAILED, "订单不存在");
        return o;
    }

    JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("extra");
        v.add("agency", agencyView(s(o, "agency_id"), null));
        return v;
    }

    JsonObject buy(Req r, String type, JsonObject x, int amount, JsonObject extra) {
        JsonObject u = user(r);
        String id = s(x, "id");
        if (!type.equals("subject") && bought(u, type, id)) return obj("need_pay", false, "order_no", "");
        if (b(x, "isFree") || b(x, "is_free") || amount <= 0) {
            grant(uid(u), type, id, extra);
            return obj("need_pay", false, "order_no", "");
        }
        String title = s(x, "title");
        return order(u, type, id, title, amount, obj("title", title, "price", amount, "cover_pic", s(x, "cover_pic")), s(x, "owner_id"), extra);
    }

    // ---------------------------------------------------------------- routes

    void on(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), h));
    }

    private void routes() {
        String v1 = "/api/v1", me = v1 + "/user";

        // sign-in and account
        on("POST", v1 + "/verification/{phone}", r -> {
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(r.p[0], code);
            log("SMS code for " + r.p[0] + ": " + code);
            return new JsonObject();
        });
        on("POST", v1 + "/login", r -> {
            JsonObject b = r.body();
            String phone = s(b, "phone");
            checkCode(phone, s(b, "code"));
            JsonObject u = first("users", x -> phone.equals(s(x, "phone")));
            if (u == null) u = insert("users", obj("phone", phone, "nick_name", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "avatar", "",
                    "wx_union_id", "", "detail_check", false, "address", null, "interest", new JsonArray()));
            return token(u);
        });
        on("POST", v1 + "/login/social/wx", r -> {
            String union = "wx_" + s(r.body(), "code");
            JsonObject u = first("users", x -> union.equals(s(x, "wx_union_id")));
            if (u == null) u = insert("users", obj("phone", "", "nick_name", "微信用户", "avatar", "", "wx_union_id", union,
                    "detail_check", false, "address", null, "interest", new JsonArray()));
            return token(u);
        });
        on("PUT", v1 + "/token", r -> {
            String old = s(r.body(), "token");
            String id = tokens.remove(old);
            if (id == null) throw new Fail(NOT_LOGGED_IN, "登录已过期");
            return token(find("users", id));
        });
        on("GET", me, r -> me(user(r)));
        on("PUT", me + "/account", r -> {
            JsonObject u = user(r), b = r.body();
            for (String k : List.of("avatar", "nick_name", "detail_check")) if (b.has(k)) u.add(k, b.get(k));
            return me(u);
        });
        on("PUT", me + "/account/address", r -> {
            JsonObject u = user(r);
            u.add("address", r.body());
            return me(u);
        });
        on("PUT", me + "/account/phone", r -> {
            JsonObject u = user(r), b = r.body();
            if (s(u, "phone").isEmpty()) checkCode(s(b, "phone"), s(b, "code"));
            else checkCode(s(u, "phone"), s(b, "old_code"), s(b, "phone"), s(b, "code"));
            u.addProperty("phone", s(b, "phone"));
            return me(u);
        });
        on("PUT", me + "/account/bind/phone", r -> {
            JsonObject u = user(r), b = r.body();
            checkCode(s(b, "phone"), s(b, "code"));
            u.addProperty("phone", s(b, "phone"));
            return token(u);
        });
        on("POST", me + "/account/activate", r -> {
            JsonObject u = user(r);
            String code = s(r.body(), "registration_code");
            JsonObject rc = first("registrationCodes", x -> code.equals(s(x, "code")) && s(x, "user_id").isEmpty());
            if (rc == null) throw new Fail(FAILED, "注册码无效");
            rc.addProperty("user_id", uid(u));
            u.addProperty("activated", true);
            return new JsonObject();
        });
        on("GET", me + "/interest", r -> {
            JsonObject u = optUser(r);
            List<String> ids = new ArrayList<>();
            if (u != null) u.getAsJsonArray("interest").forEach(e -> ids.add(s(e.getAsJsonObject(), "type_id")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : where("courseTypes", t -> ids.isEmpty() || ids.contains(s(t, "id"))))
                out.add(obj("type", t, "list", arr(where("courses", c -> s(c, "type_id").equals(s(t, "id"))).stream().map(c -> courseView(c, u)).toList())));
            return arr(out);
        });
        on("POST", me + "/interest", r -> {
            JsonObject u = user(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : r.body().getAsJsonArray("ids")) {
                JsonObject t = find("courseTypes", e.getAsString());
                list.add(obj("type", s(t, "name"), "type_id", s(t, "id")));
            }
            u.add("interest", list);
            return list;
        });
        on("POST", v1 + "/upload/full", this::upload);
        on("POST", me + "/feeback", r -> insert("suggestions", withUser(r.body(), user(r))));
        on("GET", v1 + "/agreement", r -> rows("agreement").get(0));
        on("GET", v1 + "/kf", r -> rows("kf").get(0));

        // home
        on("GET", me + "/recomm", r -> obj("scroll", rows("banners"), "modules",
                arr(list(rows("modules")).stream().map(m -> module(m.getAsJsonObject(), optUser(r))).toList())));
        on("GET", me + "/recomm/live", r -> arr(where("lives", l -> !"finished".equals(s(l, "status"))).stream()
                .map(l -> obj("img_mobile", s(l, "cover_pic"), "sort", i(l, "id"), "title", s(l, "title"), "type", "live", "value", s(l, "id"))).toList()));
        on("GET", me + "/recomm/{id}", r -> module(find("modules", r.p[0]), optUser(r)));
        on("GET", me + "/latestSection", r -> {
            JsonObject u = user(r);
            List<JsonObject> logs = where("courseLogs", x -> uid(u).equals(s(x, "user_id")));
            if (logs.isEmpty()) return JsonNull.INSTANCE;
            JsonObject log = logs.get(logs.size() - 1), c = courseView(find("courses", s(log, "course_id")), u);
            JsonObject o = obj("id", s(log, "section_id"), "courseId", s(c, "id"), "course_id", s(c, "id"), "cover_pic", s(c, "cover_pic"),
                    "title", s(c, "title"), "hasBuy", b(c, "hasBuy"), "isFree", b(c, "isFree"), "hasFavorite", b(c, "hasFavorite"));
            for (JsonElement ch : c.getAsJsonArray("videos"))
                for (JsonElement se : ch.getAsJsonObject().getAsJsonArray("sections"))
                    if (s(se.getAsJsonObject(), "id").equals(s(log, "section_id"))) o.addProperty("name", s(se.getAsJsonObject(), "name"));
            return o;
        });
        on("GET", v1 + "/shareInfo", r -> {
            String type = r.q("type", "course"), id = r.q("source_id", "");
            JsonObject x = find(coll(type), id);
            return obj("cover_pic", s(x, "cover_pic"), "desc_simple", s(x, "desc_simple").isEmpty() ? s(x, "title") : s(x, "desc_simple"),
                    "link", base + "/share/" + type + "/" + id, "title", s(x, "title"));
        });

        // courses
        on("GET", me + "/courseType", r -> page(where("courseTypes", t -> true), r));
        on("GET", me + "/course/downloadInfo/{id}", r -> {
            JsonObject c = courseView(find("courses", r.p[0]), optUser(r));
            for (JsonElement ch : c.getAsJsonArray("videos"))
                for (JsonElement se : ch.getAsJsonObject().getAsJsonArray("sections")) {
                    JsonObject sec = se.getAsJsonObject(), video = sec.getAsJsonObject("video");
                    if (video == null) continue;
                    String url = base + "/files/video/" + s(video, "file_id") + ".mp4";
                    sec.add("downloadInfo", arr(List.of(obj("Definition", 10, "Size", VIDEO_BYTES, "templateName", "SD", "Url", url))));
                }
            return obj("chapters", c.get("videos"));
        });
        on("POST", me + "/course/buy/{id}", r -> { JsonObject c = find("courses", r.p[0]); return buy(r, "course", c, i(c, "price"), null); });
        on("POST", me + "/course/log/{courseId}/{sectionId}", r ->
                insert("courseLogs", obj("user_id", uid(user(r)), "course_id", r.p[0], "section_id", r.p[1])));
        on("GET", me + "/course/{id}/comment/all", r -> page(where("comments", x -> r.p[0].equals(s(x, "course_id"))).stream()
                .sorted(by("createdAt").reversed()).map(this::commentView).toList(), r));
        on("GET", me + "/course/{id}/comment", r -> {
            JsonObject u = user(r), c = find("courses", r.p[0]);
            JsonObject mine = first("comments", x -> r.p[0].equals(s(x, "course_id")) && uid(u).equals(s(x, "user_id")));
            boolean allow = mine == null && (b(c, "isFree") || bought(u, "course", r.p[0]));
            return obj("allowComment", allow, "comment", mine == null ? null : commentView(mine));
        });
        on("POST", me + "/course/{id}/comment", r -> {
            JsonObject u = user(r), b = r.body(), c = find("courses", r.p[0]);
            if (!b(c, "isFree") && !bought(u, "course", r.p[0])) throw new Fail(FAILED, "购买后才能评价");
            if (first("comments", x -> r.p[0].equals(s(x, "course_id")) && uid(u).equals(s(x, "user_id"))) != null)
                throw new Fail(FAILED, "已经评价过了");
            return commentView(insert("comments", obj("course_id", r.p[0], "user_id", uid(u), "comment", s(b, "comment"), "star", i(b, "star"))));
        });
        on("GET", me + "/course/{id}/data/{dataId}", r -> {
            JsonObject c = find("courses", r.p[0]);
            if (!b(c, "isFree") && !bought(optUser(r), "course", r.p[0])) throw new Fail(FAILED, "购买后才能下载资料");
            for (JsonElement d : c.getAsJsonArray("data")) {
                JsonObject data = d.getAsJsonObject();
                if (s(data, "id").equals(r.p[1])) {
                    data.addProperty("dl_cnt", i(data, "dl_cnt") + 1);
                    return new Raw(200, "application/octet-stream", bytes(s(data, "filename"), Math.max(1, i(data, "length"))));
                }
            }
            throw new Fail(FAILED, "资料不存在");
        });
        on("GET", me + "/course/{id}", r -> courseView(find("courses", r.p[0]), optUser(r)));
        on("GET", me + "/course", r -> page(courses(r, c -> true), r));
        on("GET", me + "/favorites", r -> {
            JsonObject u = user(r);
            return page(where("favorites", f -> uid(u).equals(s(f, "user_id"))).stream()
                    .map(f -> courseView(find("courses", s(f, "course_id")), u)).toList(), r);
        });
        on("POST", me + "/favorite/{id}", r -> {
            JsonObject u = user(r);
            find("courses", r.p[0]);
            if (!has("favorites", u, "course_id", r.p[0])) insert("favorites", obj("user_id", uid(u), "course_id", r.p[0]));
            return new JsonObject();
        });
        on("DELETE", me + "/favorite/{id}", r -> {
            JsonObject u = user(r);
            delete("favorites", f -> uid(u).equals(s(f, "user_id")) && r.p[0].equals(s(f, "course_id")));
            return new JsonObject();
        });
        on("GET", me + "/courseTable", r -> {
            JsonObject u = user(r);
            Map<String, JsonObject> last = new LinkedHashMap<>(); // each course's or subject's latest log
            for (JsonObject log : where("courseLogs", x -> uid(u).equals(s(x, "user_id")))) last.put("course" + s(log, "course_id"), log);
            for (JsonObject log : where("subjectLogs", x -> uid(u).equals(s(x, "user_id")))) last.put("subject" + s(log, "subject_id"), log);
            List<JsonObject> list = new ArrayList<>();
            last.forEach((key, log) -> list.add(scheduleRow(u, key.startsWith("course") ? "course" : "subject", log)));
            list.sort(by("learnAt").reversed());
            return page(list, r);
        });
        on("POST", me + "/videoPlayTime", r -> {
            JsonObject u = user(r), b = r.body();
            delete("playTimes", x -> uid(u).equals(s(x, "user_id")) && s(b, "file_id").equals(s(x, "file_id")));
            b.addProperty("user_id", uid(u));
            return insert("playTimes", b);
        });
        on("GET", me + "/videoPlayTime", r -> {
            JsonObject u = user(r), t = first("playTimes", x -> uid(u).equals(s(x, "user_id")) && r.q("file_id", "").equals(s(x, "file_id")));
            return obj("timestamp", t == null ? 0 : i(t, "timestamp"));
        });

        // organisations
        on("GET", me + "/agency/follow/list", r -> {
            JsonObject u = user(r);
            return page(where("follows", f -> uid(u).equals(s(f, "user_id"))).stream().map(f -> agencyView(s(f, "agency_id"), u)).toList(), r);
        });
        on("PUT", me + "/agency/{id}/follow", r -> {
            JsonObject u = user(r);
            find("agencies", r.p[0]);
            if (!has("follows", u, "agency_id", r.p[0])) {
                insert("follows", obj("user_id", uid(u), "agency_id", r.p[0], "liveId", s(r.body(), "liveId")));
                emit(s(r.body(), "liveId"), "follow", obj("user_nick_name", s(u, "nick_name"), "total_amount", 0));
            }
            return agencyView(r.p[0], u);
        });
        on("PUT", me + "/agency/{id}/unFollow", r -> {
            JsonObject u = user(r);
            delete("follows", f -> uid(u).equals(s(f, "user_id")) && r.p[0].equals(s(f, "agency_id")));
            return agencyView(r.p[0], u);
        });
        on("GET", me + "/agency/{id}/course", r -> page(courses(r, c -> r.p[0].equals(s(c, "owner_id"))), r));
        on("GET", me + "/agency/{id}", r -> { find("agencies", r.p[0]); return agencyView(r.p[0], optUser(r)); });

        // lives
        on("GET", me + "/liveType", r -> page(where("liveTypes", t -> true), r));
        on("GET", me + "/live/sign/up", r -> {
            JsonObject u = user(r);
            return page(where("lives", l -> bought(u, "live", s(l, "id"))).stream().map(l -> liveView(l, u)).toList(), r);
        });
        on("POST", me + "/live/offline/sign", r -> {
            JsonObject u = user(r), b = r.body();
            find("lives", s(b, "liveId"));
            delete("signs", x -> uid(u).equals(s(x, "user_id")) && s(b, "liveId").equals(s(x, "liveId")));
            b.addProperty("user_id", uid(u));
            insert("signs", b);
            return "签到成功";
        });
        on("GET", me + "/live/notify/qrCode/{id}", r -> obj("url", base + "/notify/live/" + find("lives", r.p[0]).get("id").getAsString()));
        on("POST", me + "/live/buy/{id}", r -> { JsonObject l = find("lives", r.p[0]); return buy(r, "live", l, i(l, "price"), null); });
        on("GET", me + "/live/{id}/question/{qid}", r -> page(where("questionComments", x -> r.p[1].equals(s(x, "question_id"))).stream()
                .map(this::commentView).toList(), r));
        on("POST", me + "/live/{id}/question/{qid}", r -> {
            JsonObject u = user(r);
            find("questions", r.p[1]);
            return commentView(insert("questionComments", obj("question_id", r.p[1], "user_id", uid(u), "comment", s(r.body(), "comment"))));
        });
        on("GET", me + "/live/{id}/question", r -> page(where("questions", x -> r.p[0].equals(s(x, "live_id"))).stream()
                .sorted(by("created_at").reversed()).map(this::questionView).toList(), r));
        on("POST", me + "/live/{id}/question", r -> {
            JsonObject u = user(r);
            find("lives", r.p[0]);
            return questionView(insert("questions", obj("live_id", r.p[0], "user_id", uid(u), "question", s(r.body(), "question"), "created_at", now())));
        });
        on("GET", me + "/live/{id}/reward", r -> {
            JsonObject u = optUser(r);
            List<JsonObject> rank = rank(where("rewards", x -> r.p[0].equals(s(x, "live_id"))), "user_id", "amount");
            JsonObject out = page(rank.stream().map(x -> obj("sum", i(x, "sum"), "user_id", s(x, "user_id"), "user", userById(s(x, "user_id")))).toList(), r);
            int at = indexOf(rank, uid(u));
            out.add("user", obj("user_sort", at + 1, "user_total_amount", at < 0 ? 0 : i(rank.get(at), "sum")));
            return out;
        });
        on("GET", me + "/live/{id}/fission", r -> {
            JsonObject u = optUser(r);
            List<JsonObject> rank = rank(where("invites", x -> "live".equals(s(x, "type")) && r.p[0].equals(s(x, "source_id"))), "share_user_id", null);
            JsonObject out = page(rank.stream().map(x -> obj("count", s(x, "sum"), "share_user_id", s(x, "user_id"), "user", userById(s(x, "user_id")))).toList(), r);
            int at = indexOf(rank, uid(u));
            out.add("user", obj("user_sort", at + 1, "count", at < 0 ? 0 : i(rank.get(at), "sum")));
            return out;
        });
        on("GET", me + "/live/{id}/invites", r -> invites(r, "live"));
        on("GET", me + "/live/{id}/lottery", r -> page(where("lotteries", x -> r.p[0].equals(s(x, "live_id"))).stream()
                .map(x -> obj("lotteryAt", s(x, "lotteryAt"), "title", s(x, "title"), "lottery_users",
                        arr(list(x.getAsJsonArray("users")).stream().map(e -> userById(e.getAsString())).toList()))).toList(), r));
        on("GET", me + "/live/{id}", r -> liveView(find("lives", r.p[0]), optUser(r)));
        on("GET", me + "/live", r -> {
            String status = r.q("status", ""), type = r.q("type_id", ""), agency = r.q("agency_id", "");
            List<JsonObject> list = where("lives", l -> (type.isEmpty() || type.equals(s(l, "type_id"))) && (agency.isEmpty() || agency.equals(s(l, "owner_id")))
                    && (status.isEmpty() || status.equals("hot") || status.equals(s(l, "status")) || (status.equals("preview") && s(l, "status").equals("un_start"))));
            list.sort(status.equals("hot") ? byNum("rooms_users_total").reversed() : by("start_at"));
            JsonObject u = optUser(r);
            return page(list.stream().map(l -> liveView(l, u)).toList(), r);
        });
        // admin, the stub's own (the real backend's admin starts and draws a round): the live's next prize is drawn
        // among the signed-in viewers in its room (body: count, default 1), stored for the winners list and sent to the room
        on("POST", "/stub/lottery/{id}", r -> {
            JsonObject l = find("lives", r.p[0]);
            JsonObject award = null;
            for (JsonElement a : l.has("lottery_data") ? l.getAsJsonArray("lottery_data") : new JsonArray())
                if (award == null && !"finished".equals(s(a.getAsJsonObject(), "status"))) award = a.getAsJsonObject();
            if (award == null) throw new Fail(FAILED, "没有待抽的奖品");
            List<String> joined = socket == null ? new ArrayList<>() : socket.viewers(r.p[0]);
            java.util.Collections.shuffle(joined, random);
            List<String> winners = joined.subList(0, Math.min(Math.max(1, i(r.body(), "count")), joined.size()));
            int round = where("lotteries", x -> r.p[0].equals(s(x, "live_id"))).size() + 1;
            award.addProperty("status", "finished");
            insert("lotteries", obj("live_id", r.p[0], "title", "第 " + round + " 轮：" + s(award, "name"), "lotteryAt", now(), "users", winners));
            String name = s(award, "name");
            JsonArray out = arr(winners.stream().map(id -> obj("user_nick_name", s(find("users", id), "nick_name"), "award_name", name,
                    "round", String.valueOf(round), "user_id", id)).toList());
            emit(r.p[0], "lottery", out);
            return out;
        });
        on("GET", v1 + "/gifts", r -> rows("gifts"));
        on("POST", v1 + "/user/liveReward/buy/{id}", r -> {
            JsonObject l = find("lives", r.p[0]);
            int amount = Integer.parseInt(s(r.body(), "total_amount").isEmpty() ? "0" : s(r.body(), "total_amount"));
            return order(user(r), "reward", s(l, "id"), "打赏 " + s(l, "title"), amount, obj("title", s(l, "title"), "price", amount, "cover_pic", s(l, "cover_pic")), s(l, "owner_id"), null);
        });
        on("POST", "/api/v2/user/liveReward/buy/{id}", r -> {
            JsonObject l = find("lives", r.p[0]), g = find("gifts", s(r.body(), "gift_id"));
            if (i(g, "price") <= 0) {
                // a free gift is given at once: stored for the rank and shown to the room
                JsonObject u = user(r);
                insert("rewards", obj("live_id", s(l, "id"), "user_id", uid(u), "amount", 0, "gift_id", s(g, "id")));
                emit(s(l, "id"), "reward", obj("gift_name", s(g, "name"), "gift_url", s(g, "url"), "gift_id", s(g, "id"), "gift_content", "送出 " + s(g, "name"),
                        "total_amount", 0, "user_avatar", s(u, "avatar"), "user_id", i(u, "id"), "user_nick_name", s(u, "nick_name")));
                return obj("need_pay", false, "order_no", "");
            }
            return order(user(r), "reward", s(l, "id"), s(g, "name"), i(g, "price"), obj("title", s(g, "name"), "price", i(g, "price"), "cover_pic", s(g, "image")), s(l, "owner_id"), null);
        });

        // subjects
        on("POST", me + "/subject/log/{id}/{classId}", r ->
                insert("subjectLogs", obj("user_id", uid(user(r)), "subject_id", r.p[0], "class_id", r.p[1])));
        on("POST", me + "/subject/buy/{id}", r -> {
            JsonObject sj = find("subjects", r.p[0]), b = r.body();
            boolean all = b(b, "buy_all");
            JsonArray chosen = b.has("subject_classes") && b.get("subject_classes").isJsonArray() ? b.getAsJsonArray("subject_classes") : new JsonArray();
            int amount = 0;
            JsonArray classes = new JsonArray();
            for (JsonElement ch : sj.getAsJsonArray("chapters"))
                for (JsonElement c : ch.getAsJsonObject().getAsJsonArray("classes"))
                    if (all || chosen.contains(c.getAsJsonObject().get("id"))) { classes.add(c.getAsJsonObject().get("id")); amount += i(c.getAsJsonObject(), "price"); }
            if (all) amount = subjectPrice(sj);
            return buy(r, "subject", sj, amount, obj("classes", classes, "buy_all", all, "live_notify", b(b, "live_notify")));
        });
        on("GET", me + "/subject/{id}/fission", r -> {
            JsonObject u = optUser(r);
            List<JsonObject> rank = rank(where("invites", x -> "subject".equals(s(x, "type")) && r.p[0].equals(s(x, "source_id"))), "share_user_id", null);
            int at = indexOf(rank, uid(u));
            return obj("data", arr(rank.stream().map(x -> obj("count", s(x, "sum"), "user_id", i(x, "user_id"), "user", userById(s(x, "user_id")))).toList()),
                    "user", obj("count", at < 0 ? 0 : i(rank.get(at), "sum"), "user_sort", at + 1));
        });
        on("GET", me + "/subject/{id}/invites", r -> invites(r, "subject"));
        on("POST", me + "/subject/{id}/qa/{qid}/like", r -> {
            JsonObject u = user(r);
            find("qa", r.p[1]);
            if (!has("likes", u, "qa_id", r.p[1])) insert("likes", obj("user_id", uid(u), "qa_id", r.p[1]));
            return new JsonObject();
        });
        on("POST", me + "/subject/{id}/qa/{qid}/unlike", r -> {
            JsonObject u = user(r);
            delete("likes", x -> uid(u).equals(s(x, "user_id")) && r.p[1].equals(s(x, "qa_id")));
            return new JsonObject();
        });
        on("GET", me + "/subject/{id}/qa", r -> {
            JsonObject u = optUser(r);
            return page(where("qa", x -> r.p[0].equals(s(x, "subject_id"))).stream().sorted(by("createdAt").reversed()).map(x -> {
                JsonObject o = x.deepCopy();
                o.addProperty("like_num", where("likes", l -> s(x, "id").equals(s(l, "qa_id"))).size());
                o.addProperty("has_like", has("likes", u, "qa_id", s(x, "id")));
                return o;
            }).toList(), r);
        });
        on("POST", me + "/subject/{id}/qa", r -> {
            JsonObject u = user(r);
            return insert("qa", obj("subject_id", i(find("subjects", r.p[0]), "id"), "user_id", i(u, "id"), "question", s(r.body(), "question"),
                    "answer", "", "reply", false, "updatedAt", now()));
        });
        on("POST", me + "/subject/{id}/focus", r -> {
            JsonObject u = user(r);
            find("subjects", r.p[0]);
            if (!has("focus", u, "subject_id", r.p[0])) insert("focus", obj("user_id", uid(u), "subject_id", r.p[0]));
            return new JsonObject();
        });
        on("DELETE", me + "/subject/{id}/focus", r -> {
            JsonObject u = user(r);
            delete("focus", x -> uid(u).equals(s(x, "user_id")) && r.p[0].equals(s(x, "subject_id")));
            return new JsonObject();
        });
        on("GET", me + "/subject/{id}", r -> subjectView(find("subjects", r.p[0]), optUser(r)));

        // orders
        on("GET", me + "/order", r -> {
            JsonObject u = user(r);
            String status = r.q("status", "");
            List<JsonObject> list = where("orders", o -> uid(u).equals(s(o, "user_id")) && (status.isEmpty() || status.equals(s(o, "status"))));
            list.sort(by("createdAt").reversed());
            return page(list.stream().map(this::orderView).toList(), r);
        });
        on("GET", me + "/order/{id}/detail", r -> orderView(myOrder(user(r), r.p[0])));
        on("GET", me + "/order/{id}/payment", r -> {
            JsonObject o = myOrder(user(r), r.p[0]);
            if (!"pending".equals(s(o, "status"))) throw new Fail(FAILED, "订单状态不可支付");
            String type = r.q("pay_type", "wechat_app");
            o.addProperty("pay_type", type);
            JsonObject order = orderView(o);
            order.remove("item");
            order.addProperty("id", i(o, "id"));
            order.addProperty("source_id", i(o, "source_id"));
            order.addProperty("agency_id", i(o, "agency_id"));
            order.addProperty("user_id", i(o, "user_id"));
            String nonce = UUID.randomUUID().toString().replace("-", "");
            JsonElement info = type.startsWith("alipay")
                    ? GSON.toJsonTree("app_id=stub&out_trade_no=" + s(o, "order_no") + "&total_amount=" + i(o, "total_amount") / 100.0 + "&nonce=" + nonce)
                    : obj("package", "Sign=WXPay", "appid", "stub", "noncestr", nonce, "partnerid", "stub", "prepayid", "wx" + s(o, "order_no"),
                    "sign", nonce.toUpperCase(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return obj("order", order, "payInfo", info);
        });
        on("POST", me + "/order/{id}/cancel", r -> {
            JsonObject o = myOrder(user(r), r.p[0]);
            if (!"pending".equals(s(o, "status"))) throw new Fail(FAILED, "订单不能取消");
            o.addProperty("status", "cancel");
            return new JsonObject();
        });
        on("DELETE", me + "/order/{id}", r -> {
            JsonObject o = myOrder(user(r), r.p[0]);
            delete("orders", x -> x == o);
            return new JsonObject();
        });
        // files: placeholder videos, live streams, images and uploads
        // exper (trial seconds) > 0 gives a trial copy: the player stand-in plays 1 KiB a second.
        on("GET", "/getplayinfo/v2/{appId}/{fileId}", r -> {
            String url = base + "/files/video/" + r.p[1], exper = Integer.parseInt(r.q("exper", "0")) > 0 ? "?exper=" + r.q("exper", "0") : "";
            return new Raw(200, "application/json", GSON.toJson(obj("videoSharpnessList", arr(List.of(
                    obj("templateName", "SD", "url", url + "_sd.mp4" + exper), obj("templateName", "HD", "url", url + ".mp4" + exper)))))
                    .getBytes(StandardCharsets.UTF_8));
        });
        on("GET", "/files/video/{name}", r -> {
            int exper = Integer.parseInt(r.q("exper", "0"));
            return new Raw(200, "video/mp4", bytes(r.p[0], exper > 0 ? Math.min(VIDEO_BYTES, exper * 1024) : VIDEO_BYTES));
        });
        on("GET", "/files/live/{name}", r -> new Raw(200, "video/x-flv", bytes(r.p[0], VIDEO_BYTES)));
        on("GET", "/files/img/{name}", r -> new Raw(200, "image/png", png(r.p[0])));
        on("GET", "/files/upload/{name}", r -> {
            byte[] data = uploads.get(r.p[0]);
            if (data == null) return new Raw(404, "text/plain", new byte[0]);
            return new Raw(200, "application/octet-stream", data);
        });
    }

    static final int VIDEO_BYTES = 16 * 1024;

    List<JsonObject> courses(Req r, Predicate<JsonObject> scope) {
        String title = r.q("title", ""), type = r.q("type_id", ""), free = r.q("isFree", ""), sort = r.q("sort", "");
        boolean data = "true".equals(r.q("has_data", "")), trySee = "true".equals(r.q("try_see", ""));
        JsonObject u = optUser(r);
        List<JsonObject> list = where("courses", c -> scope.test(c) && s(c, "title").contains(title) && (type.isEmpty() || type.equals(s(c, "type_id")))
                && (free.isEmpty() || free.equals(s(c, "isFree"))) && (!data || b(c, "has_data")) && (!trySee || b(c, "try_see")))
                .stream().map(c -> courseView(c, u)).collect(Collectors.toList());
        Comparator<JsonObject> cmp = switch (sort) {
            case "timeDESC", "new" -> by("createdAt").reversed();
            case "praiseDESC" -> byNum("praise_rate").reversed();
            case "popularDESC", "hot" -> byNum("learn_cnt").reversed();
            case "priceASC" -> byNum("price");
            case "priceDESC" -> byNum("price").reversed();
            default -> null;
        };
        if (cmp != null) list.sort(cmp);
        return list;
    }

    /** The store collection of a live, subject or (any other type) course. */
    static String coll(String type) {
        return type.equals("live") ? "lives" : type.equals("subject") ? "subjects" : "courses";
    }

    JsonObject module(JsonObject m, JsonObject u) {
        String type = s(m, "type");
        JsonObject o = m.deepCopy();
        o.remove("ids");
        o.add("items", arr(list(m.getAsJsonArray("ids")).stream().map(id -> {
            JsonObject item = view(type, find(coll(type), id.getAsString()), u);
            item.addProperty("type", type);
            if (item.has("is_free")) item.add("isFree", item.get("is_free"));
            return item;
        }).toList()));
        return o;
    }

    JsonObject commentView(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.add("user", userById(s(c, "user_id")));
        o.addProperty("learn_cnt", where("courseLogs", x -> s(c, "user_id").equals(s(x, "user_id")) && s(c, "course_id").equals(s(x, "course_id"))).size());
        return o;
    }

    JsonObject questionView(JsonObject q) {
        JsonObject o = q.deepCopy();
        o.add("user", userById(s(q, "user_id")));
        o.addProperty("user_id", i(q, "user_id"));
        o.addProperty("answer_cnt", where("questionComments", x -> s(q, "id").equals(s(x, "question_id"))).size());
        return o;
    }

    JsonObject scheduleRow(JsonObject u, String type, JsonObject log) {
        boolean course = type.equals("course");
        String id = course ? s(log, "course_id") : s(log, "subject_id");
        JsonObject x = find(course ? "courses" : "subjects", id);
        String key = course ? "section_id" : "class_id";
        long learned = where(course ? "courseLogs" : "subjectLogs", l -> uid(u).equals(s(l, "user_id")) && id.equals(s(l, course ? "course_id" : "subject_id")))
                .stream().map(l -> s(l, key)).distinct().count();
        int total = course ? i(courseView(x, u), "section_cnt") : i(subjectView(x, u), "class_count");
        JsonObject row = obj("type", type, "course_id", course ? id : "", "subject_id", course ? "" : id, "userId", uid(u), "lastSectionId", s(log, key),
                "learnAt", s(log, "createdAt"), "createdAt", s(log, "createdAt"), "learnCnt", learned, "sectionCnt", total);
        row.add(type, obj("title", s(x, "title"), "cover_pic", s(x, "cover_pic")));
        return row;
    }

    /** The whole subject's price now: its price, raised to each ladder tier (yuan) whose buyer count or date has been reached. */
    int subjectPrice(JsonObject sj) {
        int price = i(sj, "price");
        JsonObject ladder = sj.has("ladder_price") && sj.get("ladder_price").isJsonObject() ? sj.getAsJsonObject("ladder_price") : null;
        if (ladder == null || !b(ladder, "enable")) return price;
        int count = learners("subject", s(sj, "id")) + i(sj, "cur_crowdfunding_count");
        for (JsonElement t : ladder.getAsJsonArray("ladders")) {
            String at = s(t.getAsJsonObject(), "ladder");
            boolean reached = "time".equals(s(ladder, "type")) ? Instant.now().isAfter(Instant.parse(at)) : count >= Integer.parseInt(at);
            if (reached) price = (int) Math.round(Double.parseDouble(s(t.getAsJsonObject(), "price")) * 100);
        }
        return price;
    }

    /** Groups rows by key and sums amountKey (or counts rows when null), largest first; each entry {user_id, sum}. */
    static List<JsonObject> rank(List<JsonObject> rows, String key, String amountKey) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        rows.forEach(x -> sums.merge(s(x, key), amountKey == null ? 1 : i(x, amountKey), Integer::sum));
        return sums.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(e -> obj("user_id", e.getKey(), "sum", e.getValue())).collect(Collectors.toList());
    }

    static int indexOf(List<JsonObject> rank, String userId) {
        for (int n = 0; n < rank.size(); n++) if (s(rank.get(n), "user_id").equals(userId)) return n;
        return -1;
    }

    JsonObject invites(Req r, String type) {
        JsonObject u = user(r);
        return page(where("invites", x -> type.equals(s(x, "type")) && r.p[0].equals(s(x, "source_id")) && uid(u).equals(s(x, "share_user_id")))
                .stream().map(x -> obj("id", s(x, "id"), "shared_user", userById(s(x, "user_id")))).toList(), r);
    }

    JsonObject withUser(JsonObject o, JsonObject u) { o.addProperty("user_id", uid(u)); return o; }

    /** Stores each uploaded file part ("file") and answers the URL of the first one. */
    Object upload(Req r) {
        user(r);
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType == null ? "" : r.contentType);
        if (!m.find()) throw new Fail(FAILED, "no multipart body");
        String text = new String(r.raw, StandardCharsets.ISO_8859_1), sep = "--" + m.group(1);
        String first = null;
        for (String part : text.split(Pattern.quote(sep))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("filename=")) continue;
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            String ext = fn.find() && fn.group(1).contains(".") ? fn.group(1).substring(fn.group(1).lastIndexOf('.')) : "";
            String name = (++seq) + ext;
            uploads.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            if (first == null) first = base + "/files/upload/" + name;
        }
        if (first == null) throw new Fail(FAILED, "没有文件");
        return first;
    }

    /** Placeholder file content: the name repeated to the given length. */
    static byte[] bytes(String name, int length) {
        byte[] seed = (name + "\n").getBytes(StandardCharsets.UTF_8), out = new byte[length];
        for (int n = 0; n < length; n++) out[n] = seed[n % seed.length];
        return out;
    }

    /** A plain 64x64 image whose colour follows the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x406080 ^ (name.hashCode() & 0x3f3f3f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        r.token = auth == null ? null : auth.replaceFirst("(?i)^bearer\\s+", "").trim();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) r.q.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
        }
        try (InputStream in = ex.getRequestBody()) { r.raw = in.readAllBytes(); }
        Object out;
        int status = 200;
        try {
            out = dispatch(r);
        } catch (Fail f) {
            out = envelope(f.code, JsonNull.INSTANCE, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = envelope(500, JsonNull.INSTANCE, String.valueOf(e));
        }
        Raw raw = out instanceof Raw x ? x : new Raw(status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        log(r.method + " " + r.path + (query == null ? "" : "?" + query) + " -> " + raw.status()
                + (out instanceof JsonObject o && o.has("code") && i(o, "code") != OK ? " code " + s(o, "code") + " " + s(o, "msg") : ""));
        ex.getResponseHeaders().set("Content-Type", raw.type());
        ex.sendResponseHeaders(raw.status(), raw.body().length == 0 ? -1 : raw.body().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw.body()); }
    }

    private synchronized Object dispatch(Req r) throws Exception {
        for (Route route : routes) {
            if (!route.method().equals(r.method)) continue;
            Matcher m = route.pattern().matcher(r.path);
            if (!m.matches()) continue;
            r.p = new String[m.groupCount()];
            for (int n = 0; n < r.p.length; n++) r.p[n] = dec(m.group(n + 1));
            Object data = route.h().handle(r);
            if (data instanceof Raw) return data;
            return envelope(OK, data instanceof JsonElement e ? e : GSON.toJsonTree(data), "ok");
        }
        return new Raw(404, "application/json", GSON.toJson(envelope(404, JsonNull.INSTANCE, "no such endpoint")).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject envelope(int code, JsonElement data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data);
        o.addProperty("msg", msg);
        o.addProperty("error", code == OK ? "" : msg);
        return o;
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
