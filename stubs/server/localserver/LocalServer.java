// Stands in for the app's own backend (the server at @string/server_url), which cannot be had; its game
// routes (log_games, order_games, game_rebates) stand in for a game's server.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Local replacement of the app's own backend (the server at @string/server_url, which cannot be had):
 * a plain JDK HTTP server on 127.0.0.1 with its state in memory and the catalogue from seed.json.
 * Envelope {code, msg, data, timestamp}; 2000 = success, business errors are HTTP 200 with their code.
 * Orders become paid only through {@link #markOrderPaid(long)} (test code); nothing is charged.
 * The game routes that the web bridge calls stand in for a game's server (see "game server").
 */
public class LocalServer {
    public static final int DEFAULT_PORT = 18080;
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    static final String AES_KEY = "YOUR_AES_KEY";
    static final int OK = 2000, LOGIN_REQUIRED = 4001, TOKEN_INVALID = 4301, BAD_CODE = 4002, BAD_PASSWORD = 4003,
            REAL_NAME_REQUIRED = 4479, SHOWN = 20088;
    static final String CODE_ERROR_MSG = "验证码错误";
    static final List<String> SCENES = Arrays.asList("LOGIN", "REAL_NAME", "SET_PASSWORD");
    static final String[] STATUS_TEXT = {"", "立即购买", "待支付", "参与抽签", "已参与", "已购买", "已售罄", "未中签",
            "即将开售", "已结束"};
    static final int ORDER_PAY_SECONDS = 900;
    static final String OBJECT_ROUTE = "api.php/v1/files/object/";
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    static final DateTimeFormatter SHORT_TIME = DateTimeFormatter.ofPattern("MM月dd日 HH:mm").withZone(ZoneId.systemDefault());

    /** A member; public so that tests can read it (see {@link #memberByMobile(String)}). */
    public static class Member {
        public int id;
        public long uid;
        public String mobile, nickname, avatarUrl, inviteCode, minterAddress;
        public String realname = "", idcardNumber = "";
        public int realnameStatus, inviteMemberId, teenagerMode;
        public long inviteTime;
        String passwordHash, teenagerHash;
    }

    static class Sms { String code; long expires; boolean used; }
    static class Activity {
        int id, collectionId, type, stock, serial;
        boolean drawLots, drawn;
        String name, author, level, series, price, image, tips, explain;
        long start, end;
        List<String> intro = new ArrayList<>();
        Set<Integer> participants = new LinkedHashSet<>(), winners = new LinkedHashSet<>();
    }
    static class Order {
        long id;
        int memberId, payTime, cancelTime;
        Activity activity;
        String orderNo, status = "UNPAID", collectionNo = "";
        long addTime, expire;
    }
    static class Owned { int id, ownerId, status = 1; Activity activity; String no, hash; long createTime; }
    static class Record { int id, memberId, type, relevanceId, ownedId; String orderNo, price; long time; Owned owned; }
    static class Message { int id, memberId; String title, content, reply = ""; long addTime, replyTime; boolean read; }
    static class GameRecord { int id, memberId, gameId, num; JsonObject product; long addTime; }
    static class Fail extends RuntimeException {
        final int code, http;
        Fail(int code, String msg) { this(code, msg, 200); }
        Fail(int code, String msg, int http) { super(msg); this.code = code; this.http = http; }
    }
    static class Raw { final String type; final byte[] bytes; Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; } }
    static class Req {
        String method, route, msg = "success";
        Headers h;
        byte[] bytes;
        Map<String, String> query = new TreeMap<>(), body = new TreeMap<>(), p = new HashMap<>();
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        long l(String k) { try { return (long) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; } }
        int i(String k) { return (int) l(k); }
        String header(String k) { String v = h.getFirst(k); return v == null ? "" : v; }
    }

    private final int requestedPort;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService pool;
    private String base;
    private JsonObject seed;

    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<Integer, Member> members = new LinkedHashMap<>();
    private final Map<String, Member> tokens = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>(); // token -> access_token
    private final Map<Integer, Activity> activities = new LinkedHashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<String, Order> payments = new HashMap<>(); // out_trade_no -> order
    private final Map<Integer, Owned> owned = new LinkedHashMap<>();
    private final List<Record> records = new ArrayList<>();
    private final List<Message> systemMsgs = new ArrayList<>(), serviceMsgs = new ArrayList<>();
    private final List<GameRecord> gameOrders = new ArrayList<>(), gameRebates = new ArrayList<>();
    private List<String> hostList; // served by hosts.json; null serves this server alone
    private final Map<String, byte[]> objects = new LinkedHashMap<>(); // object storage: key -> bytes
    private int memberSeq, ownedSeq, recordSeq, messageSeq, paySeq, gameSeq;
    private long orderSeq = 1000;

    /** Port from the system property localserver.port, else 18080. */
    public LocalServer() { this(Integer.getInteger("localserver.port", DEFAULT_PORT)); }

    /** @param port the port to listen on (127.0.0.1); 0 picks a free one */
    public LocalServer(int port) { this.requestedPort = port; }

    public static void main(String[] args) throws IOException {
        LocalServer server = args.length > 0 ? new LocalServer(Integer.parseInt(args[0])) : new LocalServer();
        server.start();
        System.out.println("[localserver] listening on " + server.getBaseUrl());
    }

    // ---------------------------------------------------------------- test API

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        loadSeed();
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    /** e.g. http://127.0.0.1:18080/ (ends in "/") */
    public String getBaseUrl() { return base; }

    /** The last code issued for this mobile and scene (LOGIN, REAL_NAME, SET_PASSWORD), or null. */
    public synchronized String lastSmsCode(String mobile, String scene) {
        Sms s = sms.get(mobile + "|" + scene);
        return s == null ? null : s.code;
    }

    public synchronized Member memberByMobile(String mobile) {
        for (Member m : members.values()) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    /** Marks an unpaid, unexpired order paid and gives its member the collection; false otherwise. */
    public synchronized boolean markOrderPaid(long orderId) {
        sweepOrders();
        Order o = orders.get(orderId);
        if (o == null || !o.status.equals("UNPAID")) return false;
        o.status = "PAID";
        o.payTime = (int) now();
        Activity a = o.activity;
        Owned c = new Owned();
        c.id = ++ownedSeq;
        c.ownerId = o.memberId;
        c.activity = a;
        c.no = String.format("#%04d/%d", ++a.serial, a.stock);
        c.hash = "0x" + hex(sha256(a.collectionId + "|" + c.no + "|" + o.orderNo + "|" + random.nextLong()));
        c.createTime = now();
        owned.put(c.id, c);
        o.collectionNo = c.no;
        addRecord(o.memberId, 1, 0, c, o.orderNo, a.price);
        message(o.memberId, "购买成功", "订单" + o.orderNo + "已支付，藏品「" + a.name + "」" + c.no + "已放入我的藏品。");
        return true;
    }

    /** The hosts (each without the trailing "/") that hosts.json serves from now on, in this order. */
    public synchronized void setHostList(List<String> hosts) {
        hostList = new ArrayList<>(hosts);
    }

    /** The objects stored through PUT api.php/v1/files/object/{key}, by key, in upload order. */
    public synchronized Map<String, byte[]> storedObjects() {
        return new LinkedHashMap<>(objects);
    }

    /** The latest app version that init info offers from now on (seed.json's latest_version at start). */
    public synchronized void setLatestVersion(String name, int code, String content, boolean forced) {
        JsonObject latest = seed.getAsJsonObject("latest_version");
        latest.addProperty("name", name);
        latest.addProperty("code", code);
        latest.addProperty("content", content);
        latest.addProperty("forced", forced ? 1 : 0);
    }

    /** Ends a draw-lots activity now and draws its winners; returns the number of winners. */
    public synchronized int runDraw(int activityId) {
        Activity a = activities.get(activityId);
        a.end = Math.min(a.end, now());
        draw(a);
        return a.winners.size();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase();
            r.route = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            r.h = ex.getRequestHeaders();
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            r.bytes = readAll(ex.getRequestBody());
            // An uploaded object is raw bytes, not parameters.
            String bodyText = r.route.startsWith(OBJECT_ROUTE) ? "" : new String(r.bytes, StandardCharsets.UTF_8).trim();
            if (bodyText.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(bodyText).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    r.body.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                parseForm(bodyText, r.body);
            }
            r.p.putAll(r.query);
            r.p.putAll(r.body);
            synchronized (this) {
                sweepOrders();
                if (r.route.startsWith("api.php/")) checkSignatures(r);
                Object data = route(r);
                out = data instanceof Raw ? data : envelope(OK, r.msg, data);
            }
        } catch (Fail f) {
            status = f.http;
            out = envelope(f.code, f.getMessage(), obj());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = envelope(500, "服务器内部错误", obj());
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes);
        }
    }

    private Object route(Req r) {
        switch (r.method + " " + r.route) {
            case "POST api.php/v1/sms": return sendSms(r);
            case "POST api.php/v1/members/mobile": return loginByCode(r);
            case "POST api.php/v1/members/password": return loginByPassword(r);
            case "PUT api.php/v1/members/password": return setPassword(r);
            case "DELETE api.php/v1/members/token": return logout(r);
            case "POST api.php/v1/members/realname": return realname(r);
            case "POST api.php/v1/teenager_password": return teenagerOn(r);
            case "DELETE api.php/v1/teenager_password": return teenagerOff(r);
            case "GET api.php/v1/invite": return inviteList(r);
            case "POST api.php/v1/invite": return bindInviter(r);
            case "GET api.php/v1/member/info-by-mobile": return infoByMobile(r);
            case "GET api.php/v1/collection-activity/lists": return activityList(r);
            case "GET api.php/v1/collection-activity/detail": return activityDetail(r);
            case "POST api.php/v1/collection-activity/draw-lots": return drawLots(r);
            case "POST api.php/v1/order/place-order": return placeOrder(r);
            case "GET api.php/v1/order/lists": return orderList(r);
            case "GET api.php/v1/payment_channel": return seed.get("payment_channels");
            case "POST api.php/v1/pay": return pay(r);
            case "GET api.php/v1/member-collection/lists": return myCollections(r);
            case "GET api.php/v1/member-collection/detail": return myCollectionDetail(r);
            case "GET api.php/v1/member-collection/collection-record": return collectionRecords(r);
            case "POST api.php/v1/member-collection/donation": return donate(r);
            case "GET api.php/v1/share/collection": return shareCollection(r);
            case "GET api.php/v1/share/member": return obj("poster_url", base + "files/poster/member-" + auth(r).uid + ".png");
            case "GET api.php/v1/share/member_collection": return shareMemberCollection(r);
            case "GET api.php/v1/share_params": return seed.get("share_params");
            case "GET api.php/v1/articles": return articles(r);
            case "GET api.php/v1/member_system_msgs": return systemMessages(r);
            case "GET api.php/v1/members_msg": return serviceMessages(r);
            case "POST api.php/v1/members_msg": return postServiceMessage(r);
            case "GET api.php/v1/system_initinfos": return initInfo(r);
            case "GET api.php/v1/activity": return obj("activity_url", base + "h5/activity");
            case "POST api.php/v1/log_games": return gameLogin(r);
            case "GET api.php/v1/order_games/product":
            case "GET api.php/v1/game_rebates/product": return obj("list", page(gameProducts(r), r));
            case "POST api.php/v1/order_games": return gameOrder(r);
            case "POST api.php/v1/game_rebates": return gameRebate(r);
            case "GET api.php/v1/game_rebates": return myGameRebates(r);
            case "GET app_token.ys":
                log("app_token.ys sign=" + r.s("sign"));
                return obj();
            case "GET host.txt": return new Raw("text/plain; charset=utf-8", "1".getBytes(StandardCharsets.UTF_8));
            case "GET hosts.json": return new Raw("application/json; charset=utf-8",
                    gson.toJson(hostList != null ? hostList : Collections.singletonList(base.substring(0, base.length() - 1)))
                            .getBytes(StandardCharsets.UTF_8));
            case "GET h5/riddler.html": return riddlerPage();
            case "GET h5/activity": return html(seed.getAsJsonObject("activity_page").get("title").getAsString(),
                    "<p>" + esc(seed.getAsJsonObject("activity_page").get("content").getAsString()) + "</p>", "");
            case "GET h5/cashier": return cashierPage(r);
            default: break;
        }
        if (r.method.equals("PUT") && r.route.startsWith(OBJECT_ROUTE) && r.route.length() > OBJECT_ROUTE.length()) return putObject(r);
        if (r.method.equals("GET") && r.route.matches("api\\.php/v1/members/\\d+")) return memberInfo(r);
        if (r.method.equals("GET") && r.route.matches("api\\.php/v1/order/detail/\\d+")) return orderDetail(r);
        if (r.method.equals("GET") && r.route.matches("h5/article/\\d+")) return articlePage(r);
        if (r.method.equals("GET") && r.route.matches("files/(img|poster)/[\\w.-]+\\.png")) {
            boolean poster = r.route.startsWith("files/poster/");
            // Every image and poster path gives a generated one-colour PNG (24×24 for images,
            // 90×160 for posters) instead of stored artwork. The mask keeps each channel between
            // 0x40 and 0x7f: a hash whose low bytes are 0xff 0x00 0x80 gives the colour 0x7f 0x40
            // 0x40.
            return new Raw("image/png", png(poster ? 90 : 24, poster ? 160 : 24, r.route.hashCode() & 0x7f7f7f | 0x404040));
        }
        throw new Fail(404, "not found: " + r.method + " /" + r.route, 404);
    }

    private Map<String, Object> envelope(int code, String msg, Object data) {
        return obj("code", code, "msg", msg == null ? "" : msg, "data", data == null ? obj() : data, "timestamp", now());
    }

    /** Signatures are checked leniently: a mismatch is logged only. */
    private void checkSignatures(Req r) {
        String ts = r.header("timestamp");
        if (!ts.isEmpty() && Math.abs(parseLong(ts) - now()) > 300) {
            log("timestamp off by more than 300 s: " + ts + " on " + r.route);
        }
        boolean query = r.method.equals("GET") || r.method.equals("PUT") || r.method.equals("DELETE");
        StringBuilder key = new StringBuilder();
        for (Map.Entry<String, String> e : (query ? r.query : r.body).entrySet()) {
            key.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        String sent = r.header("param-signature");
        if (key.length() > 0) {
            String expected = md5(key.substring(0, key.length() - 1) + SIGN_SECRET);
            if (!expected.equals(sent)) log("param-signature mismatch on " + r.route + " (sent '" + sent + "')");
        }
        String token = r.header("token");
        if (!token.isEmpty() && !md5(md5(token + ts) + SIGN_SECRET).equals(r.header("token-signature"))) {
            log("token-signature mismatch on " + r.route);
        }
    }

    /** Object storage (HuaweiyunUploadFile): the request body is stored as it is under the rest of the path. */
    private Object putObject(Req r) {
        String key = r.route.substring(OBJECT_ROUTE.length());
        // Uploads stay in memory only until the server stops, and only storedObjects reads them
        // back. No route answers a GET for the key, unlike object storage, which returns the
        // stored object.
        objects.put(key, r.bytes);
        r.msg = "上传成功";
        return obj("key", key, "size", r.bytes.length);
    }

    // ---------------------------------------------------------------- members

    private Object sendSms(Req r) {
        String mobile = r.s("mobile"), scene = r.s("scene");
        if (!mobile.matches("1\\d{10}")) throw new Fail(SHOWN, "手机号格式不正确");
        if (!SCENES.contains(scene)) throw new Fail(SHOWN, "不支持的验证码类型");
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.expires = now() + 300;
        sms.put(mobile + "|" + scene, s);
        // The code is printed to standard output and kept for lastSmsCode, instead of being sent
        // to the phone as an SMS. A new request for the same mobile and scene replaces the earlier
        // code.
        System.out.println("[localserver] SMS code " + s.code + " for " + mobile + " (" + scene + ")");
        r.msg = "验证码已发送";
        return obj();
    }

    private void useSms(String mobile, String scene, String code) {
        Sms s = sms.get(mobile + "|" + scene);
        if (s == null || s.used || s.expires < now() || !s.code.equals(code)) throw new Fail(BAD_CODE, CODE_ERROR_MSG);
        s.used = true;
    }

    private Object loginByCode(Req r) {
        String mobile = r.s("mobile");
        useSms(mobile, "LOGIN", r.s("sms_code"));
        Member m = memberByMobile(mobile);
        if (m == null) m = newMember(mobile, r.i("invite_member_id"));
        r.msg = "登录成功";
        return session(m);
    }

    private Object loginByPassword(Req r) {
        String plain = aesDecrypt(r.s("entry_str"));
        Member m = memberByMobile(r.s("mobile"));
        if (plain == null) throw new Fail(BAD_PASSWORD, "登录信息无效");
        JsonObject o = JsonParser.parseString(plain).getAsJsonObject();
        String password = o.has("password") ? o.get("password").getAsString() : "";
        if (o.has("time") && Math.abs(o.get("time").getAsLong() - now()) > 600) log("password login with stale time " + o.get("time"));
        if (m == null || m.passwordHash == null || !m.passwordHash.equals(hashPassword(m, password))) {
            throw new Fail(BAD_PASSWORD, "手机号或密码错误");
        }
        r.msg = "登录成功";
        return session(m);
    }

    private Member newMember(String mobile, int inviterId) {
        Member m = new Member();
        m.id = ++memberSeq;
        m.uid = 100000 + m.id;
        m.mobile = mobile;
        m.nickname = "用户" + mobile.substring(7);
        m.avatarUrl = base + "files/img/avatar.png";
        do {
            m.inviteCode = hex(sha256(mobile + random.nextLong())).substring(0, 6).toUpperCase();
        } while (byInviteCode(m.inviteCode) != null);
        m.minterAddress = "0x" + hex(sha256("minter|" + mobile + random.nextLong())).substring(0, 40);
        if (members.containsKey(inviterId)) {
            m.inviteMemberId = inviterId;
            m.inviteTime = now();
        }
        members.put(m.id, m);
        message(m.id, "欢迎加入", "注册成功，完成实名认证后即可参与藏品发售。");
        return m;
    }

    private Map<String, Object> session(Member m) {
        String token = hex(random(16)), access = hex(random(16));
        tokens.put(token, m);
        accessTokens.put(token, access);
        return obj("token", token, "access_token", access, "member", memberJson(m));
    }

    private Map<String, Object> memberJson(Member m) {
        return obj("id", m.id, "uid", m.uid, "member_uid", (int) m.uid, "mobile", m.mobile, "nickname", m.nickname,
                "gender", 0, "avatar_url", m.avatarUrl, "realname", m.realname, "idcard_number", m.idcardNumber,
                "realname_status", m.realnameStatus, "invite_member_id", m.inviteMemberId, "invite_code", m.inviteCode,
                "minter_address", m.minterAddress, "teenager_mode", m.teenagerMode);
    }

    /**
     * The member of the token header; 4301 (the app logs out) for an unknown or revoked token. A guest
     * (no token) may browse: a member-only request gets a plain business error, not a logout code.
     */
    private Member auth(Req r) {
        String token = r.header("token");
        if (token.isEmpty()) throw new Fail(LOGIN_REQUIRED, "请先登录");
        Member m = tokens.get(token);
        if (m == null) throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        return m;
    }

    private Member optionalAuth(Req r) { return r.header("token").isEmpty() ? null : auth(r); }

    private Object memberInfo(Req r) {
        Member m = auth(r);
        if (parseLong(r.route.substring(r.route.lastIndexOf('/') + 1)) != m.id) throw new Fail(SHOWN, "无权查看该会员");
        return memberJson(m);
    }

    private Object logout(Req r) {
        String token = r.header("token");
        tokens.remove(token);
        accessTokens.remove(token);
        r.msg = "已退出登录";
        return obj();
    }

    private Object realname(Req r) {
        Member m = auth(r);
        String name = r.s("realname"), idcard = r.s("idcard_number").toUpperCase();
        if (m.realnameStatus == 1) throw new Fail(SHOWN, "已完成实名认证");
        if (name.isEmpty()) throw new Fail(SHOWN, "请输入真实姓名");
        if (!idcard.matches("\\d{17}[\\dX]")) throw new Fail(SHOWN, "身份证号码格式不正确");
        useSms(m.mobile, "REAL_NAME", r.s("sms_code"));
        m.realname = name;
        m.idcardNumber = idcard;
        m.realnameStatus = 1;
        message(m.id, "实名认证成功", "你已完成实名认证。");
        r.msg = "实名认证成功";
        return obj();
    }

    private Object setPassword(Req r) {
        Member m = auth(r);
        String password = aesDecrypt(r.s("entry_str"));
        if (password == null) throw new Fail(SHOWN, "密码信息无效");
        if (password.length() < 6) throw new Fail(SHOWN, "密码至少6位");
        useSms(m.mobile, "SET_PASSWORD", r.s("sms_code"));
        m.passwordHash = hashPassword(m, password);
        r.msg = "密码设置成功";
        return obj();
    }

    private Object teenagerOn(Req r) {
        Member m = auth(r);
        if (!r.s("password").matches("\\d{4}")) throw new Fail(SHOWN, "请输入4位数字密码");
        if (m.teenagerMode == 1) throw new Fail(SHOWN, "青少年模式已开启");
        m.teenagerHash = hashPassword(m, r.s("password"));
        m.teenagerMode = 1;
        r.msg = "青少年模式已开启";
        return obj();
    }

    private Object teenagerOff(Req r) {
        Member m = auth(r);
        if (m.teenagerMode != 1) throw new Fail(SHOWN, "青少年模式未开启");
        if (!hashPassword(m, r.s("password")).equals(m.teenagerHash)) throw new Fail(SHOWN, "密码错误");
        m.teenagerMode = 0;
        m.teenagerHash = null;
        r.msg = "青少年模式已关闭";
        return obj();
    }

    private Object inviteList(Req r) {
        Member me = auth(r);
        List<Object> list = new ArrayList<>();
        for (Member m : members.values()) {
            if (m.inviteMemberId == me.id) {
                list.add(obj("nickname", m.nickname, "uid", m.uid, "invite_time", m.inviteTime, "realname_status", m.realnameStatus));
            }
        }
        return list;
    }

    private Object bindInviter(Req r) {
        Member me = auth(r);
        Member inviter = byInviteCode(r.s("invite_code").toUpperCase());
        if (me.inviteMemberId > 0) throw new Fail(SHOWN, "已绑定邀请人");
        if (inviter == null) throw new Fail(SHOWN, "邀请码不存在");
        if (inviter == me) throw new Fail(SHOWN, "不能填写自己的邀请码");
        me.inviteMemberId = inviter.id;
        me.inviteTime = now();
        r.msg = "绑定成功";
        return obj();
    }

    private Member byInviteCode(String code) {
        for (Member m : members.values()) if (m.inviteCode.equals(code)) return m;
        return null;
    }

    private Object infoByMobile(Req r) {
        auth(r);
        Member m = memberByMobile(r.s("mobile"));
        if (m == null) return obj();
        return obj("id", m.id, "uid", m.uid, "member_uid", (int) m.uid, "nickname", m.nickname, "avatar_url", m.avatarUrl);
    }

    // ---------------------------------------------------------------- activities and orders

    private Activity activity(int id) {
        Activity a = activities.get(id);
        if (a == null) throw new Fail(SHOWN, "藏品不存在");
        return a;
    }

    /** Per-member status: see STATUS_TEXT (1 buy, 2 pay, 3 draw, 4 joined, 5 bought, 6 sold out, 7 not won, 8 soon, 9 ended). */
    private int status(Activity a, Member me) {
        long now = now();
        if (now < a.start) return 8;
        if (a.drawLots && now >= a.end) draw(a);
        Order o = me == null ? null : lastOrder(a, me);
        if (o != null && o.status.equals("PAID")) return 5;
        if (o != null && o.status.equals("UNPAID")) return 2;
        boolean joined = me != null && a.participants.contains(me.id);
        if (a.drawLots) {
            if (now < a.end) return joined ? 4 : 3;
            if (o == null && a.winners.contains(me == null ? 0 : me.id)) return 1;
            return joined && !a.winners.contains(me.id) ? 7 : 9;
        }
        if (now >= a.end) return 9;
        return reserved(a) < a.stock ? 1 : 6;
    }

    private void draw(Activity a) {
        if (a.drawn) return;
        a.drawn = true;
        List<Integer> all = new ArrayList<>(a.participants);
        Collections.shuffle(all, random);
        a.winners.addAll(all.subList(0, Math.min(a.stock, all.size())));
        for (int id : all) {
            message(id, a.winners.contains(id) ? "恭喜中签" : "未中签", "「" + a.name + "」抽签结果："
                    + (a.winners.contains(id) ? "已中签，请尽快下单购买。" : "很遗憾未中签。"));
        }
    }

    private Order lastOrder(Activity a, Member me) {
        Order last = null;
        for (Order o : orders.values()) if (o.activity == a && o.memberId == me.id) last = o;
        return last;
    }

    private int reserved(Activity a) {
        int n = 0;
        for (Order o : orders.values()) if (o.activity == a && !o.status.equals("CANCEL")) n++;
        return n;
    }

    private Map<String, Object> activityJson(Activity a, Member me) {
        int st = status(a, me);
        return obj("id", a.id, "collection_cover_url", image(a.image), "level", a.level, "collection_name", a.name,
                "status", st, "status_text", STATUS_TEXT[st], "start_time_text", SHORT_TIME.format(Instant.ofEpochSecond(a.start)),
                "price", a.price, "initial_stock", a.stock, "draw_lots_count", a.participants.size(), "series_name", a.series);
    }

    private Object activityList(Req r) {
        Member me = optionalAuth(r);
        List<Object> list = new ArrayList<>();
        for (Activity a : activities.values()) if (String.valueOf(a.type).equals(r.s("type"))) list.add(activityJson(a, me));
        return obj("list", page(list, r));
    }

    private Object activityDetail(Req r) {
        Member me = optionalAuth(r);
        Activity a = activity(r.i("id"));
        Map<String, Object> d = activityJson(a, me);
        Order o = me == null ? null : lastOrder(a, me);
        d.put("collection_id", a.collectionId);
        d.put("order_id", o != null && o.status.equals("UNPAID") ? o.id : 0);
        d.put("collection_img_url", image(a.image));
        d.put("end_time_text", SHORT_TIME.format(Instant.ofEpochSecond(a.end)));
        d.put("end_time", a.end);
        d.put("tips", a.tips);
        d.put("explain", a.explain);
        d.put("author", a.author);
        d.put("collection_introduction_list", a.intro);
        return d;
    }

    private void requireRealname(Member m) {
        if (m.realnameStatus != 1 && seed.getAsJsonObject("init").getAsJsonObject("configure").get("collection_need_realname").getAsInt() == 1) {
            throw new Fail(REAL_NAME_REQUIRED, "请先完成实名认证");
        }
    }

    private Object drawLots(Req r) {
        Member m = auth(r);
        Activity a = activity(r.i("id"));
        requireRealname(m);
        if (!a.drawLots) throw new Fail(SHOWN, "该藏品无需抽签");
        if (now() < a.start) throw new Fail(SHOWN, "抽签尚未开始");
        if (now() >= a.end) throw new Fail(SHOWN, "抽签已结束");
        if (!a.participants.add(m.id)) throw new Fail(SHOWN, "已参与抽签");
        r.msg = "参与抽签成功";
        return obj();
    }

    private Object placeOrder(Req r) {
        Member m = auth(r);
        Activity a = activity(r.i("collection_activity_id"));
        requireRealname(m);
        int st = status(a, m);
        if (st != 1) throw new Fail(SHOWN, st == 2 ? "已有待支付订单" : "当前不可下单：" + STATUS_TEXT[st]);
        Order o = new Order();
        o.id = ++orderSeq;
        o.memberId = m.id;
        o.activity = a;
        o.addTime = now();
        o.expire = o.addTime + ORDER_PAY_SECONDS;
        o.orderNo = "NO" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochSecond(o.addTime)) + o.id;
        orders.put(o.id, o);
        r.msg = "下单成功";
        return obj("order_id", String.valueOf(o.id));
    }

    /** Unpaid orders past their pay deadline are cancelled (stock released). */
    private void sweepOrders() {
        for (Order o : orders.values()) {
            if (o.status.equals("UNPAID") && now() >= o.expire) {
                o.status = "CANCEL";
                o.cancelTime = (int) o.expire;
            }
        }
    }

    private Order myOrder(Member m, long id) {
        Order o = orders.get(id);
        if (o == null || o.memberId != m.id) throw new Fail(SHOWN, "订单不存在");
        return o;
    }

    private Map<String, Object> orderJson(Order o) {
        Activity a = o.activity;
        return obj("id", o.id, "order_no", o.orderNo, "order_status", o.status, "collection_activity_id", a.id,
                "collection_name", a.name, "series_name", a.series, "collection_abbreviation", a.name,
                "collection_author", a.author, "num", 1, "collection_price", a.price, "order_amount", a.price,
                "add_time", o.addTime, "create_time", DAY_TIME.format(Instant.ofEpochSecond(o.addTime)),
                "pay_time", o.payTime, "cancel_time", o.cancelTime, "expire", o.expire,
                "countdown", o.status.equals("UNPAID") ? Math.max(0, o.expire - now()) : 0,
                "collection_cover_url", image(a.image), "collection_no", o.collectionNo);
    }

    private Object orderDetail(Req r) {
        return orderJson(myOrder(auth(r), parseLong(r.route.substring(r.route.lastIndexOf('/') + 1))));
    }

    private Object orderList(Req r) {
        Member m = auth(r);
        String want = r.s("type").equals("1") ? "UNPAID" : r.s("type").equals("2") ? "PAID" : r.s("type").equals("3") ? "CANCEL" : null;
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.memberId == m.id && (want == null || o.status.equals(want))) list.add(0, orderJson(o));
        }
        return page(list, r);
    }

    private Object pay(Req r) {
        Member m = auth(r);
        Order o = myOrder(m, r.l("order_id"));
        requireRealname(m);
        if (!o.status.equals("UNPAID")) throw new Fail(SHOWN, o.status.equals("PAID") ? "订单已支付" : "订单已取消");
        JsonObject channel = null;
        for (JsonElement e : seed.getAsJsonArray("payment_channels")) {
            if (e.getAsJsonObject().get("id").getAsInt() == r.i("payment_channel_id")) channel = e.getAsJsonObject();
        }
        if (channel == null) throw new Fail(SHOWN, "支付方式不存在");
        String sdkCode = channel.get("sdk_code").getAsString();
        String outTradeNo = "PT" + o.orderNo + "-" + (++paySeq);
        payments.put(outTradeNo, o);
        String query, requestUrl;
        if (sdkCode.equals("ALI_APP")) {
            String biz = gson.toJson(obj("out_trade_no", outTradeNo, "total_amount", o.activity.price, "subject", o.activity.name));
            query = "app_id=localserver&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + now();
            // The ALI_APP request_url is only this query string encrypted with the fixed AES key.
            // It carries no RSA sign parameter, which an Alipay SDK app payment order string
            // needs, so the order stays UNPAID unless markOrderPaid is called.
            requestUrl = aesEncrypt(query);
        } else {
            query = "out_trade_no=" + outTradeNo;
            requestUrl = base + "h5/cashier?" + query;
        }
        Map<String, Object> info = obj("member_id", m.id, "order_no", o.orderNo, "payment_channel_id", channel.get("id").getAsString(),
                "out_trade_no", outTradeNo, "pay_amount", o.activity.price, "diamond", "0", "pay_status", "UNPAID", "pay_time", 0,
                "description", o.activity.name, "app_id", r.header("app-id"), "channel_id_reg", 0, "channel_id_client", "",
                "device_uid", r.header("device-uid"), "ip", r.header("ip"), "add_time", now());
        return obj("sdk_code", sdkCode, "request_url", requestUrl, "params_query_string", query,
                "request_params", obj("iap_id", "", "notify_url", ""), "order_info", info);
    }

    // ---------------------------------------------------------------- member collections

    private Owned myOwned(Member m, int id) {
        Owned c = owned.get(id);
        if (c == null || c.ownerId != m.id) throw new Fail(SHOWN, "藏品不存在");
        return c;
    }

    private Map<String, Object> ownedJson(Owned c) {
        return obj("id", c.id, "status", c.status, "status_text", "", "collection_cover_url", image(c.activity.image),
                "collection_name", c.activity.name, "collection_no", c.no, "author", c.activity.author,
                "create_time", DAY_TIME.format(Instant.ofEpochSecond(c.createTime)), "hash", c.hash);
    }

    private Object myCollections(Req r) {
        Member m = auth(r);
        List<Object> list = new ArrayList<>();
        for (Owned c : owned.values()) if (c.ownerId == m.id) list.add(0, ownedJson(c));
        return obj("count", list.size(), "list", page(list, r));
    }

    private Object myCollectionDetail(Req r) {
        return ownedJson(myOwned(auth(r), r.i("collection_id")));
    }

    private void addRecord(int memberId, int type, int relevanceId, Owned c, String orderNo, String price) {
        Record rec = new Record();
        rec.id = ++recordSeq;
        rec.memberId = memberId;
        rec.type = type;
        rec.relevanceId = relevanceId;
        rec.owned = c;
        rec.orderNo = orderNo;
        rec.price = price;
        rec.time = now();
        records.add(rec);
    }

    private Object collectionRecords(Req r) {
        Member m = auth(r);
        String type = r.s("type");
        List<Object> list = new ArrayList<>();
        for (Record rec : records) {
            if (rec.memberId != m.id || type.equals("1") && rec.type == 4 || type.equals("2") && rec.type != 4) continue;
            Member other = members.get(rec.relevanceId);
            list.add(0, obj("id", rec.id, "order_no", rec.orderNo, "member_id", rec.memberId, "collection_data_id", rec.owned.id,
                    "record_type", rec.type, "record_type_str", rec.type == 1 ? "购买" : rec.type == 2 ? "转赠获得" : "转赠",
                    "price", rec.price, "relevance_member_id", rec.relevanceId,
                    "handle_time_str", DAY_TIME.format(Instant.ofEpochSecond(rec.time)), "collection_name", rec.owned.activity.name,
                    "collection_no", rec.owned.no, "collection_cover_url", image(rec.owned.activity.image),
                    "member_nickname", other == null ? "" : other.nickname, "member_uid", other == null ? 0 : (int) other.uid));
        }
        return page(list, r);
    }

    private Object donate(Req r) {
        Member m = auth(r);
        Owned c = myOwned(m, r.i("collection_id"));
        Member to = null;
        for (Member x : members.values()) if (x.uid == r.l("donation_member_uid")) to = x;
        if (to == null) throw new Fail(SHOWN, "受赠人不存在");
        if (to == m) throw new Fail(SHOWN, "不能转赠给自己");
        if (c.status != 1) throw new Fail(SHOWN, "该藏品暂不可转赠");
        c.ownerId = to.id;
        addRecord(m.id, 4, to.id, c, "", "");
        addRecord(to.id, 2, m.id, c, "", "");
        message(m.id, "转赠成功", "藏品「" + c.activity.name + "」" + c.no + "已转赠给" + to.nickname + "。");
        message(to.id, "收到转赠", m.nickname + "向你转赠了藏品「" + c.activity.name + "」" + c.no + "。");
        r.msg = "转赠成功";
        return obj();
    }

    private Object shareCollection(Req r) {
        for (Activity a : activities.values()) {
            if (a.collectionId == r.i("collection_id")) return obj("poster_url", base + "files/poster/collection-" + a.collectionId + ".png");
        }
        throw new Fail(SHOWN, "藏品不存在");
    }

    private Object shareMemberCollection(Req r) {
        Owned c = myOwned(auth(r), r.i("member_collection_id"));
        return obj("poster_url", base + "files/poster/member-collection-" + c.id + ".png");
    }

    // ---------------------------------------------------------------- articles, messages, init

    private Object articles(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (r.i("category_id") == 0 || a.get("category_id").getAsInt() == r.i("category_id")) {
                list.add(0, obj("id", a.get("id").getAsInt(), "title", a.get("title").getAsString(),
                        "web_url", base + "h5/article/" + a.get("id").getAsInt(), "add_time", a.get("add_time").getAsLong()));
            }
        }
        return page(list, r);
    }

    private void message(int memberId, String title, String content) {
        Message msg = new Message();
        msg.id = ++messageSeq;
        msg.memberId = memberId;
        msg.title = title;
        msg.content = content;
        msg.addTime = now();
        systemMsgs.add(msg);
    }

    /** Anonymous callers have no messages. A page of more than one item marks its items read (page_size 1 is the unread probe). */
    private Object systemMessages(Req r) {
        Member m = optionalAuth(r);
        List<Message> mine = new ArrayList<>();
        int unread = 0;
        for (Message msg : systemMsgs) {
            if (m != null && msg.memberId == m.id) {
                mine.add(0, msg);
                if (!msg.read) unread++;
            }
        }
        List<Object> list = new ArrayList<>();
        for (Message msg : page(mine, r)) {
            list.add(obj("id", msg.id, "title", msg.title, "content", msg.content, "add_time", msg.addTime, "is_look", msg.read ? 1 : 0));
            if (r.i("page_size") > 1) msg.read = true;
        }
        return obj("unlook_num", unread, "list", list);
    }

    private Object serviceMessages(Req r) {
        Member m = auth(r);
        List<Object> list = new ArrayList<>();
        for (Message msg : serviceMsgs) {
            if (msg.memberId == m.id) {
                list.add(obj("id", msg.id, "msg", msg.content, "reply", msg.reply, "add_time", msg.addTime, "reply_time", msg.replyTime));
            }
        }
        return obj("list", list);
    }

    private Object postServiceMessage(Req r) {
        Member m = auth(r);
        String text = r.s("msg");
        if (text.isEmpty()) throw new Fail(SHOWN, "请输入内容");
        if (text.length() > 500) throw new Fail(SHOWN, "内容不能超过500字");
        Message msg = new Message();
        msg.id = ++messageSeq;
        msg.memberId = m.id;
        msg.content = text;
        msg.addTime = now();
        serviceMsgs.add(msg);
        r.msg = "提交成功";
        return obj();
    }

    /** Init info; version_info compares the latest version offered with the app's version-code header. */
    private Object initInfo(Req r) {
        JsonObject init = seed.getAsJsonObject("init").deepCopy();
        init.addProperty("riddler_url", base + "h5/riddler.html");
        JsonObject latest = seed.getAsJsonObject("latest_version");
        int code = latest.get("code").getAsInt();
        String name = latest.get("name").getAsString();
        init.add("version_info", gson.toJsonTree(obj("has_new", code > parseLong(r.header("version-code")) ? 1 : 0,
                "is_forced", latest.get("forced").getAsInt(), "new_version_info", obj("id", code, "name", name, "code", code,
                        "download_url", base + "files/app/redbox-" + name + ".apk", "content", latest.get("content").getAsString()))));
        return init;
    }

    // ---------------------------------------------------------------- game server (stand-in)
    // A game's server is not rebuilt: these routes answer the web bridge's game calls from the games
    // and products in seed.json and the orders and rebate requests kept here.

    /** The game game_id of seed.json. */
    private JsonObject game(Req r) {
        for (JsonElement e : seed.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("id").getAsInt() == r.i("game_id")) return e.getAsJsonObject();
        }
        throw new Fail(SHOWN, "游戏不存在");
    }

    private List<JsonObject> gameProducts(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : game(r).getAsJsonArray("products")) list.add(p.getAsJsonObject());
        return list;
    }

    /** The product game_scene of game game_id. */
    private JsonObject gameProduct(Req r) {
        for (JsonObject p : gameProducts(r)) if (p.get("id").getAsString().equals(r.s("game_scene"))) return p;
        throw new Fail(SHOWN, "商品不存在");
    }

    private Object gameLogin(Req r) {
        Member m = auth(r);
        int gameId = game(r).get("id").getAsInt();
        String token = hex(sha256("game|" + m.id + "|" + gameId + "|" + random.nextLong())).substring(0, 32);
        return obj("member_id", m.id, "uid", m.uid, "nickname", m.nickname, "game_id", gameId, "game_token", token);
    }

    private GameRecord gameRecord(List<GameRecord> list, Member m, Req r, int num) {
        GameRecord g = new GameRecord();
        g.id = ++gameSeq;
        g.memberId = m.id;
        g.gameId = r.i("game_id");
        g.product = gameProduct(r);
        g.num = num;
        g.addTime = now();
        list.add(g);
        return g;
    }

    private Map<String, Object> gameJson(GameRecord g) {
        return obj("id", g.id, "game_id", g.gameId, "game_scene", g.product.get("id").getAsInt(), "product", g.product,
                "num", g.num, "amount", String.format("%.2f", Double.parseDouble(g.product.get("price").getAsString()) * g.num),
                "add_time", g.addTime);
    }

    private Object gameOrder(Req r) {
        Member m = auth(r);
        if (r.i("num") < 1) throw new Fail(SHOWN, "数量不正确");
        return gameJson(gameRecord(gameOrders, m, r, r.i("num")));
    }

    private Object gameRebate(Req r) {
        r.msg = "已提交返利申请";
        return gameJson(gameRecord(gameRebates, auth(r), r, 1));
    }

    private Object myGameRebates(Req r) {
        Member m = auth(r);
        List<Object> list = new ArrayList<>();
        for (GameRecord g : gameRebates) {
            if (g.memberId == m.id && g.gameId == r.i("game_id")
                    && (r.s("game_scene").isEmpty() || r.s("game_scene").equals(g.product.get("id").getAsString()))) {
                list.add(0, gameJson(g));
            }
        }
        return obj("list", list);
    }

    // ---------------------------------------------------------------- H5 pages

    /** Slider captcha: on success it calls the app's bridge (JS object slBridge) commonMethod with methodType getCaptcha. */
    private Raw riddlerPage() {
        return html("安全验证", "<p>请将滑块拖到最右侧完成验证</p>"
                + "<input id=\"slider\" type=\"range\" min=\"0\" max=\"100\" value=\"0\" style=\"width:90%\"><p id=\"tip\"></p>",
                "window.sl = window.sl || {callback: function (name, data) {}};\n"
                + "var bridge = window.slBridge;\n"
                + "if (bridge) bridge.initCompleted();\n"
                + "document.getElementById('slider').addEventListener('change', function () {\n"
                + "  if (this.value < 95) { this.value = 0; document.getElementById('tip').textContent = '请拖到最右侧'; return; }\n"
                + "  document.getElementById('tip').textContent = '验证通过';\n"
                + "  if (bridge) bridge.commonMethod(JSON.stringify({cbName: 'captcha', methodType: 'getCaptcha'}));\n"
                + "});\n");
    }

    private Raw articlePage(Req r) {
        int id = (int) parseLong(r.route.substring(r.route.lastIndexOf('/') + 1));
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() == id) {
                return html(a.get("title").getAsString(), "<p>" + esc(a.get("content").getAsString()) + "</p>", "");
            }
        }
        throw new Fail(404, "文章不存在", 404);
    }

    /** The WEB_URL cashier shows the order; it takes no money and never marks the order paid. */
    private Raw cashierPage(Req r) {
        Order o = payments.get(r.s("out_trade_no"));
        if (o == null) throw new Fail(404, "支付单不存在", 404);
        return html("收银台", "<p>订单号：" + esc(o.orderNo) + "</p><p>藏品：" + esc(o.activity.name) + "</p><p>金额：¥"
                + esc(o.activity.price) + "</p><p>状态：" + esc(o.status) + "</p><p>本地收银台不处理真实付款。</p>", "");
    }

    private Raw html(String title, String body, String script) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head>"
                + "<body style=\"font-family:sans-serif;padding:16px\"><h3>" + esc(title) + "</h3>" + body
                + (script.isEmpty() ? "" : "<script>\n" + script + "</script>") + "</body></html>";
        return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- seed and helpers

    private void loadSeed() throws IOException {
        byte[] bytes;
        try (InputStream in = LocalServer.class.getResourceAsStream("seed.json")) {
            bytes = in != null ? readAll(in) : Files.readAllBytes(Paths.get("stubs/server/localserver/seed.json"));
        }
        seed = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        long start = now();
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject o = e.getAsJsonObject();
            Activity a = new Activity();
            a.id = o.get("id").getAsInt();
            a.collectionId = o.get("collection_id").getAsInt();
            a.type = o.get("type").getAsInt();
            a.drawLots = o.get("draw_lots").getAsBoolean();
            a.name = o.get("collection_name").getAsString();
            a.author = o.get("author").getAsString();
            a.level = o.get("level").getAsString();
            a.series = o.get("series_name").getAsString();
            a.price = o.get("price").getAsString();
            a.stock = o.get("initial_stock").getAsInt();
            a.start = start + 60L * o.get("start_min").getAsLong();
            a.end = start + 60L * o.get("end_min").getAsLong();
            a.image = o.get("image").getAsString();
            a.tips = o.get("tips").getAsString();
            a.explain = o.get("explain").getAsString();
            for (int i = 1; i <= o.get("intro_images").getAsInt(); i++) a.intro.add(image(a.image + "-intro-" + i));
            activities.put(a.id, a);
        }
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("add_time", start + 60L * a.get("add_min").getAsLong());
        }
    }

    private String image(String name) { return base + "files/img/" + name + ".png"; }

    private static <T> List<T> page(List<T> all, Req r) {
        int size = r.i("page_size") > 0 ? Math.min(r.i("page_size"), 100) : 10;
        int from = (Math.max(r.i("page"), 1) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static long parseLong(String s) {
        try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static void log(String s) { System.err.println("[localserver] " + s); }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(dec(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    private static String enc(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private byte[] random(int n) { byte[] b = new byte[n]; random.nextBytes(b); return b; }

    private String hashPassword(Member m, String password) { return hex(sha256(m.id + "|" + m.mobile + "|" + password)); }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static byte[] digest(String alg, String s) {
        try { return MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    static byte[] sha256(String s) { return digest("SHA-256", s); }

    static String md5(String s) { return hex(digest("MD5", s)); }

    /** AES/ECB/PKCS5Padding, key = MD5 of AES_KEY, Base64 (the app's AesUtil convention). */
    static String aesEncrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest("MD5", AES_KEY), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Inverse of aesEncrypt; re-pads missing '=' (a '+' read as a space is restored); null when it cannot decrypt. */
    static String aesDecrypt(String text) {
        try {
            StringBuilder s = new StringBuilder(text.trim().replace(' ', '+'));
            while (s.length() % 4 != 0) s.append('=');
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest("MD5", AES_KEY), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(s.toString())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write("PNG\r\n\u001a\n".getBytes(StandardCharsets.ISO_8859_1), 0, 7);
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
