// The app server's door endpoints (test side only): the Volley flags door/* of HttpConstants and the Retrofit
// paths deviceDoor/* and openDoor/* of GalaxyHttpApiService. Doors belong to a community; each user may rename
// doors and keep favourites (pinned). Opens and BLE records are counted per door. Data in memory.
package com.galvivik.xinghe.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.*;

public class DoorRoutes {

    public static class Door {
        public final String id, cmtyId, name, sn, mac, eKey;
        public final int brand, deviceType;  // deviceType: 1 Bluetooth, 2 remote
        public volatile int opened, bleOpened;   // remote opens, BLE opens reported by the app
        Door(String id, String cmtyId, String name, int brand, int deviceType, String sn, String mac, String eKey) {
            this.id = id; this.cmtyId = cmtyId; this.name = name; this.brand = brand; this.deviceType = deviceType;
            this.sn = sn; this.mac = mac; this.eKey = eKey;
        }
    }

    private static final Map<AppServer, DoorRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final AppServer s;
    final List<Door> doors = new ArrayList<>();
    final Map<String, Map<String, String>> names = new HashMap<>();   // user id -> door id -> own name
    final Map<String, Set<String>> pinned = new HashMap<>();          // user id -> favourite door ids
    final Map<String, Integer> faceStatus = new HashMap<>();          // user id -> 0 checking, 1 passed
    final Map<String, String> faceImage = new HashMap<>();            // user id -> uploaded image url

    private DoorRoutes(AppServer s) { this.s = s; }

    /** The door data of this app server (for tests). */
    public static DoorRoutes of(AppServer s) { return BY_SERVER.get(s); }

    static void register(AppServer s) {
        DoorRoutes d = new DoorRoutes(s);
        BY_SERVER.put(s, d);
        Iterator<AppServer.Community> it = s.communities.values().iterator();
        if (it.hasNext()) d.addDoor(it.next().id, "小区南门", 2, 2);
        d.routes();
    }

    // ---- test API ----

    /** brand: 1 XiMo, 2 remote only, 3 Leelen, 5 AnJuBao, 6 door SDK, 7 GuanLin, 9 HaiQing. */
    public Door addDoor(String cmtyId, String name, int brand, int deviceType) {
        synchronized (s) {
            String id = String.valueOf(s.nextId++);
            Door d = new Door(id, cmtyId, name, brand, deviceType, "SN" + id, String.format("C0:FF:EE:00:%02X:%02X", (Integer.parseInt(id) >> 8) & 255, Integer.parseInt(id) & 255), "KEY" + id);
            doors.add(d);
            return d;
        }
    }

    public Door door(String id) {
        synchronized (s) {
            for (Door d : doors) if (d.id.equals(id)) return d;
            return null;
        }
    }

    /** The name this user sees for the door (own name, else the door's). */
    public String nameFor(String phone, String doorId) {
        synchronized (s) {
            String own = names.getOrDefault(s.users.get(phone).id, Map.of()).get(doorId);
            return own != null ? own : door(doorId).name;
        }
    }

    public boolean isPinned(String phone, String doorId) {
        synchronized (s) { return pinned.getOrDefault(s.users.get(phone).id, Set.of()).contains(doorId); }
    }

    /** Face enrolment state: null none, 0 checking, 1 passed. */
    public Integer faceStatus(String phone) {
        synchronized (s) { return faceStatus.get(s.users.get(phone).id); }
    }

    // ---- endpoints ----

