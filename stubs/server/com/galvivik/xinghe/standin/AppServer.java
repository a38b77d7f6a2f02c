// Stand-in for the app server <base>/cmty_http/ (test side only): the Volley flags of HttpConstants
// (replies URL-encoded JSON, as JsonThread decodes them) and the Retrofit paths of GalaxyHttpApiService
// (plain JSON, GalaxyApiResource shape). Data in memory; every answer is computed from the request; a signed
// Volley request whose sign does not match its parameters is refused (signOk).
package com.galvivik.xinghe.standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.Function;

public class AppServer {

    public static final String SEED_PHONE = "13800000001";
    public static final String SEED_PASSWORD = "123456";

    public static class User {
        public final String id, phone;
        public String pwdMd5, nickname, token, defaultCmty;
        /** Every session's token: a login elsewhere does not end the sessions already open. */
        final Set<String> tokens = new HashSet<>();
        long lastLogin;
        User(String id, String phone, String pwdMd5, String nickname) {
            this.id = id; this.phone = phone; this.pwdMd5 = pwdMd5; this.nickname = nickname;
        }
    }

    public static class Community {
        public final String id, name, phone;
        final List<Room> rooms = new ArrayList<>();
        final List<String[]> notices = new ArrayList<>();   // title, type, time
        final List<String[]> ads = new ArrayList<>();       // id, title, url, location
        final List<String[]> functions = new ArrayList<>(); // iconName, title, route path, then its params as name, value pairs
        Community(String id, String name, String phone) { this.id = id; this.name = name; this.phone = phone; }
    }

    public static class Room {
        public final String id, name, building, unit;
        final Community cmty;
        final Map<String, Integer> members = new LinkedHashMap<>(); // user id -> 0 owner, 1 renter, 2 owner family...
        Room(Community c, String id, String name, String building, String unit) {
            cmty = c; this.id = id; this.name = name; this.building = building; this.unit = unit;
        }
    }

