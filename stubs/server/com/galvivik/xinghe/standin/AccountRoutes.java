// Stand-in for the app server's account endpoints that AppServer.routes() lacks (test side only): the avatar
// upload (V:HEADIMG, multipart) and the device info upload (R:appuser/uploadMobileInfo), kept per user in memory.
package com.galvivik.xinghe.standin;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class AccountRoutes {
    private static final Map<AppServer, AccountRoutes> BY_SERVER = new WeakHashMap<>();

    final Map<String, byte[]> avatars = new HashMap<>();              // user id -> image bytes
    final Map<String, Map<String, String>> devices = new HashMap<>(); // user id -> device info

    private AccountRoutes() {}

    static void register(AppServer s) {
        AccountRoutes a = new AccountRoutes();
        synchronized (BY_SERVER) { BY_SERVER.put(s, a); }
        s.oldRoutes.put("user/headimg", r -> {
            if (r.user == null) return AppServer.needLogin();
            byte[] file = filePart(r.body);
            if (file == null || file.length == 0) return AppServer.fail(10007, "请选择图片");
            a.avatars.put(r.user.id, file);
            String id = String.valueOf(s.nextId++);
            String url = s.baseUrl() + "upload/" + r.user.id + "/" + id + ".jpg";
            return AppServer.ok(java.util.List.of(Map.of("id", id, "url", url)));
        });
        s.newRoutes.put("appuser/uploadMobileInfo", r -> {
            if (r.user == null) return AppServer.needLogin();
            if (!r.user.id.equals(r.get("appUserId"))) return AppServer.fail(10004, "用户不符");
            a.devices.put(r.user.id, new HashMap<>(r.p));
            return AppServer.ok(null);
        });
    }

    /** The avatar the user last uploaded, or null. */
    public static byte[] avatar(AppServer s, String phone) {
        synchronized (s) { return of(s).avatars.get(s.user(phone).id); }
    }

    /** The device info the user's app last uploaded (its query parameters), or null. */
    public static Map<String, String> device(AppServer s, String phone) {
        synchronized (s) { return of(s).devices.get(s.user(phone).id); }
    }

    private static AccountRoutes of(AppServer s) {
        synchronized (BY_SERVER) { return BY_SERVER.get(s); }
    }

    /** The bytes of the first multipart part that carries a filename. */
    static byte[] filePart(byte[] body) {
        if (body == null) return null;
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int eol = s.indexOf("\r\n");
        if (!s.startsWith("--") || eol < 0) return null;
        String boundary = "\r\n" + s.substring(0, eol);
        int name = s.indexOf("filename=");
        if (name < 0) return null;
        int start = s.indexOf("\r\n\r\n", name);
        int end = s.indexOf(boundary, start);
        if (start < 0 || end < 0) return null;
        return s.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