    private void routes() {
        s.oldRoutes.put("door/getDoorSystemByOrgIdV2", r -> r.user == null ? AppServer.needLogin() : AppServer.ok(systems(r.get("orgId"))));
        s.oldRoutes.put("door/openDoorList", r -> {
            if (r.user == null) return AppServer.needLogin();
            if (s.roleInCmty(r.user, r.get("orgid")) == null) return AppServer.fail(10005, "您不是该小区的住户");
            List<Object> out = new ArrayList<>();
            for (Door d : doors) if (d.cmtyId.equals(r.get("orgid"))) out.add(oldJson(d, r.user));
            return AppServer.ok(out);
        });
        s.oldRoutes.put("door/openDoorRemote", r -> open(r, r.get("deviceId")));
        s.oldRoutes.put("property/uploadRemoteOpenTime", r -> r.user == null ? AppServer.needLogin() : AppServer.ok(null));
        s.oldRoutes.put("door/openDoorBleBack", r -> bleBack(r));
        s.oldRoutes.put("door/getDoorOperationList", r -> {
            if (r.user == null) return AppServer.needLogin();
            Integer role = s.roleInCmty(r.user, r.get("orgId"));
            if (role == null) return AppServer.fail(10005, "您不是该小区的住户");
            int brand = 2;
            for (Door d : doors) if (d.cmtyId.equals(r.get("orgId"))) { brand = d.brand; break; }
            List<Object> ops = new ArrayList<>();
            if (role != 4) ops.add(op("访客邀请", "inviteOpenDoor", brand));
            ops.add(op("远程开门", "remoteOpenDoor", brand));
            ops.add(op("人脸开门", "faceOpenDoor", brand));
            ops.add(op("二维码开门", "qrCodeOpenDoor", brand));
            return AppServer.ok(ops);
        });
        s.oldRoutes.put("door/generatekey", r -> {
            if (r.user == null) return AppServer.needLogin();
            Integer role = s.roleInCmty(r.user, r.get("orgId"));
            if (role == null || role == 4) return AppServer.fail(10005, "您不是该小区的住户");
            if (!r.get("endTime").matches("\\d{14}")) return AppServer.fail(10007, "有效期不正确");
            return AppServer.ok(Map.of("pwdList", List.of(Map.of("pwd", String.format("%06d", s.random.nextInt(1000000))))));
        });
        s.oldRoutes.put("door/getFaceStatus", r -> {
            if (r.user == null) return AppServer.needLogin();
            Integer st = faceStatus.get(r.user.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", st == null ? -1 : st);
            if (st != null) m.put("content", faceImage.get(r.user.id));
            return AppServer.ok(m);
        });
        // face enrolment: SMS check, the photo, the form
        s.oldRoutes.put("door/sendVerifyCode", r -> {
            if (r.user == null) return AppServer.needLogin();
            if (!r.get("phone").matches("1\\d{10}")) return AppServer.fail(10001, "手机号格式不正确");
            s.smsCodes.put(r.get("phone"), String.format("%06d", s.random.nextInt(1000000)));
            return AppServer.ok(null);
        });
        s.oldRoutes.putIfAbsent("property/uploadimage", r -> {
            if (r.user == null) return AppServer.needLogin();
            String id = String.valueOf(s.nextId++);
            return AppServer.ok(List.of(Map.of("id", id, "url", "/upload/" + id + ".jpg", "thumb_1", "/upload/" + id + "_1.jpg")));
        });
        s.oldRoutes.put("door/uploadFaceInfo", r -> {
            if (r.user == null) return AppServer.needLogin();
            if (r.get("fileId").isEmpty()) return AppServer.fail(10009, "请上传人脸照片");
            if (s.roleIn(r.user, r.get("roomId")) == null) return AppServer.fail(10005, "您不是该房屋的住户");
            if (r.get("userName").trim().isEmpty()) return AppServer.fail(10003, "请填写被采集人姓名");
            faceStatus.put(r.user.id, 0);
            faceImage.put(r.user.id, "/upload/" + r.get("fileId") + ".jpg");
            return AppServer.ok(null);
        });

        s.newRoutes.put("deviceDoor/getDoorSystemByOrgIdV2", r -> r.user == null ? AppServer.needLogin()
                : AppServer.ok(Map.of("result", true, "data", systems(r.get("orgId")))));
        s.newRoutes.put("openDoor/bluetoothDoor", r -> {
            if (r.user == null) return AppServer.needLogin();
            List<Object> out = new ArrayList<>();
            for (Door d : doors)
                if (d.cmtyId.equals(r.get("orgid")) && matches(d, r.user, r.get("doorName"))) out.add(newJson(d, r.user));
            return AppServer.ok(out);
        });
        s.newRoutes.put("deviceDoor/getBlueAndRemoteDoorList", r -> r.user == null ? AppServer.needLogin() : AppServer.ok(groups(r, false)));
        s.newRoutes.put("deviceDoor/getDoorListByOrgId", r -> r.user == null ? AppServer.needLogin() : AppServer.ok(groups(r, true)));
        // GalaxyApiResource<String>: its data is the open record's id as text
        s.newRoutes.put("openDoor/remoteDoorV2", r -> {
            Map<String, Object> m = open(r, r.get("deviceId"));
            if (m.get("data") instanceof Map) m.put("data", ((Map<?, ?>) m.get("data")).get("openRecordId"));
            return m;
        });
        s.newRoutes.put("openDoor/backDoorV2", this::bleBack);
        s.newRoutes.put("deviceDoor/usedDevice", r -> {
            if (r.user == null) return AppServer.needLogin();
            Door d = door(r.get("deviceId"));
            if (d == null || s.roleInCmty(r.user, d.cmtyId) == null) return AppServer.fail(20001, "门禁不存在");
            pinned.computeIfAbsent(r.user.id, k -> new LinkedHashSet<>()).add(d.id);
            return AppServer.ok(null);
        });
        s.newRoutes.put("deviceDoor/cancelUserDevice", r -> {
            if (r.user == null) return AppServer.needLogin();
            if (!pinned.getOrDefault(r.user.id, new HashSet<>()).remove(r.get("deviceId"))) return AppServer.fail(20003, "不是常用门禁");
            return AppServer.ok(null);
        });
        s.newRoutes.put("deviceDoor/userDeviceName", r -> {
            if (r.user == null) return AppServer.needLogin();
            Door d = door(r.get("deviceId"));
            if (d == null || s.roleInCmty(r.user, d.cmtyId) == null) return AppServer.fail(20001, "门禁不存在");
            String name = r.get("deviceName").trim();
            if (name.isEmpty()) return AppServer.fail(10003, "名称不能为空");
            names.computeIfAbsent(r.user.id, k -> new HashMap<>()).put(d.id, name);
            return AppServer.ok(null);
        });
    }

    private Map<String, Object> open(AppServer.Req r, String doorId) {
        if (r.user == null) return AppServer.needLogin();
        Door d = door(doorId);
        if (d == null) return AppServer.fail(20001, "门禁不存在");
        Integer role = s.roleInCmty(r.user, d.cmtyId);
        if (role == null) return AppServer.fail(20002, "无权开此门");
        if (!d.sn.equals(r.get("deviceSn"))) return AppServer.fail(20004, "设备序列号不符");
        d.opened++;
        return AppServer.ok(Map.of("openRecordId", String.valueOf(s.nextId++)));
    }

    /** content: {"data":[{"deviceId", "isSuccess" ("1" opened, "2" failed), ...}]} (OpenDoorBleBack); counts the opens. */
    private Object bleBack(AppServer.Req r) {
        if (r.user == null) return AppServer.needLogin();
        JsonElement json;
        try { json = JsonParser.parseString(r.get("content")); } catch (RuntimeException e) { return AppServer.fail(10008, "内容格式错误"); }
        if (!json.isJsonObject() || !json.getAsJsonObject().has("data")) return AppServer.fail(10008, "内容格式错误");
        JsonArray data = json.getAsJsonObject().getAsJsonArray("data");
        for (JsonElement e : data) {
            Map<String, String> f = new HashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> { if (x.getValue().isJsonPrimitive()) f.put(x.getKey(), x.getValue().getAsString()); });
            for (Door d : doors)
                if (d.id.equals(f.get("deviceId")) || d.eKey.equals(f.get("deviceId"))) {
                    if ("1".equals(f.get("isSuccess"))) d.bleOpened++;
                    break;
                }
        }
        return AppServer.ok(null);
    }

