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
        final List<String> roomIds = new ArrayList<>();
        Account(String mobile, int n) {
            this.mobile = mobile; userId = String.valueOf(n); openId = "open" + n;
            sipNo = "sip" + n; sipPassword = "pw" + n;
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();  // by mobile
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String[]> rooms = new LinkedHashMap<>();   // roomId -> name, building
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
        String room = addRoom("1栋1单元101", "1栋");
        addDoor(room, "小区南门");
        addDoor(room, "1栋单元门");
        addAccount(AppServer.SEED_PHONE, room);
    }

    // ---- test API ----

    public synchronized String addRoom(String name, String building) {
        String id = "R" + (next++);
        rooms.put(id, new String[]{name, building});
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

    /** The MQTT broker the login reply names (sdkInfo.mqttHost/mqttPort). */
    public synchronized void setMqtt(String host, int port) { mqttHost = host; mqttPort = port; }

    public synchronized List<Door> doors() { return new ArrayList<>(doors); }

    /** The door station calls its room: a makeCall push on the room's topic (what the app subscribed to); returns the call's transaction id. */
    public String placeCall(Door door) {
        synchronized (this) { door.ringing = true; }
        String transaction = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("incomingType", 1);
        data.put("appRoomID", door.roomId);
        data.put("doorGuid", door.id);
        data.put("doorName", door.name);
        data.put("doorID", door.id);
        data.put("doorSipNO", "door" + door.id);
        data.put("callerImg", "");
        data.put("disturbSip", new ArrayList<>());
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
                if (a.sipNo.equals(from) && a.roomIds.contains(d.roomId)) { d.ringing = false; d.talkingTo = from; return true; }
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
                sdk.put("sipDomainSlave", "127.0.0.1");
                sdk.put("udpPort", "5060");
                sdk.put("tcpPort", "5060");
                sdk.put("tlspPort", "5061");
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
                    records.add(Map.of("roomId", id, "appRoomId", id, "roomName", r[0], "buildingName", r[1]));
                    topics.add("room/" + id);
                }
                topics.add("user/" + a.openId);
                return ok(Map.of("records", records, "topic", topics));
            }
            case "door/key-package/list/v1": {
                if (a == null) return fail(40426, "token失效");
                List<Object> list = new ArrayList<>();
                for (Door d : doors) if (a.roomIds.contains(d.roomId))
                    list.add(Map.of("doorId", d.id, "doorName", d.name, "roomId", d.roomId));
                return ok(Map.of("records", list, "total", list.size()));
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
                return null;
        }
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
