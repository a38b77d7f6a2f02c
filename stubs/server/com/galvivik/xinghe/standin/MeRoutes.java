// Stand-in for the app server's "me" part (test side only): the Me tab's header and badges, the app's update
// check with its APK download, red packets and their Alipay authorisation, the education cameras, push-click reports
// and the detail of an ad a push names. Data in memory,
// per server; every answer is computed from the request.
package com.galvivik.xinghe.standin;

import com.galvivik.xinghe.standin.AppServer.Req;
import com.galvivik.xinghe.standin.AppServer.User;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.*;

import static com.galvivik.xinghe.standin.AppServer.*;

public class MeRoutes {

    private static final Map<AppServer, MeRoutes> BY_SERVER = new WeakHashMap<>();

    /** The "me" data of this server (test API). */
    public static synchronized MeRoutes of(AppServer s) { return BY_SERVER.get(s); }

    static void register(AppServer s) {
        MeRoutes m = new MeRoutes(s);
        synchronized (MeRoutes.class) { BY_SERVER.put(s, m); }
        m.routes();
    }

    final AppServer s;
    /** community id -> power codes it has bought ("vipMonth" monthly parking, "edu" education). */
    final Map<String, Set<String>> powers = new HashMap<>();
    /** The newest release: version code, name, notes and the APK bytes; null while none is published. */
    String[] release;
    byte[] apk;
    HttpServer files;
    /** (user id, message id) of every push click reported. */
    public final List<String[]> clicks = new ArrayList<>();

    /** Ids of the ads made without images: their detail lists no files. */
    final Set<String> adsWithoutImages = new HashSet<>();

    /** community id -> its campus cameras: equipment id, name, address, stream url. */
    final Map<String, List<String[]>> cameras = new HashMap<>();

    public static class RedPacket {
        public final String id, userId, type, title, money;
        public boolean received, cancelled;
        RedPacket(String id, String userId, String type, String title, String money) {
            this.id = id; this.userId = userId; this.type = type; this.title = title; this.money = money;
        }
    }
    public final List<RedPacket> redPackets = new ArrayList<>();
    /** Alipay authorisations issued for red packets: user id, the Alipay user id the app sent, the auth info. */
    public final List<String[]> zfbAuths = new ArrayList<>();

    MeRoutes(AppServer s) { this.s = s; }

    // ---- test API ----

    public void grantPower(String cmtyId, String code) {
        synchronized (s) { powers.computeIfAbsent(cmtyId, k -> new HashSet<>()).add(code); }
    }

    /** Withdraws the published release: every app then finds no newer version. */
    public void withdrawRelease() {
        synchronized (s) { release = null; apk = null; }
    }

    /** Publishes a release; its APK is served at the downloadUrl that user/checkUpdate answers. */
    public void publishRelease(int versionCode, String versionName, String notes, byte[] apkBytes) throws IOException {
        synchronized (s) {
            release = new String[]{String.valueOf(versionCode), versionName, notes};
            apk = apkBytes;
        }
        if (files == null) {
            files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            files.createContext("/apk/", ex -> {
                byte[] out;
                synchronized (s) { out = apk; }
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                if ("HEAD".equals(ex.getRequestMethod())) {
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
                    ex.sendResponseHeaders(200, -1);
                    ex.close();
                    return;
                }
                ex.sendResponseHeaders(200, out.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(out); }
            });
            files.start();
        }
    }

    public void addCamera(String cmtyId, String name, String address) {
        synchronized (s) {
            String id = String.valueOf(s.nextId++);
            cameras.computeIfAbsent(cmtyId, k -> new ArrayList<>())
                    .add(new String[]{id, name, address, "rtmp://127.0.0.1/live/" + id});
        }
    }

    public RedPacket addRedPacket(String phone, String type, String title, String money, boolean received) {
        synchronized (s) {
            RedPacket p = new RedPacket(String.valueOf(s.nextId++), s.users.get(phone).id, type, title, money);
            p.received = received;
            redPackets.add(p);
            return p;
        }
    }