    private Map<String, Object> systems(String cmtyId) {
        Set<Integer> brands = new LinkedHashSet<>();
        for (Door d : doors) if (d.cmtyId.equals(cmtyId)) brands.add(d.brand);
        List<Object> list = new ArrayList<>();
        for (int b : brands) list.add(Map.of("doorSystemId", b, "enbaled", 1, "orgId", Integer.parseInt(cmtyId), "id", b));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dorSystems", list);
        m.put("openType", brands.size() > 1 ? 1 : 2);
        return m;
    }

    private boolean matches(Door d, AppServer.User u, String search) {
        return search.isEmpty() || nameFor(u, d).contains(search);
    }

    private String nameFor(AppServer.User u, Door d) {
        String own = names.getOrDefault(u.id, Map.of()).get(d.id);
        return own != null ? own : d.name;
    }

    /** Groups by community: favourites only (every community the user lives in), or all doors of orgId. */
    private List<Object> groups(AppServer.Req r, boolean favourites) {
        List<Object> out = new ArrayList<>();
        for (AppServer.Community c : s.communities.values()) {
            if (s.roleInCmty(r.user, c.id) == null) continue;
            if (!favourites && !c.id.equals(r.get("orgId"))) continue;
            List<Object> list = new ArrayList<>();
            for (Door d : doors) {
                if (!d.cmtyId.equals(c.id) || !matches(d, r.user, r.get("doorName"))) continue;
                if (favourites && !pinned.getOrDefault(r.user.id, Set.of()).contains(d.id)) continue;
                list.add(newJson(d, r.user));
            }
            out.add(Map.of("orgName", c.name, "doorList", list));
        }
        return out;
    }

