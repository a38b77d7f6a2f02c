// Stand-in for the door SDK server (`appsdk/...` paths of com.jalnelix.sdk.core.api.ApiService), test side only.
// Replies are HttpResponse {code (0 = ok), msg, object}. Signed requests are accepted; the token issued by
// open-auth/token/get/v1 or the login's openId identifies the user. Data in memory, computed from requests.
package com.galvivik.xinghe.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class DoorServer {

    public static class Door {
        public final String id, name, roomId;
        public int opened;   // how many times it was opened
        boolean ringing;     // its call push went out and no one has called back yet
        public String talkingTo;   // the SIP number it is in a call with, or null
        Door(String id, String name, String roomId) { this.id = id; this.name = name; this.roomId = roomId; }
    }

    static class Account {
        final String mobile, openId, userId, sipNo, sipPassword;
        String pushId;
        String sipDomainSlave = "127.0.0.1";   // the backup SIP server its login names; null: none
        String[] portsSlave;                    // the backup server's own udp, tcp and tls ports, or null
        final List<String> roomIds = new ArrayList<>();
        Account(String mobile, int n) {
            this.mobile = mobile; userId = String.valueOf(n); openId = "open" + n;
            sipNo = "sip" + n; sipPassword = "pw" + n;
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();  // by mobile
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String[]> rooms = new LinkedHashMap<>();   // roomId -> name, building, department id
    private final Map<String, String> departments = new LinkedHashMap<>(); // department (estate) id -> name
    private final List<Door> doors = new ArrayList<>();
    private final Map<String, String[]> passwords = new LinkedHashMap<>(); // password -> roomId, expiry (ms)
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private String mqttHost = "127.0.0.1";
    private int mqttPort = 1883;
    private int next = 1;
    private HttpServer server;
    private final MqttBroker broker = new MqttBroker();

    public DoorServer() {
        addDepartment("星河小区");
        String room = addRoom("1栋1单元101", "1栋");
        addDoor(room, "小区南门");
        addDoor(room, "1栋单元门");
        addAccount(AppServer.SEED_PHONE, room);
    }

    // ---- test API ----

    /** A room of the first department. */
    public synchronized String addRoom(String name, String building) {
        return addRoom(name, building, departments.keySet().iterator().next());
    }

    public synchronized String addRoom(String name, String building, String departmentId) {
        String id = "R" + (next++);
        rooms.put(id, new String[]{name, building, departmentId});
        return id;
    }

    /** A department (estate) whose rooms share its notices and feedback. */
    public synchronized String addDepartment(String name) {
        String id = "E" + (next++);
        departments.put(id, name);
        return id;
    }

    public synchronized Door addDoor(String roomId, String name) {
        Door d = new Door("D" + (next++), name, roomId);
        doors.add(d);
        return d;
    }

    public synchronized void addAccount(String mobile, String... roomIds) {
        Account a = accounts.computeIfAbsent(mobile, m -> new Account(m, next++));
        a.roomIds.addAll(Arrays.asList(roomIds));
    }

    /** The account's backup SIP server as its login reply names it: the domain (null: none) and its own udp, tcp and tls ports, if any. */
    public synchronized void setBackupSip(String mobile, String domain, String... ports) {
        Account a = accounts.get(mobile);
        a.sipDomainSlave = domain;
        a.portsSlave = ports.length == 0 ? null : ports;
    }

    /** The MQTT broker the login reply names (sdkInfo.mqttHost/mqttPort). */
    public synchronized void setMqtt(String host, int port) { mqttHost = host; mqttPort = port; }

    public synchronized List<Door> doors() { return new ArrayList<>(doors); }

    /** The door station calls its room: a makeCall push on the room's topic (what the app subscribed to); returns the call's transaction id. */
    public String placeCall(Door door) {
        String transaction = UUID.randomUUID().toString().replace("-", "");
        List<String> disturbed = new ArrayList<>();   // the room's residents who asked not to be disturbed
        synchronized (this) {
            door.ringing = true;
            calls.add(new CallRecord(transaction, door));
            for (Account a : accounts.values())
                if (a.roomIds.contains(door.roomId) && disturb(a, door.roomId)[0] == 1) disturbed.add(a.sipNo);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("incomingType", 1);
        data.put("appRoomID", door.roomId);
        data.put("doorGuid", door.id);
        data.put("doorName", door.name);
        data.put("doorID", door.id);
        data.put("doorSipNO", "door" + door.id);
        data.put("callerImg", "");
        data.put("disturbSip", disturbed);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("cmd", "makeCall");
        msg.put("transactionID", transaction);
        msg.put("expiredAt", String.valueOf(System.currentTimeMillis() / 1000 + 60));
        msg.put("title", door.name);
        msg.put("content", door.name + "呼叫");
        msg.put("data", data);
        broker.publish("room/" + door.roomId, gson.toJson(msg));
        return transaction;
    }

    /** The SIP number (also the MQTT client id) the login gives this account. */
    public synchronized String sipNo(String mobile) { Account a = accounts.get(mobile); return a == null ? null : a.sipNo; }

    public synchronized String pushId(String mobile) { Account a = accounts.get(mobile); return a == null ? null : a.pushId; }

    // ---- SIP: the server side of the door calls (used by the SIP engine stand-in, SipEngineStandIn) ----

    /** The server the engine stand-in registers with: the last one started. */
    static volatile DoorServer running;

    synchronized boolean sipRegister(String sipNo, String password) {
        for (Account a : accounts.values()) if (a.sipNo.equals(sipNo)) return a.sipPassword.equals(password);
        return false;
    }

    /** A resident's SIP number calls a door station back: a station that rang one of the resident's rooms picks up. */
    synchronized boolean sipCall(String from, String doorSipNo) {
        for (Door d : doors) {
            if (!doorSipNo.equals("door" + d.id) || !d.ringing) continue;
            for (Account a : accounts.values())
                if (a.sipNo.equals(from) && a.roomIds.contains(d.roomId)) {
                    d.ringing = false; d.talkingTo = from;
                    for (int i = calls.size() - 1; i >= 0; i--) {   // the ringing call is the door's latest; earlier ones stay as they were
                        CallRecord c = calls.get(i);
                        if (c.door != d) continue;
                        if (c.answerType.equals("0")) { c.answerType = "1"; c.answeredBy = a.mobile; }
                        break;
                    }
                    return true;
                }
        }
        return false;
    }

    synchronized void sipHangup(String from, String doorSipNo) {
        for (Door d : doors) if (doorSipNo.equals("door" + d.id) && from.equals(d.talkingTo)) d.talkingTo = null;
    }

    // ---- server ----

    /** Starts the HTTP server and the MQTT broker that the login reply names. */
    public void start() throws IOException {
        broker.start();
        setMqtt("127.0.0.1", broker.port());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/appsdk/", this::handle);
        server.start();
        running = this;
    }

    public void stop() { if (server != null) server.stop(0); broker.stop(); }

    public MqttBroker broker() { return broker; }

    /** No trailing '/'; a test sets System property door.server.base to it. */
    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/appsdk/".length());
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject json = null;
        if (body.startsWith("{")) {
            json = JsonParser.parseString(body).getAsJsonObject();
            // the SDK's converter may send a form's fields as one JSON object: read them as fields too
            json.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) p.putIfAbsent(e.getKey(), e.getValue().getAsString()); });
        }
        else form(body, p);
        Object reply;
        synchronized (this) {
            Account a = caller(ex);
            reply = answer(path, p, json, a);
        }
        byte[] out;
        int status = 200;
        if (reply == null) { status = 404; out = ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8); }
        else out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** The caller: by a token this server issued (any header carrying it), else by the openId header. */
    private Account caller(HttpExchange ex) {
        for (List<String> vs : ex.getRequestHeaders().values())
            for (String v : vs) if (tokens.containsKey(v)) return tokens.get(v);
        String openId = ex.getRequestHeaders().getFirst("openId");
        for (Account a : accounts.values()) if (a.openId.equals(openId)) return a;
        return null;
    }

    private Object answer(String path, Map<String, String> p, JsonObject json, Account a) {
        switch (path) {
            case "user/login/v1": {
                Account u = accounts.get(p.get("mobileNo"));
                if (u == null) return fail(10001, "用户不存在");
                Map<String, Object> sdk = new LinkedHashMap<>();
                sdk.put("mqttHost", mqttHost);
                sdk.put("mqttPort", String.valueOf(mqttPort));
                sdk.put("openId", u.openId);
                sdk.put("appName", "xinghe");
                sdk.put("userId", u.userId);
                sdk.put("sipNo", u.sipNo);
                sdk.put("sipPassword", u.sipPassword);
                sdk.put("sipDomain", "127.0.0.1");
                if (u.sipDomainSlave != null) sdk.put("sipDomainSlave", u.sipDomainSlave);
                sdk.put("udpPort", "5060");
                sdk.put("tcpPort", "5060");
                sdk.put("tlspPort", "5061");
                if (u.portsSlave != null) {
                    sdk.put("udpPortSlave", u.portsSlave[0]);
                    sdk.put("tcpPortSlave", u.portsSlave[1]);
                    sdk.put("tlspPortSlave", u.portsSlave[2]);
                }
                return ok(Map.of("sdkInfo", sdk));
            }
            case "open-auth/token/get/v1": {
                // Issued to the account that logged in (identified by openId); an app-level token otherwise.
                String token = UUID.randomUUID().toString().replace("-", "");
                if (a != null) tokens.put(token, a);
                return ok(Map.of("token", token, "expiresIn", "7200", "signKey", Long.toHexString(random.nextLong())));
            }
            case "user/quit/v1":
                if (a == null) return fail(40426, "token失效");
                tokens.values().removeIf(x -> x == a);
                return ok(null);
            case "device/push-id/create/v1":
                if (a == null) return fail(40426, "token失效");
                a.pushId = p.get("deviceToken");
                return ok(null);
            case "user/room/list/v1": {
                if (a == null) return fail(40426, "token失效");
                List<Object> records = new ArrayList<>();
                List<Object> topics = new ArrayList<>();
                for (String id : a.roomIds) {
                    String[] r = rooms.get(id);
                    records.add(Map.of("roomId", id, "roomFullName", r[0], "buildName", r[1], "depId", r[2], "depName", departments.get(r[2])));
                    topics.add("room/" + id);
                }
                topics.add("user/" + a.openId);
                return ok(Map.of("records", records, "topic", topics));
            }
            case "door/key-package/list/v1": {
                if (a == null) return fail(40426, "token失效");
                String roomId = p.getOrDefault("roomId", "");
                if (!a.roomIds.contains(roomId)) return fail(20002, "无权查看此房屋");
                List<Object> list = new ArrayList<>();
                for (Door d : keys(a, roomId)) {
                    Map<String, Object> k = new LinkedHashMap<>();
                    k.put("doorId", d.id);
                    k.put("doorGuid", d.id);
                    k.put("doorName", d.name);
                    k.put("doorAlias", aliases.getOrDefault(a.userId + "/" + d.id, d.name));
                    k.put("doorSipNo", "door" + d.id);
                    k.put("isOnline", "1");
                    list.add(k);
                }
                return ok(Map.of("list", list, "isBluetooth", "0"));
            }
            case "door/key/open-the-door/v1": {
                if (a == null) return fail(40426, "token失效");
                String roomId = str(json, "roomId"), doorId = str(json, "doorId");
                for (Door d : doors)
                    if (d.id.equals(doorId) || (doorId.isEmpty() && d.roomId.equals(roomId))) {
                        if (!a.roomIds.contains(d.roomId)) return fail(20002, "无权开此门");
                        d.opened++;
                        return ok(null);
                    }
                return fail(20001, "门禁不存在");
            }
            case "door/password/open-the-door/v1": {
                if (a == null) return fail(40426, "token失效");
                String roomId = str(json, "roomId");
                if (!a.roomIds.contains(roomId)) return fail(20002, "无权为此房屋生成密码");
                String pw = String.format("%06d", random.nextInt(1000000));
                long expiry = System.currentTimeMillis() / 1000 * 1000 + 12 * 3600 * 1000L;
                passwords.put(pw, new String[]{roomId, String.valueOf(expiry)});
                return ok(Map.of("password", pw, "expiredAt",
                        new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(expiry))));
            }
            default:
                return sdkOnly(path, p, a);
        }
    }

    // ---- C14: the SDK's calls that no app screen makes (elevators, call set-up, call records, key packages,
    // other-person authorisation, smart home, estate notices and feedback) ----

    public static class Elevator {
        public final String id, name, roomId;
        public final List<String> calls = new ArrayList<>();   // the room numbers it was called to
        Elevator(String id, String name, String roomId) { this.id = id; this.name = name; this.roomId = roomId; }
    }

    static class CallRecord {
        final String transactionId; final Door door; final long time = System.currentTimeMillis();
        String answerType = "0";   // 0 missed, 1 answered in the app, else as set by call-setup/answer/set
        String answeredBy;
        final Set<String> readBy = new HashSet<>();
        CallRecord(String transactionId, Door door) { this.transactionId = transactionId; this.door = door; }
    }

    /** Another person's authorisation for a room: an application (status 0 waiting, 2 rejected) or a binding (status 1). */
    public static class OtherAuth {
        public final String recordId, roomId, userName, mobileNo;
        public String status, authType = "2", from = "", to = "", reason = "";
        final long created = System.currentTimeMillis();
        OtherAuth(String recordId, String roomId, String userName, String mobileNo, String status) {
            this.recordId = recordId; this.roomId = roomId; this.userName = userName; this.mobileNo = mobileNo; this.status = status;
        }
    }

    public static class Family {
        public final int id; public String name; public int estateRoomId;
        public final String owner;   // the owner's userId
        public final Map<String, String> members = new LinkedHashMap<>();   // userId -> alias
        public final Map<Integer, String> invited = new LinkedHashMap<>();  // invitation (message) id -> mobile invited, not yet answered
        public final Set<String> applicants = new LinkedHashSet<>();         // userIds asking to join, not yet answered
        public final Map<Integer, String> rooms = new LinkedHashMap<>();    // familyRoomId -> name
        public final List<Device> devices = new ArrayList<>();
        Family(int id, String name, int estateRoomId, String owner) { this.id = id; this.name = name; this.estateRoomId = estateRoomId; this.owner = owner; }
    }

    public static class Device {
        public final int id; public String name, code, category, brand; public int familyRoomId;
        Device(int id, String name, String code, String category, String brand, int familyRoomId) {
            this.id = id; this.name = name; this.code = code; this.category = category; this.brand = brand; this.familyRoomId = familyRoomId;
        }
    }

    static class Notice {
        final String id, departmentId, title, content; final long time = System.currentTimeMillis();
        Notice(String id, String departmentId, String title, String content) { this.id = id; this.departmentId = departmentId; this.title = title; this.content = content; }
    }

    /** Feedback a resident left for the estate: content, images, tag, room, department. */
    public static class Feedback {
        public final String id, userId, roomId, departmentId, content, images; public final int tagType;
        final long time = System.currentTimeMillis();
        Feedback(String id, String userId, String roomId, String departmentId, String content, String images, int tagType) {
            this.id = id; this.userId = userId; this.roomId = roomId; this.departmentId = departmentId; this.content = content; this.images = images; this.tagType = tagType;
        }
    }

    private final List<Elevator> elevators = new ArrayList<>();
    private final List<CallRecord> calls = new ArrayList<>();
    private final Map<String, int[]> disturbs = new HashMap<>();        // userId/roomId (or userId/ for all) -> disturbStatus, callStatus
    private final Map<String, String[]> transfers = new HashMap<>();    // roomId -> nationCode, number, isMobileNo
    private final Map<String, String> smsCodes = new HashMap<>();       // mobile -> last code sent
    private final Map<String, List<String>> keyOrders = new HashMap<>(); // userId/roomId -> door ids in the user's order
    private final Map<String, String> aliases = new HashMap<>();        // userId/doorId -> alias
    private final List<OtherAuth> otherAuths = new ArrayList<>();
    private final List<Family> families = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();

    public synchronized Elevator addElevator(String roomId, String name) {
        Elevator e = new Elevator("L" + (next++), name, roomId);
        elevators.add(e);
        return e;
    }

    /** Someone asks the room's residents to authorise them: a waiting application; returns its record id. */
    public synchronized String applyOtherAuth(String roomId, String userName, String mobileNo) {
        OtherAuth o = new OtherAuth("A" + (next++), roomId, userName, mobileNo, "0");
        otherAuths.add(o);
        return o.recordId;
    }

    public synchronized List<OtherAuth> otherAuths(String roomId) {
        List<OtherAuth> out = new ArrayList<>();
        for (OtherAuth o : otherAuths) if (o.roomId.equals(roomId)) out.add(o);
        return out;
    }

    /** The smart-home families the account belongs to. */
    public synchronized List<Family> families(String mobile) {
        Account a = accounts.get(mobile);
        List<Family> out = new ArrayList<>();
        for (Family f : families) if (a != null && f.members.containsKey(a.userId)) out.add(f);
        return out;
    }

    public synchronized String addNotice(String departmentId, String title, String content) {
        Notice n = new Notice("N" + (next++), departmentId, title, content);
        notices.add(n);
        return n.id;
    }

    public synchronized List<Feedback> feedback(String departmentId) {
        List<Feedback> out = new ArrayList<>();
        for (Feedback f : feedback) if (f.departmentId.equals(departmentId)) out.add(f);
        return out;
    }

    /** The last SMS code sent to this mobile (what the phone would receive). */
    public synchronized String smsCode(String mobile) { return smsCodes.get(mobile); }

    /** The account's do-not-disturb and call status for the room: the room's own setting, else the one-key one, else 0, 0. */
    private int[] disturb(Account a, String roomId) {
        int[] own = disturbs.get(a.userId + "/" + roomId);
        return own != null ? own : disturbs.getOrDefault(a.userId + "/", new int[]{0, 0});
    }

    /** The room's doors in the order this user sorted them (the rest after, as added). */
    private List<Door> keys(Account a, String roomId) {
        List<Door> out = new ArrayList<>();
        for (String id : keyOrders.getOrDefault(a.userId + "/" + roomId, List.of()))
            for (Door d : doors) if (d.id.equals(id) && d.roomId.equals(roomId)) out.add(d);
        for (Door d : doors) if (d.roomId.equals(roomId) && !out.contains(d)) out.add(d);
        return out;
    }

    private Object sdkOnly(String path, Map<String, String> p, Account a) {
        if (path.startsWith("door/elevator/") || path.startsWith("user/call-setup/") || path.startsWith("user-auth/config/disturb/")
                || path.startsWith("user/room/calltransfer-number/") || path.startsWith("door/key-package/")
                || path.startsWith("user-auth/other-auth/") || path.startsWith("smart/") || path.startsWith("estate/notice/")
                || path.startsWith("estate/feedback/")) {
            if (a == null) return fail(40426, "token失效");
        } else return null;
        String roomId = p.getOrDefault("roomId", "");
        switch (path) {
            // elevators of the user's room; "take" calls one to a room number
            case "door/elevator/list/v1": {
                if (!a.roomIds.contains(roomId)) return fail(20002, "无权查看此房屋");
                List<Object> list = new ArrayList<>();
                for (Elevator e : elevators) if (e.roomId.equals(roomId)) list.add(Map.of("elevatorId", e.id, "elevatorName", e.name));
                return ok(page(list, p));
            }
            case "door/elevator/take/v1": {
                String room = p.getOrDefault("userSelectedRoomId", "");
                if (!a.roomIds.contains(room)) return fail(20002, "无权乘梯");
                for (Elevator e : elevators)
                    if (e.roomId.equals(room) && e.id.equals(p.get("roomNumberId"))) { e.calls.add(p.getOrDefault("roomNumber", "")); return ok(null); }
                return fail(20005, "电梯不存在");
            }
            // do not disturb, per room or for all rooms (one key)
            case "user-auth/config/disturb/info/v1": {
                int[] all = disturbs.getOrDefault(a.userId + "/", new int[]{0, 0});
                List<Object> list = new ArrayList<>();
                for (String r : a.roomIds) {
                    int[] d = disturb(a, r);
                    list.add(Map.of("roomId", r, "appStatus", String.valueOf(d[0]), "callStatus", String.valueOf(d[1])));
                }
                return ok(Map.of("appStatus", String.valueOf(all[0]), "callStatus", String.valueOf(all[1]), "roomDisturbList", list));
            }
            case "user/call-setup/room-disturb/set/v1":
            case "user/call-setup/onekey-disturb/set/v1": {
                boolean oneKey = path.contains("onekey");
                if (!(oneKey && roomId.isEmpty()) && !a.roomIds.contains(roomId)) return fail(20002, "无权设置此房屋");
                int[] d = {num(p, "disturbStatus", 0), num(p, "callStatus", 0)};
                if (oneKey && roomId.isEmpty()) {
                    disturbs.keySet().removeIf(k -> k.startsWith(a.userId + "/"));
                    disturbs.put(a.userId + "/", d);
                } else disturbs.put(a.userId + "/" + roomId, d);
                return ok(Map.of("disturbStatus", String.valueOf(d[0]), "callStatus", String.valueOf(d[1])));
            }
            // how a call was answered
            case "user/call-setup/answer/set/v1":
                for (CallRecord c : calls)
                    if (c.transactionId.equals(p.get("transactionId")) && a.roomIds.contains(c.door.roomId)) {
                        c.answerType = p.getOrDefault("answerType", "0");
                        c.answeredBy = a.mobile;
                        return ok(null);
                    }
                return fail(20006, "通话记录不存在");
            // call forwarding of a room to a phone number (a mobile number needs the SMS code sent to it)
            case "user/call-setup/calltransfer-number/get/v1": {
                if (!a.roomIds.contains(roomId)) return fail(20002, "无权查看此房屋");
                String[] t = transfers.getOrDefault(roomId, new String[]{"", "", "0"});
                return ok(Map.of("nationCode", t[0], "transferNumber", t[1], "isMobileNo", t[2], "permission", "1"));
            }
            case "user/call-setup/calltransfer-number/sms-vcode/send/v1": {
                if (!a.roomIds.contains(roomId)) return fail(20002, "无权设置此房屋");
                if (!p.getOrDefault("mobileNo", "").matches("1\\d{10}")) return fail(10002, "手机号格式不正确");
                smsCodes.put(p.get("mobileNo"), String.format("%06d", random.nextInt(1000000)));
                return ok(Map.of());
            }
            case "user/call-setup/calltransfer-number/auth/exists/v1": {
                Account other = accounts.get(p.getOrDefault("mobileNo", ""));
                return other != null && other.roomIds.contains(roomId) ? ok(null) : fail(20007, "该号码未获得此房屋授权");
            }
            case "user/call-setup/calltransfer-number/set/v1": {
                if (!a.roomIds.contains(roomId)) return fail(20002, "无权设置此房屋");
                String mobile = p.getOrDefault("mobileNo", "");
                if (mobile.isEmpty()) return fail(10002, "号码不能为空");
                if ("1".equals(p.get("isMobileNo")) && !Objects.equals(smsCodes.get(mobile), p.get("smsVerificationCode")))
                    return fail(10003, "验证码错误");
                transfers.put(roomId, new String[]{p.getOrDefault("nationCode", "86"), mobile, p.getOrDefault("isMobileNo", "0")});
                return ok(Map.of("callerList", List.of(mobile)));
            }
            case "user/call-setup/calltransfer-number/clear/v1":
                if (!a.roomIds.contains(roomId)) return fail(20002, "无权设置此房屋");
                transfers.remove(roomId);
                return ok(null);
            case "user/room/calltransfer-number/list/v1": {
                List<String> numbers = new ArrayList<>();
                for (String r : a.roomIds) if (transfers.containsKey(r)) numbers.add(transfers.get(r)[1]);
                return ok(Map.of("records", String.join(",", numbers)));
            }
            // the calls the rooms' door stations made; listing them reads them
            case "user/call-setup/answer/list/v1":
            case "user/call-setup/unread/count/v1": {
                String room = p.getOrDefault("roomNumberId", "");
                if (!room.isEmpty() && !a.roomIds.contains(room)) return fail(20002, "无权查看此房屋");
                long since = p.containsKey("startTime") && !p.get("startTime").isEmpty() ? parseTime(p.get("startTime"))
                        : num(p, "day", 0) > 0 ? System.currentTimeMillis() - num(p, "day", 0) * 86400000L : 0;
                List<CallRecord> found = new ArrayList<>();
                for (int i = calls.size() - 1; i >= 0; i--) {
                    CallRecord c = calls.get(i);
                    if (a.roomIds.contains(c.door.roomId) && (room.isEmpty() || c.door.roomId.equals(room)) && c.time >= since) found.add(c);
                }
                if (path.contains("unread")) {
                    found.removeIf(c -> c.readBy.contains(a.userId));
                    return ok(Map.of("total", String.valueOf(found.size()),
                            "unReadInfo", found.isEmpty() ? "" : found.get(0).door.name + "呼叫",
                            "unReadLastTime", found.isEmpty() ? "" : time(found.get(0).time)));
                }
                List<Object> list = new ArrayList<>();
                for (CallRecord c : found) {
                    c.readBy.add(a.userId);
                    String[] r = rooms.get(c.door.roomId);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("transactionId", c.transactionId);
                    m.put("doorGuid", c.door.id);
                    m.put("doorName", c.door.name);
                    m.put("roomId", c.door.roomId);
                    m.put("roomNo", r[0]);
                    m.put("roomNumber", r[0]);
                    m.put("buildName", r[1]);
                    m.put("buildingName", r[1]);
                    m.put("depName", departments.get(r[2]));
                    m.put("callTime", time(c.time));
                    m.put("callType", "1");
                    m.put("answerType", c.answerType);
                    if (c.answeredBy != null) m.put("mobileNo", c.answeredBy);
                    list.add(m);
                }
                return ok(page(list, p));
            }
            // the user's order and names of the room's doors (door/key-package/list/v1 shows them)
            case "door/key-package/sort/v1": {
                if (!a.roomIds.contains(roomId)) return fail(20002, "无权设置此房屋");
                List<String> ids = new ArrayList<>();
                for (String id : p.getOrDefault("doorIds", "").split(","))
                    for (Door d : doors) if (d.id.equals(id.trim()) && d.roomId.equals(roomId)) ids.add(d.id);
                if (ids.isEmpty()) return fail(20001, "门禁不存在");
                keyOrders.put(a.userId + "/" + roomId, ids);
                return ok(null);
            }
            case "door/key-package/alias/set/v1": {
                String alias = p.getOrDefault("alias", "").trim();
                if (alias.isEmpty()) return fail(10002, "名称不能为空");
                for (Door d : doors)
                    if (d.id.equals(p.get("doorId")) && a.roomIds.contains(d.roomId)) { aliases.put(a.userId + "/" + d.id, alias); return ok(null); }
                return fail(20001, "门禁不存在");
            }
            default:
                return otherAuthAndMore(path, p, a, roomId);
        }
    }

    private Object otherAuthAndMore(String path, Map<String, String> p, Account a, String roomId) {
        switch (path) {
            // other people authorised for the user's rooms: the user adds them, or approves / rejects their applications
            case "user-auth/other-auth/add/v1": {
                String room = p.getOrDefault("roomNumberId", "");
                if (!a.roomIds.contains(room)) return fail(20002, "无权授权此房屋");
                if (p.getOrDefault("userName", "").trim().isEmpty() || !p.getOrDefault("mobileNo", "").matches("1\\d{10}"))
                    return fail(10002, "请填写被授权人姓名和手机号");
                OtherAuth o = new OtherAuth("A" + (next++), room, p.get("userName"), p.get("mobileNo"), "1");
                o.authType = p.getOrDefault("authType", "2");
                o.from = p.getOrDefault("appBeginTime", "");
                o.to = p.getOrDefault("appEndTime", "");
                otherAuths.add(o);
                return ok(Map.of("recordId", o.recordId));
            }
            case "user-auth/other-auth/list/v1": {
                List<Object> list = new ArrayList<>();
                for (OtherAuth o : otherAuths)
                    if (a.roomIds.contains(o.roomId) && (roomId.isEmpty() || o.roomId.equals(roomId))) list.add(otherAuthJson(o));
                return ok(page(list, p));
            }
            case "user-auth/other-auth/get/v1":
            case "user-auth/other-auth/application/get/v1": {
                OtherAuth o = otherAuth(a, p.get("recordId"), null);
                return o == null ? fail(20008, "授权记录不存在") : ok(otherAuthJson(o));
            }
            case "user-auth/other-auth/application/approve/v1":
            case "user-auth/other-auth/application/update/v1": {
                boolean approve = path.contains("approve");
                OtherAuth o = otherAuth(a, p.get(approve ? "usaId" : "roomBindingId"), approve ? "0" : "1");
                if (o == null) return fail(20008, "授权记录不存在");
                o.status = "1";
                o.from = p.getOrDefault("appBeginTime", "");
                o.to = p.getOrDefault("appEndTime", "");
                if (o.from.isEmpty() && num(p, "months", 0) > 0) {
                    o.from = time(System.currentTimeMillis());
                    java.util.Calendar c = java.util.Calendar.getInstance();
                    c.add(java.util.Calendar.MONTH, num(p, "months", 0));
                    o.to = time(c.getTimeInMillis());
                }
                return ok(null);
            }
            case "user-auth/other-auth/application/reject/v1": {
                OtherAuth o = otherAuth(a, p.get("usaId"), "0");
                if (o == null) return fail(20008, "授权记录不存在");
                o.status = "2";
                o.reason = p.getOrDefault("reason", "");
                return ok(null);
            }
            case "user-auth/other-auth/application/remove/v1": {
                OtherAuth o = otherAuth(a, p.get("roomBindingId"), null);
                if (o == null) return fail(20008, "授权记录不存在");
                otherAuths.remove(o);
                return ok(null);
            }
            case "user-auth/other-auth/count/v1": {
                int n = 0;
                for (OtherAuth o : otherAuths) if (a.roomIds.contains(o.roomId) && o.status.equals(p.getOrDefault("status", "0"))) n++;
                return ok(Map.of("count", String.valueOf(n)));
            }
            // estate notices for the department of the user's room; the user's feedback to the estate
            case "estate/notice/list/v1": {
                if (!a.roomIds.contains(roomId)) return fail(20002, "无权查看此房屋");
                List<Object> list = new ArrayList<>();
                for (int i = notices.size() - 1; i >= 0; i--)
                    if (notices.get(i).departmentId.equals(rooms.get(roomId)[2])) list.add(noticeJson(notices.get(i)));
                return ok(page(list, p));
            }
            case "estate/notice/get/v1":
                for (Notice n : notices)
                    if (n.id.equals(p.get("noticeId")))
                        for (String r : a.roomIds) if (rooms.get(r)[2].equals(n.departmentId)) return ok(noticeJson(n));
                return fail(20009, "公告不存在");
            case "estate/feedback/add/v1": {
                if (!a.roomIds.contains(roomId)) return fail(20002, "无权为此房屋留言");
                String content = p.getOrDefault("content", ""), images = p.getOrDefault("imagesName", "");
                if (content.trim().isEmpty() && images.isEmpty()) return fail(10002, "留言内容和图片不能都为空");
                feedback.add(new Feedback("F" + (next++), a.userId, roomId, rooms.get(roomId)[2], content, images, num(p, "tagType", 0)));
                return ok(null);
            }
            case "estate/feedback/list/v1": {
                List<Object> list = new ArrayList<>();
                for (int i = feedback.size() - 1; i >= 0; i--) {
                    Feedback f = feedback.get(i);
                    if (!f.userId.equals(a.userId) || !f.departmentId.equals(p.getOrDefault("depId", ""))) continue;
                    list.add(Map.of("id", f.id, "content", f.content, "imagesName", f.images, "tagType", f.tagType,
                            "roomId", f.roomId, "addTime", time(f.time)));
                }
                return ok(page(list, p));
            }
            default:
                return smartHome(path, p, a);
        }
    }

    private Object smartHome(String path, Map<String, String> p, Account a) {
        if (path.equals("smart/family/create/v1")) {
            String name = p.getOrDefault("familyName", "").trim();
            if (name.isEmpty()) return fail(10002, "家庭名称不能为空");
            Family f = new Family(next++, name, num(p, "estateRoomId", 0), a.userId);
            f.members.put(a.userId, a.mobile);
            families.add(f);
            return ok(Map.of("familyId", f.id));
        }
        if (path.equals("smart/family/list/v1")) {
            List<Object> list = new ArrayList<>();
            for (Family f : families)
                if (f.members.containsKey(a.userId))
                    list.add(Map.of("familyId", f.id, "familyName", f.name, "estateRoomId", f.estateRoomId, "isOwner", f.owner.equals(a.userId) ? 1 : 0));
            return ok(Map.of("list", list));
        }
        if (path.equals("smart/family/push/msg/list/v1")) {   // invitations to this user (type 1), applications to its families (type 2)
            List<Object> list = new ArrayList<>();
            for (Family f : families) {
                for (Map.Entry<Integer, String> i : f.invited.entrySet())
                    if (i.getValue().equals(a.mobile)) list.add(Map.of("msgId", i.getKey(), "familyId", f.id, "familyName", f.name, "type", 1));
                if (f.owner.equals(a.userId))
                    for (String u : f.applicants) list.add(Map.of("familyId", f.id, "familyName", f.name, "userId", Integer.parseInt(u), "type", 2));
            }
            return ok(Map.of("list", list));
        }
        if (path.equals("smart/family/member/invitation/accept/v1")) {
            Family f = family(num(p, "familyId", -1));
            if (f == null || !f.invited.values().remove(a.mobile)) return fail(20010, "邀请不存在");
            if (num(p, "status", 0) == 1) f.members.put(a.userId, a.mobile);
            return ok(null);
        }
        if (path.equals("smart/family/member/application/create/v1")) {
            Family f = family(num(p, "familyId", -1));
            if (f == null) return fail(20012, "家庭不存在");
            if (f.members.containsKey(a.userId)) return fail(20015, "已是家庭成员");
            f.applicants.add(a.userId);
            return ok(Map.of("familyId", f.id));
        }
        if (path.equals("smart/device/aiot/check/v1") || path.equals("smart/device/device/refresh/v1")) {
            for (Family f : families)
                if (f.members.containsKey(a.userId)) for (Device d : f.devices) if (d.code.equals(p.get("deviceCode"))) return ok(null);
            return fail(20011, "设备不存在");
        }
        // the rest acts on a family (or a room of one) the user belongs to
        Family f = family(num(p, "familyId", -1));
        if (p.containsKey("familyRoomId") && !p.containsKey("familyId"))
            for (Family x : families) if (x.rooms.containsKey(num(p, "familyRoomId", -1))) f = x;
        if (!FAMILY_CALLS.contains(path.substring("smart/".length()))) return null;
        if (f == null || !f.members.containsKey(a.userId)) return fail(20012, "家庭不存在");
        boolean owner = f.owner.equals(a.userId);
        switch (path) {
            case "smart/family/update/v1":
                if (!owner) return fail(20013, "只有家庭创建者可以修改");
                f.name = p.getOrDefault("familyName", f.name);
                f.estateRoomId = num(p, "estateRoomId", f.estateRoomId);
                return ok(null);
            case "smart/family/close/v1":
                if (!owner) return fail(20013, "只有家庭创建者可以解散");
                families.remove(f);
                return ok(null);
            case "smart/family/member/list/v1": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String> m : f.members.entrySet())
                    list.add(Map.of("userId", Integer.parseInt(m.getKey()), "userAlias", m.getValue(), "isOwner", f.owner.equals(m.getKey()) ? 1 : 0));
                return ok(Map.of("list", list));
            }
            case "smart/family/member/edit/v1":
                if (!f.members.containsKey(p.get("userId"))) return fail(20014, "成员不存在");
                f.members.put(p.get("userId"), p.getOrDefault("userAlias", ""));
                return ok(null);
            case "smart/family/member/invitation/create/v1": {
                if (!owner) return fail(20013, "只有家庭创建者可以邀请");
                Account other = accounts.get(p.getOrDefault("mobileNo", ""));
                if (other == null) return fail(10001, "用户不存在");
                if (f.members.containsKey(other.userId)) return fail(20015, "已是家庭成员");
                int msg = next++;
                f.invited.put(msg, other.mobile);
                return ok(Map.of("msgId", msg, "familyId", f.id, "mobileNo", other.mobile));
            }
            case "smart/family/member/invitation/revoke/v1":
                if (!owner) return fail(20013, "只有家庭创建者可以撤回邀请");
                return f.invited.remove(num(p, "msgId", -1)) != null ? ok(null) : fail(20010, "邀请不存在");
            case "smart/family/member/application/accept/v1": {
                if (!owner) return fail(20013, "只有家庭创建者可以审核");
                String user = p.getOrDefault("userId", "");
                if (!f.applicants.remove(user)) return fail(20019, "申请不存在");
                if (num(p, "status", 0) == 1)
                    for (Account x : accounts.values()) if (x.userId.equals(user)) f.members.put(user, x.mobile);
                return ok(null);
            }
            case "smart/family/member/remove/v1":
                if (!owner || f.owner.equals(p.get("userId"))) return fail(20013, "只有家庭创建者可以移除成员");
                return f.members.remove(p.getOrDefault("userId", "")) != null ? ok(null) : fail(20014, "成员不存在");
            case "smart/family/member/quit/v1":
                if (owner) return fail(20016, "创建者不能退出家庭");
                f.members.remove(a.userId);
                return ok(null);
            case "smart/family/room/list/v1": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<Integer, String> r : f.rooms.entrySet()) list.add(Map.of("familyRoomId", r.getKey(), "familyRoomName", r.getValue()));
                return ok(Map.of("list", list));
            }
            case "smart/family/room/create/v1": {
                String name = p.getOrDefault("familyRoomName", "").trim();
                if (name.isEmpty()) return fail(10002, "房间名称不能为空");
                int id = next++;
                f.rooms.put(id, name);
                return ok(Map.of("familyRoomId", id));
            }
            case "smart/family/room/update/v1":
                f.rooms.put(num(p, "familyRoomId", -1), p.getOrDefault("familyRoomName", ""));
                return ok(null);
            case "smart/family/room/delete/v1": {
                int id = num(p, "familyRoomId", -1);
                for (Device d : f.devices) if (d.familyRoomId == id) return fail(20017, "房间内还有设备");
                f.rooms.remove(id);
                return ok(null);
            }
            case "smart/device/list/v1": {
                int room = num(p, "familyRoomId", 0);
                List<Object> list = new ArrayList<>();
                for (Device d : f.devices)
                    if (room == 0 || d.familyRoomId == room)
                        list.add(Map.of("smartDeviceId", d.id, "deviceName", d.name, "deviceCode", d.code, "category", d.category,
                                "brand", d.brand, "familyRoomId", d.familyRoomId, "familyRoomName", f.rooms.getOrDefault(d.familyRoomId, "")));
                return ok(Map.of("list", list));
            }
            case "smart/device/ai-control/add/v1": {
                int room = num(p, "familyRoomId", 0);
                if (room != 0 && !f.rooms.containsKey(room)) return fail(20018, "房间不存在");
                String name = p.getOrDefault("deviceName", "").trim();
                if (name.isEmpty()) return fail(10002, "设备名称不能为空");
                Device d = new Device(next++, name, p.getOrDefault("deviceCode", ""), p.getOrDefault("category", ""), p.getOrDefault("brand", ""), room);
                f.devices.add(d);
                return ok(Map.of("smartDeviceId", d.id));
            }
            case "smart/device/edit/v1":
                for (Device d : f.devices)
                    if (d.id == num(p, "smartDeviceId", -1)) {
                        int room = num(p, "familyRoomId", d.familyRoomId);
                        if (room != 0 && !f.rooms.containsKey(room)) return fail(20018, "房间不存在");
                        d.familyRoomId = room;
                        d.name = p.getOrDefault("deviceName", d.name);
                        return ok(null);
                    }
                return fail(20011, "设备不存在");
            default:
                return null;
        }
    }

    private static final Set<String> FAMILY_CALLS = Set.of("family/update/v1", "family/close/v1", "family/member/list/v1",
            "family/member/edit/v1", "family/member/invitation/create/v1", "family/member/invitation/revoke/v1",
            "family/member/application/accept/v1", "family/member/remove/v1", "family/member/quit/v1",
            "family/room/list/v1", "family/room/create/v1", "family/room/update/v1", "family/room/delete/v1", "device/list/v1",
            "device/ai-control/add/v1", "device/edit/v1");

    private Family family(int id) {
        for (Family f : families) if (f.id == id) return f;
        return null;
    }

    /** The record of one of the user's rooms, in the given status (null: any). */
    private OtherAuth otherAuth(Account a, String recordId, String status) {
        for (OtherAuth o : otherAuths)
            if (o.recordId.equals(recordId) && a.roomIds.contains(o.roomId) && (status == null || o.status.equals(status))) return o;
        return null;
    }

    private Map<String, Object> otherAuthJson(OtherAuth o) {
        String[] r = rooms.get(o.roomId);
        Map<String, Object> house = Map.of("roomId", o.roomId, "roomNo", r[0], "buildName", r[1], "depName", departments.get(r[2]));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("recordId", o.recordId);
        m.put("recordType", o.status.equals("1") ? "binding" : "application");
        m.put("status", o.status);
        m.put("userName", o.userName);
        m.put("trueName", o.userName);
        m.put("mobileNo", o.mobileNo);
        m.put("nationCode", "86");
        m.put("authType", o.authType);
        m.put("appAuthFrom", o.from);
        m.put("appAuthTo", o.to);
        m.put("appAuthFromTo", o.from.isEmpty() ? "" : o.from + "~" + o.to);
        m.put("createdAt", time(o.created));
        m.put("createTime", time(o.created));
        m.put("review", o.reason);
        m.put("houseInfo", house);
        m.putAll(house);
        return m;
    }

    private Map<String, Object> noticeJson(Notice n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("noticeId", n.id);
        m.put("title", n.title);
        m.put("content", n.content);
        m.put("depName", departments.get(n.departmentId));
        m.put("publisher", departments.get(n.departmentId));
        m.put("addTime", time(n.time));
        return m;
    }

    /** PageResult {records, total, page, limit} of the form's page (from 1) and limit (20 if none). */
    private static Map<String, Object> page(List<Object> all, Map<String, String> p) {
        int page = Math.max(1, num(p, "page", 1)), limit = Math.max(1, num(p, "limit", 20));
        int from = Math.min(all.size(), (page - 1) * limit);
        return Map.of("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))),
                "total", all.size(), "page", page, "limit", limit);
    }

    private static int num(Map<String, String> p, String k, int def) {
        try { return Integer.parseInt(p.getOrDefault(k, "").trim()); } catch (NumberFormatException e) { return def; }
    }

    private static String time(long ms) { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    private static long parseTime(String s) {
        try { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime(); } catch (java.text.ParseException e) { return 0; }
    }

    /** A password issued by door/password/open-the-door/v1 and not yet expired (what a door panel would check). */
    public synchronized boolean passwordValid(String password) {
        String[] v = passwords.get(password);
        return v != null && Long.parseLong(v[1]) > System.currentTimeMillis();
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static Map<String, Object> ok(Object object) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "success");
        if (object != null) m.put("object", object);
        return m;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }
}