    /** The ad with this id has no images (it was made without any). */
    public void adWithoutImages(String adId) {
        synchronized (s) { adsWithoutImages.add(adId); }
    }

    /** The id of the community's ad with this title (as a push names it), or null. */
    public String adId(String cmtyId, String title) {
        synchronized (s) {
            for (String[] a : s.communities.get(cmtyId).ads) if (a[1].equals(title)) return a[0];
            return null;
        }
    }

    private Map<String, Object> rpJson(RedPacket p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("title", p.title);
        m.put("typeName", p.title);
        m.put("money", p.money);
        m.put("receiveTime", p.received ? String.format("%tF", new Date()) : "");
        m.put("url", s.baseUrl() + "h5/redpacket?id=" + p.id);
        return m;
    }

    private static Map<String, Object> camJson(String[] c) {
        return Map.of("equipmentId", c[0], "name", c[1], "address", c[2], "url", c[3], "continuousTime", "3600");
    }

    // ---- routes ----

    private void routes() {
        s.oldRoutes.put("user/userinfobyphone", r -> {
            User u = s.users.get(r.get("phone"));
            if (u == null) return fail(10011, "该手机号未注册");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", u.id);
            d.put("username", u.phone);
            d.put("phone", u.phone);
            d.put("nickname", u.nickname);
            d.put("headimgurl", "");
            Map<String, Object> ci = s.cmtyInfo(u);
            if (ci != null) {
                d.put("customertype", String.valueOf(ci.get("userTypeVal")));
                d.put("customertype_text", ci.get("userTypeText"));
            }
            return ok(d);
        });
        s.oldRoutes.putIfAbsent("property/getHomeFunctions", r -> {
            if (r.user == null) return needLogin();
            if (!s.communities.containsKey(r.get("orgId"))) return fail(10006, "小区不存在");
            Set<String> codes = powers.getOrDefault(r.get("orgId"), Collections.emptySet());
            List<Object> list = new ArrayList<>();
            for (String c : codes) list.add(Map.of("code", c, "name", c, "funcs", new ArrayList<>()));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("powers", list);
            if (codes.contains("vipMonth")) d.put("vipMonth", Map.of("access", 1));
            if (codes.contains("edu")) d.put("edu", Map.of("access", 1));
            return ok(d);
        });
        s.oldRoutes.put("property/getauditcount", r -> {
            if (r.user == null) return needLogin();
            // Pending applications live with the houses' routes: count what their list answers.
            java.util.function.Function<Req, Object> list = s.oldRoutes.get("property/getApplyList");
            Object reply = list == null ? null : list.apply(r);
            Object data = reply instanceof Map ? ((Map<?, ?>) reply).get("data") : null;
            return ok(data instanceof Collection ? ((Collection<?>) data).size() : 0);
        });
        s.oldRoutes.put("property/reportMessageClick", r -> {
            if (r.user == null) return needLogin();
            if (r.get("pushMessageRecordId").isEmpty()) return fail(10007, "消息不存在");
            clicks.add(new String[]{r.user.id, r.get("pushMessageRecordId")});
            return ok(null);
        });
        s.oldRoutes.put("groupon/findRedPacket", r -> {
            if (r.user == null) return needLogin();
            List<Object> out = new ArrayList<>();
            int size = Math.max(1, Integer.parseInt(r.p.getOrDefault("pageSize", "10")));
            for (RedPacket p : redPackets)
                if (p.userId.equals(r.user.id) && !p.received && !p.cancelled && out.size() < size
                        && (r.get("type").isEmpty() || r.get("type").equals(p.type))) out.add(rpJson(p));
            return ok(out);
        });
        s.oldRoutes.put("groupon/myRedPackets", r -> {
            if (r.user == null) return needLogin();
            List<Object> mine = new ArrayList<>();
            for (RedPacket p : redPackets) if (p.userId.equals(r.user.id) && p.received) mine.add(rpJson(p));
            int size = Integer.parseInt(r.p.getOrDefault("pageSize", "10"));
            int from = (Integer.parseInt(r.p.getOrDefault("pageIndex", "1")) - 1) * size;
            return ok(mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size())));
        });
        s.oldRoutes.put("groupon/cancelRedPacket", r -> {
            if (r.user == null) return needLogin();
            for (RedPacket p : redPackets)
                if (p.id.equals(r.get("redPacketId")) && p.userId.equals(r.user.id) && !p.received) {
                    p.cancelled = true;
                    return ok(null);
                }
            return fail(10008, "红包不存在");
        });
        s.oldRoutes.put("groupon/getZfbAuthInfo", r -> {
            if (r.user == null) return needLogin();
            boolean pending = false;
            for (RedPacket p : redPackets) pending |= p.userId.equals(r.user.id) && !p.received && !p.cancelled;
            if (!pending) return fail(10008, "没有待领取的红包");
            // Alipay's auth string for the SDK's authV2: this server's app, the user as target, signed over its fields.
            String info = "apiname=com.alipay.account.auth&app_id=2021000000000001&app_name=mc&auth_type=AUTHACCOUNT"
                    + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000001&product_id=APP_FAST_LOGIN"
                    + "&scope=kuaijie&sign_type=RSA2&target_id=" + r.user.id + "-" + s.nextId++;
            info += "&sign=" + Integer.toHexString(info.hashCode());
            zfbAuths.add(new String[]{r.user.id, r.get("redPacketId"), info});
            return ok(info);
        });
        s.oldRoutes.put("property/getAdvertiseDetail", r -> {
            if (r.user == null) return needLogin();
            for (Community c : s.communities.values())
                for (String[] a : c.ads) {
                    if (!a[0].equals(r.get("advId"))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", a[0]);
                    m.put("title", a[1]);
                    m.put("url", a[2]);
                    m.put("content", "");
                    m.put("orgid", c.id);
                    m.put("name", c.name);
                    m.put("location", textVal(a[3], ""));
                    m.put("type", textVal("2", "链接"));
                    m.put("fileList", adsWithoutImages.contains(a[0]) ? List.of()
                            : List.of(Map.of("id", a[0], "url", s.baseUrl() + AppServer.PICTURE)));
                    return ok(m);
                }
            return fail(10011, "广告不存在");
        });
        s.oldRoutes.put("door/getmonitordevice", r -> {
            if (r.user == null) return needLogin();
            String cmty = r.get("orgId");
            if (s.roleInCmty(r.user, cmty) == null) return fail(10005, "您不是该小区的住户");
            if (!powers.getOrDefault(cmty, Collections.emptySet()).contains("edu")) return fail(10009, "本小区暂未开通社区教育");
            List<Object> out = new ArrayList<>();
            for (String[] c : cameras.getOrDefault(cmty, Collections.emptyList())) out.add(camJson(c));
            return ok(out);
        });
        s.oldRoutes.put("door/getmonitordeviceStatus", r -> {
            if (r.user == null) return needLogin();
            for (Map.Entry<String, List<String[]>> e : cameras.entrySet())
                for (String[] c : e.getValue())
                    if (c[0].equals(r.get("equipmentId")) && s.roleInCmty(r.user, e.getKey()) != null) return ok(camJson(c));
            return fail(10010, "设备不存在");
        });
        s.oldRoutes.put("user/checkUpdate", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            if (release == null) {
                d.put("versioncode", "0");
                return d;
            }
            d.put("versioncode", release[0]);
            d.put("versionName", release[1]);
            d.put("downloadUrl", "http://127.0.0.1:" + files.getAddress().getPort() + "/apk/xinghe-" + release[1] + ".apk");
            d.put("forceUpdate", "0");
            d.put("updateComment", List.of(Map.of("content", release[2])));
            return d;
        });
    }
}