    private Map<String, Object> newJson(Door d, AppServer.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("deviceId", d.id);
        m.put("deviceType", d.deviceType);
        m.put("devType", d.deviceType);
        m.put("deviceBrand", d.brand);
        m.put("deveceKey", d.eKey);
        m.put("eKey", d.eKey);
        m.put("deviceMac", d.mac);
        m.put("deviceName", d.name);
        m.put("doorName", nameFor(u, d));
        m.put("deviceSn", d.sn);
        m.put("doorType", d.deviceType);
        m.put("openType", d.deviceType);
        m.put("orgId", Integer.parseInt(d.cmtyId));
        m.put("orgName", s.communities.get(d.cmtyId).name);
        m.put("privilege", "4");
        m.put("useCount", d.opened + d.bleOpened);
        m.put("verified", 1);
        // set when the door is one of the user's favourites
        if (pinned.getOrDefault(u.id, Set.of()).contains(d.id)) m.put("userId", u.id);
        return m;
    }

    private Map<String, Object> oldJson(Door d, AppServer.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("doorName", nameFor(u, d));
        m.put("deviceBrand", d.brand);
        m.put("deviceId", d.id);
        m.put("deviceSn", d.sn);
        m.put("deviceMac", d.mac);
        m.put("guanlinDeviceId", d.brand == 7 ? d.mac : "");
        m.put("eKey", d.eKey);
        m.put("devType", d.deviceType);
        m.put("privilege", 4);
        m.put("openType", d.deviceType);
        m.put("useCount", d.opened + d.bleOpened);
        m.put("verified", 1);
        m.put("duoDuDepId", 0);
        return m;
    }

    private static Map<String, Object> op(String title, String action, int brand) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("icon", "");
        m.put("action", action);
        m.put("deviceBrand", brand);
        return m;
    }
}