    public static class Bill {
        public final String id, roomId, item, month;
        public final double amount;
        public boolean paid;
        Bill(String id, String roomId, String item, String month, double amount) {
            this.id = id; this.roomId = roomId; this.item = item; this.month = month; this.amount = amount;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();          // by phone
    final Map<String, Community> communities = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();            // phone -> code sent
    final Map<String, Function<Req, Object>> oldRoutes = new HashMap<>();
    final Map<String, Function<Req, Object>> newRoutes = new HashMap<>();
    final Random random = new Random();
    final Gson gson = new Gson();
    int nextId = 100;
    /** A small grey PNG the server stores and serves at this path under its base (the data's pictures name it). */
    public static final String PICTURE = "img/picture.png";
    final Map<String, byte[]> files = new HashMap<>(Map.of(PICTURE, Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mM4QyJgGNUwqmH4agAAWfdkH0+lDlAAAAAASUVORK5CYII=")));
    private HttpServer server;

    public AppServer() {
        Community c = addCommunity("星河花园", "0755-88880000");
        Room r = addRoom(c.id, "101", "1栋", "1单元");
        User u = addUser(SEED_PHONE, SEED_PASSWORD, "星河用户");
        addMember(r.id, u.phone, 0);
        u.defaultCmty = c.id;
        addBill(r.id, "物业费", "2024-05", 120.50);
        addBill(r.id, "物业费", "2024-06", 120.50);
        addNotice(c.id, "停水通知：本周六上午检修水管", "1");
        addAd(c.id, "社区活动", "https://example.invalid/activity", "3");
        addFunction(c.id, "icon_wyjf", "物业缴费", "/wuye/jiaoFei");
        addFunction(c.id, "icon_kmgl", "远程开门", "/openDoor/main", "orgId", c.id);
        routes();
        ServiceRoutes.register(this);
        DoorRoutes.register(this);
        CommunityRoutes.register(this);
        MeRoutes.register(this);
        BillRoutes.register(this);
        HomeRoutes.register(this);
        AccountRoutes.register(this);
        MediaRoutes.register(this);
        NewsRoutes.register(this);
    }

    // ---- test API ----

    public synchronized Community addCommunity(String name, String phone) {
        Community c = new Community(String.valueOf(nextId++), name, phone);
        communities.put(c.id, c);
        return c;
    }

    public synchronized Room addRoom(String cmtyId, String name, String building, String unit) {
        Community c = communities.get(cmtyId);
        Room r = new Room(c, String.valueOf(nextId++), name, building, unit);
        c.rooms.add(r);
        return r;
    }

    public synchronized User addUser(String phone, String password, String nickname) {
        User u = new User(String.valueOf(nextId++), phone, password == null ? null : md5(password), nickname);
        users.put(phone, u);
        return u;
    }

    /** type: 0 owner, 1 renter, 2 owner's family, 3 renter's family, 4 visitor. */
    public synchronized void addMember(String roomId, String phone, int type) {
        room(roomId).members.put(users.get(phone).id, type);
    }

    public synchronized Bill addBill(String roomId, String item, String month, double amount) {
        Bill b = new Bill(String.valueOf(nextId++), roomId, item, month, amount);
        bills.add(b);
        return b;
    }

    public synchronized void payBill(String billId) {
        for (Bill b : bills) if (b.id.equals(billId)) b.paid = true;
    }

    public synchronized List<Bill> bills(String roomId) {
        List<Bill> out = new ArrayList<>();
        for (Bill b : bills) if (b.roomId.equals(roomId)) out.add(b);
        return out;
    }

    public synchronized void addNotice(String cmtyId, String title, String type) {
        communities.get(cmtyId).notices.add(new String[]{title, type, String.format("%tF", new Date())});
    }

    public synchronized void addAd(String cmtyId, String title, String url, String location) {
        communities.get(cmtyId).ads.add(new String[]{String.valueOf(nextId++), title, url, location});
    }

    /** A home icon opening routePath with the given params (name, value, name, value...). */
    public synchronized void addFunction(String cmtyId, String iconName, String title, String routePath, String... params) {
        String[] f = Arrays.copyOf(new String[]{iconName, title, routePath}, 3 + params.length);
        System.arraycopy(params, 0, f, 3, params.length);
        communities.get(cmtyId).functions.add(f);
    }

    /** The last SMS code sent to this phone (what the user would read on the phone). */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    public synchronized User user(String phone) { return users.get(phone); }

    public synchronized Collection<Community> communities() { return communities.values(); }

    // ---- server ----

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cmty_http/", this::handle);
        server.start();
    }

    public void stop() { if (server != null) server.stop(0); }

    /** Ends with '/'; a test sets System property app.server.base to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/cmty_http/";
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        String token;
        User user;
        byte[] body;
        String get(String k) { String v = p.get(k); return v == null ? "" : v; }
    }

    /** Old paths whose replies JsonThread parses without URL-decoding (its list of flags, by their paths). */
    static final Set<String> PLAIN = Set.of("pay/payBeforehandpay", "pay/payInAdvance", "groupon/tuangouMainList",
            "groupon/getGoodsDetail", "groupon/goodsList", "groupon/orderSure", "park/parkingPayOrder",
            "park/getCarTempStopPay", "park/getCarMonthStopPay", "pay/grouponPayOrder", "pay/addRepairPayOrder",
            "groupon/orderInfo", "groupon/orderList", "pay/getCourseHttp");

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/cmty_http/".length());
        byte[] file = files.get(path);
        if (file != null) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(file); }
            return;
        }
        Req req = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), req.p);
        req.body = ex.getRequestBody().readAllBytes();
        String body = new String(req.body, StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = type != null && type.startsWith("multipart/"); // the file is in req.body
        if (!body.isEmpty() && !body.trim().startsWith("{") && !multipart) parseForm(body, req.p);
        req.token = ex.getRequestHeaders().getFirst("USERTOKEN");
        byte[] out;
        int status = 200;
        synchronized (this) {
            if (req.token != null && !req.token.isEmpty())
                for (User u : users.values()) if (u.tokens.contains(req.token)) req.user = u;
            Function<Req, Object> f = oldRoutes.get(path);
            if (f != null && req.p.containsKey("sign") && !signOk(req.p)) f = r -> fail(10000, "签名错误");
            if (f != null && !PLAIN.contains(path)) {
                out = URLEncoder.encode(gson.toJson(f.apply(req)), "UTF-8").getBytes(StandardCharsets.UTF_8);
            } else if (f != null || (f = newRoutes.get(path)) != null) {
                out = gson.toJson(f.apply(req)).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                out = ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", status == 200 ? "application/json;charset=UTF-8" : "text/plain");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** The prefix JsonThread.property_sign signs with. */
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";

    /** A signed Volley flag's sign is the MD5 of SIGN_SALT and then, keys in ascending order, each other parameter's
     *  key and trimmed value. */
    static boolean signOk(Map<String, String> p) {
        StringBuilder s = new StringBuilder(SIGN_SALT);
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet())
            if (!e.getKey().equals("sign")) s.append(e.getKey()).append(e.getValue().trim());
        return md5(s.toString()).equals(p.get("sign"));
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // ---- replies ----

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", true);
        m.put("errorcode", 0);
        m.put("message", "成功");
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", false);
        m.put("errorcode", code);
        m.put("message", message);
        return m;
    }

    /** 3000 is the code JsonThread treats as an expired token. */
    static Map<String, Object> needLogin() { return fail(3000, "登录已失效，请重新登录"); }

    boolean codeOk(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    private void routes() {
        // ---- OLD stack (Volley) ----
        oldRoutes.put("user/newUserLogin", r -> {
            User u = users.get(r.get("username"));
            if (u == null) return fail(10011, "该手机号未注册");
            if (u.pwdMd5 == null || !u.pwdMd5.equalsIgnoreCase(r.get("password"))) return fail(10002, "密码错误");
            return ok(login(u));
        });
        oldRoutes.put("user/newVerifycodeLogin", r -> {
            User u = users.get(r.get("phone"));
            if (!codeOk(r.get("phone"), r.get("smsCode"))) return fail(20000, "验证码错误");
            if (u == null) u = addUser(r.get("phone"), null, r.get("phone"));
            return ok(login(u));
        });
        oldRoutes.put("user/sendSms", r -> {
            String phone = r.get("phone");
            if (!phone.matches("1\\d{10}")) return fail(10001, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            return ok(null);
        });
        oldRoutes.put("user/wapCheckPhone", r ->
                users.containsKey(r.get("username")) ? fail(10011, "该手机号已注册") : ok(null));
        oldRoutes.put("user/wapUserRegister", r -> {
            String phone = r.get("username");
            if (users.containsKey(phone)) return fail(10011, "该手机号已注册");
            if (!codeOk(phone, r.get("sms"))) return fail(20000, "验证码错误");
            User u = addUser(phone, null, r.get("nickname"));
            u.pwdMd5 = r.get("password");
            return ok(null);
        });
        oldRoutes.put("user/wapFindPassword", r -> {
            User u = users.get(r.get("phone"));
            if (u == null) return fail(10011, "该手机号未注册");
            if (!codeOk(u.phone, r.get("sms"))) return fail(20000, "验证码错误");
            u.pwdMd5 = r.get("password");
            u.token = null;
            u.tokens.clear();
            return ok(null);
        });
        oldRoutes.put("user/wapChangePassword", r -> {
            if (r.user == null) return needLogin();
            if (r.user.pwdMd5 == null || !r.user.pwdMd5.equalsIgnoreCase(r.get("old_password")))
                return fail(10002, "原密码错误");
            r.user.pwdMd5 = r.get("password");
            return ok(null);
        });
        oldRoutes.put("user/wapChangeUsername", r -> {
            // Sent without a token: the account is the one last logged in with this password.
            User u = r.user;
            if (u == null) for (User x : users.values())
                if (x.pwdMd5 != null && x.pwdMd5.equalsIgnoreCase(r.get("password")) && (u == null || x.lastLogin > u.lastLogin)) u = x;
            if (u == null) return fail(10002, "密码错误");
            String np = r.get("newPhone");
            if (users.containsKey(np)) { Map<String, Object> m = fail(6000, "该手机号已注册"); m.put("error_code", "6000"); return m; }
            if (!codeOk(np, r.get("sms"))) return fail(505, "验证码错误");
            users.remove(u.phone);
            User moved = new User(u.id, np, u.pwdMd5, u.nickname);
            moved.defaultCmty = u.defaultCmty;
            users.put(np, moved);
            return ok(null);
        });
        oldRoutes.put("user/changeNickname", r -> {
            if (r.user == null) return needLogin();
            if (r.get("nickname").trim().isEmpty()) return fail(10003, "昵称不能为空");
            r.user.nickname = r.get("nickname").trim();
            return ok(userJson(r.user));
        });
        oldRoutes.put("user/userLogout", r -> {
            if (r.user != null) { r.user.token = null; r.user.tokens.remove(r.token); }
            return ok(null);
        });
        oldRoutes.put("user/cancellationUser", r -> {
            if (r.user == null) return needLogin();
            if (!r.user.phone.equals(r.get("phoneNum"))) return fail(10004, "手机号不符");
            users.remove(r.user.phone);
            for (Community c : communities.values()) for (Room room : c.rooms) room.members.remove(r.user.id);
            return ok(new ArrayList<>());
        });
        oldRoutes.put("property/mycommunitylist", r -> r.user == null ? needLogin() : ok(myCommunities(r.user, null)));
        oldRoutes.put("property/setdefault", this::setDefault);

        // ---- NEW stack (Retrofit GalaxyHttpApiService) ----
        newRoutes.put("appuser/checkUserPassword", r -> r.user == null ? needLogin() : ok(r.user.pwdMd5 != null));
        newRoutes.put("appuser/setUserPassword", r -> {
            if (r.user == null) return needLogin();
            r.user.pwdMd5 = r.get("password");
            return ok("");
        });
        newRoutes.put("appuser/changepwd", r -> {
            if (r.user == null) return needLogin();
            if (r.user.pwdMd5 == null || !r.user.pwdMd5.equalsIgnoreCase(r.get("old_password")))
                return fail(10002, "原密码错误");
            r.user.pwdMd5 = r.get("password");
            return ok("");
        });
        newRoutes.put("auth/checkCmtyOper", r -> r.user == null ? needLogin()
                : ok(String.valueOf(r.user.defaultCmty != null && roleInCmty(r.user, r.user.defaultCmty) != null)));
        newRoutes.put("appusercmty/mySimpleCommunityList", r -> r.user == null ? needLogin() : ok(myCommunities(r.user, null)));
        newRoutes.put("appusercmty/setDefault", this::setDefault);
        Function<Req, Object> functions = r -> {
            Community c = communities.get(r.get("orgId"));
            if (c == null) return fail(10006, "小区不存在");
            List<Object> content = new ArrayList<>();
            for (String[] f : c.functions) {
                Map<String, Object> perm = new LinkedHashMap<>();
                perm.put("needCertifation", f[2].startsWith("/wuye") ? 1 : 0);
                perm.put("needLogin", 1);
                Map<String, Object> route = new LinkedHashMap<>();
                route.put("path", f[2]);
                Map<String, Object> params = new LinkedHashMap<>();
                for (int i = 3; i + 1 < f.length; i += 2) params.put(f[i], f[i + 1]);
                route.put("params", params);
                Map<String, Object> action = new LinkedHashMap<>();
                action.put("permission", perm);
                action.put("route", route);
                Map<String, Object> ui = new LinkedHashMap<>();
                ui.put("iconName", f[0]);
                ui.put("title", f[1]);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("action", action);
                item.put("uiItem", ui);
                content.add(item);
            }
            return ok(Map.of("content", content));
        };
        newRoutes.put("icon/getfunctions", functions);
        newRoutes.put("icon/getGalaxyNeiFunctions", functions);
        Function<Req, Object> ads = r -> {
            Community c = communities.get(r.get("orgid"));
            if (c == null) return fail(10006, "小区不存在");
            List<Object> out = new ArrayList<>();
            for (String[] a : c.ads) {
                if (!a[3].equals(r.get("location"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a[0]);
                m.put("title", a[1]);
                m.put("url", a[2]);
                m.put("orgid", c.id);
                m.put("name", c.name);
                m.put("location", textVal(a[3], ""));
                m.put("type", textVal("2", "链接"));
                m.put("toJump", a[2].isEmpty() ? 0 : 1);
                m.put("fileList", List.of(Map.of("id", a[0], "url", baseUrl() + PICTURE)));
                out.add(m);
            }
            return ok(out);
        };
        newRoutes.put("advertise/getAdvAdvertiseListForPage", ads);
        newRoutes.put("advertise/getAdvAdvertiseListForPageV2", ads);
        newRoutes.put("notice/getNoticeListForHomePageV2", r -> {
            Community c = communities.get(r.get("orgid"));
            if (c == null) return fail(10006, "小区不存在");
            List<Object> out = new ArrayList<>();
            for (String[] n : c.notices) out.add(Map.of("title1", n[0], "type1", n[1], "time1", n[2]));
            return ok(out);
        });
        newRoutes.put("icon/getPropertyCosts", r -> {
            if (r.user == null) return needLogin();
            double total = 0;
            Community c = communities.get(r.get("orgId"));
            if (c != null) for (Room room : c.rooms)
                if (room.members.containsKey(r.user.id))
                    for (Bill b : bills(room.id)) if (!b.paid) total += b.amount;
            return ok(Map.of("total", total));
        });
        // Lists this stand-in keeps no entries of: answered from (empty) state, with the real shape.
        for (String p : new String[]{"icon/getActivityList", "icon/getSurveyList"})
            newRoutes.put(p, r -> ok(Map.of("content", new ArrayList<>(), "total", 0)));
        for (String p : new String[]{"icon/getServiceEntrustList"})
            newRoutes.put(p, r -> ok(Map.of("content", new ArrayList<>())));
    }

    Object setDefault(Req r) {
        if (r.user == null) return needLogin();
        String id = r.get("communityid");
        if (roleInCmty(r.user, id) == null) return fail(10005, "您不是该小区的住户");
        r.user.defaultCmty = id;
        return ok(cmtyInfo(r.user));
    }

    Map<String, Object> login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.tokens.add(u.token);
        u.lastLogin = System.nanoTime();
        return userJson(u);
    }

    Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", u.token);
        m.put("token_exp_time", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        m.put("user_id", u.id);
        m.put("username", u.phone);
        m.put("nickname", u.nickname);
        m.put("icon", "");
        Map<String, Object> ci = cmtyInfo(u);
        if (ci != null) m.put("userCmtyInfo", ci);
        return m;
    }

    /** The user's current community: the default one, else the first one they live in (isdefault 0). */
    Map<String, Object> cmtyInfo(User u) {
        Community c = u.defaultCmty == null ? null : communities.get(u.defaultCmty);
        if (c == null) for (Community x : communities.values()) if (roleInCmty(u, x.id) != null) { c = x; break; }
        if (c == null) return null;
        int role = roleInCmty(u, c.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isdefault", c.id.equals(u.defaultCmty) ? 1 : 0);
        m.put("communityId", c.id);
        m.put("communityName", c.name);
        m.put("xsc_status", HomeRoutes.of(this).xscStatus(c.id));
        m.put("userTypeVal", role);
        m.put("userTypeText", ROLE_TEXT[role]);
        m.put("managementphone", c.phone);
        m.put("customerphone", c.phone);
        m.put("renterPayFlag", 0);
        return m;
    }

    static final String[] ROLE_TEXT = {"业主", "租客", "业主家人", "租客家人", "访客"};

    Integer roleInCmty(User u, String cmtyId) {
        Community c = communities.get(cmtyId);
        if (c == null) return null;
        for (Room r : c.rooms) if (r.members.containsKey(u.id)) return r.members.get(u.id);
        return null;
    }

    Integer roleIn(User u, String roomId) {
        Room r = room(roomId);
        return r == null ? null : r.members.get(u.id);
    }

    Room room(String roomId) {
        for (Community c : communities.values()) for (Room r : c.rooms) if (r.id.equals(roomId)) return r;
        return null;
    }

    List<Object> myCommunities(User u, String onlyCmty) {
        List<Object> out = new ArrayList<>();
        for (Community c : communities.values()) {
            if (onlyCmty != null && !onlyCmty.isEmpty() && !onlyCmty.equals(c.id)) continue;
            List<Object> rooms = new ArrayList<>();
            for (Room r : c.rooms) {
                Integer role = r.members.get(u.id);
                if (role == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("roomname", r.name);
                m.put("roomid", r.id);
                m.put("bunitid", r.id + "-u");
                m.put("bunitname", r.unit);
                m.put("buidingid", r.id + "-b");
                m.put("buidingname", r.building);
                m.put("orgid", c.id);
                m.put("orgname", c.name);
                m.put("custype", Map.of("val", role, "text", ROLE_TEXT[role]));
                rooms.add(m);
            }
            if (rooms.isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cityId", HomeRoutes.of(this).cityOf(c.id));
            m.put("cmtyid", c.id);
            m.put("userid", u.id);
            m.put("isdefault", c.id.equals(u.defaultCmty) ? 1 : 0);
            m.put("cmtyname", c.name);
            m.put("communitytype", 0);
            m.put("roomInfoList", rooms);
            m.put("xsc_status", HomeRoutes.of(this).xscStatus(c.id));
            out.add(m);
        }
        return out;
    }

    Map<String, Object> arrears(String roomId) {
        Map<String, List<Bill>> byMonth = new TreeMap<>();
        double total = 0;
        StringBuilder ids = new StringBuilder();
        for (Bill b : bills(roomId)) {
            if (b.paid) continue;
            byMonth.computeIfAbsent(b.month, k -> new ArrayList<>()).add(b);
            total += b.amount;
            ids.append(ids.length() == 0 ? "" : ",").append(b.id);
        }
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, List<Bill>> e : byMonth.entrySet()) {
            double sum = 0;
            List<Object> items = new ArrayList<>();
            for (Bill b : e.getValue()) {
                sum += b.amount;
                items.add(Map.of("id", b.id, "feeItemName", b.item, "name", b.item, "month", b.month,
                        "amount", money(b.amount), "baseAmount", money(b.amount), "lateFee", "0.00"));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("month", e.getKey());
            m.put("baseAmount", money(sum));
            m.put("lateFee", "0.00");
            m.put("amount", money(sum));
            m.put("content", items);
            months.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("billId", ids.toString());
        d.put("amount", money(total));
        d.put("lateFee", "0.00");
        d.put("months", months);
        return d;
    }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static Map<String, Object> textVal(String val, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("val", val);
        m.put("text", text);
        return m;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
