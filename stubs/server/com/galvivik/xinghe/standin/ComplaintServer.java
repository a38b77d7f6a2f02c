// Stand-in for the complaints (TW incident) server <base>/TwInterface/Service/ (test side only): the commands of
// GalaxyApiService (Service.ashx?Class=XH_IncidentAccept&Command=..., Attribute XML + Mac = MD5(Attribute + yyyyMMdd
// + token)) and the file upload Files.ashx?Command=Bl_SaveFiles. Replies {Status, Msg, Code, Data}. Data in memory;
// every answer is computed from the request. Staff-side steps (quote, finish) are test API calls.
package com.galvivik.xinghe.standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ComplaintServer {
    /** The shared secrets the app signs with (HttpDataSourceImpl.calcMac). */
    static final String MAC_TOKEN = "YOUR_INCIDENT_MAC_TOKEN", FILES_TOKEN = "YOUR_FILES_MAC_TOKEN";
    /** State names by the app's tab index (ComplainRecordActivity.TAB_STATE); 0 is "all". */
    static final String[] STATES = {"全部", "待处理", "处理中", "处理完成", "待评价"};
    static final Map<String, String> TYPES = Map.of("100000359", "报事", "100000358", "表扬", "100000360", "投诉");

    public static class Room {
        public final String roomId, custId, phone, custName, commId, commName, roomName, jzRoomId;
        boolean lastSelect;
        Room(String roomId, String custId, String phone, String custName, String commId, String commName,
             String roomName, String jzRoomId) {
            this.roomId = roomId; this.custId = custId; this.phone = phone; this.custName = custName;
            this.commId = commId; this.commName = commName; this.roomName = roomName; this.jzRoomId = jzRoomId;
        }
    }

    public static class Incident {
        public final String id, num, commId, roomId, custId, type, place, content, reserveDate, imgs, date;
        public int state = 1;            // index into STATES
        public String stateName = STATES[1], dealMan = "", comment, quality, handled;
        public final List<String[]> fees = new ArrayList<>();     // name, total
        final List<String[]> flow = new ArrayList<>();            // state, who, text, time
        Incident(String id, String num, Map<String, String> a, String date) {
            this.id = id; this.num = num; this.date = date;
            commId = a.get("CommID"); roomId = a.get("RoomID"); custId = a.get("CustID"); type = a.get("CorpTypeID");
            place = a.get("IncidentPlace"); content = a.get("IncidentContent"); reserveDate = serverDate(a.get("ReserveDate"));
            imgs = a.getOrDefault("IncidentImgs", "");
        }
    }

    final List<Room> rooms = new ArrayList<>();
    final List<Incident> incidents = new ArrayList<>();
    final List<String> files = new ArrayList<>();
    private final Gson gson = new Gson();
    private int nextId = 5000;
    private HttpServer server;

    // ---- test API ----

    /** A customer's room on the incident system; jzRoomId is the app server's room id it is linked to. */
    public synchronized Room addRoom(String phone, String custName, String commName, String roomName, String jzRoomId) {
        Room r = new Room(String.valueOf(nextId++), String.valueOf(nextId++), phone, custName, "C" + commName.hashCode(),
                commName, roomName, jzRoomId);
        rooms.add(r);
        return r;
    }

    public synchronized List<Incident> incidents(String custId) {
        List<Incident> out = new ArrayList<>();
        for (Incident i : incidents) if (i.custId.equals(custId)) out.add(i);
        return out;
    }

    /** An incident the customer reported earlier (state "待处理"). */
    public synchronized Incident addIncident(Room room, String corpTypeId, String content) {
        String id = String.valueOf(nextId++);
        Incident i = new Incident(id, "BS" + id, Map.of("CommID", room.commId, "RoomID", room.roomId, "CustID", room.custId,
                "CorpTypeID", corpTypeId, "IncidentPlace", "户内", "IncidentContent", content, "ReserveDate", now()), now());
        i.flow.add(new String[]{STATES[1], room.custName, content, i.date});
        incidents.add(i);
        return i;
    }

    /** Staff quote a fee: the customer must confirm it (state "报价待确认"). */
    public synchronized void quote(String incidentId, String feeName, double total) {
        Incident i = incident(incidentId);
        i.fees.add(new String[]{feeName, String.format(Locale.ROOT, "%.2f", total)});
        step(i, 2, "报价待确认", "管家", "报价 " + feeName);
    }

    /** Staff finish the work: the customer may rate it (state "待评价"). */
    public synchronized void finish(String incidentId) {
        step(incident(incidentId), 4, "待评价", "管家", "处理完成");
    }

    // ---- server ----

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/TwInterface/Service/", this::handle);
        server.start();
    }

    public void stop() { if (server != null) server.stop(0); }

    /** Ends with '/'; a test sets System property tw.server.base to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/TwInterface/Service/";
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            // '+' stays '+': the app sends some Attribute values unencoded
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        Object reply;
        synchronized (this) {
            reply = answer(ex.getRequestURI().getPath().endsWith("Files.ashx"), q, body);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object answer(boolean file, Map<String, String> q, byte[] body) {
        String attr = q.getOrDefault("Attribute", "");
        if (!md5(attr + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + (file ? FILES_TOKEN : MAC_TOKEN))
                .equalsIgnoreCase(q.getOrDefault("Mac", ""))) return tw(false, "500", "签名错误", null);
        if (file) {
            if (body.length == 0) return Map.of("Result", "false", "data", "没有文件");
            String url = "http://127.0.0.1/files/" + (nextId++) + ".jpg";
            files.add(url);
            return Map.of("Result", "true", "data", url);
        }
        Map<String, String> a = parse(attr);
        switch (q.getOrDefault("Command", "")) {
            case "getRooms": {
                List<Object> out = new ArrayList<>();
                for (Room r : rooms) if (r.phone.equals(a.get("MobilePhone"))) out.add(roomJson(r, out.size() + 1));
                return tw(true, "200", "", out);
            }
            case "incidentAccept_XH": {
                Room room = null;
                for (Room r : rooms) if (r.roomId.equals(a.get("RoomID")) && r.custId.equals(a.get("CustID"))) room = r;
                if (room == null) return tw(false, "201", "房屋不存在", null);
                if (!TYPES.containsKey(a.get("CorpTypeID"))) return tw(false, "201", "服务类型有误", null);
                if (a.getOrDefault("IncidentContent", "").trim().isEmpty()) return tw(false, "201", "内容不能为空", null);
                for (Room r : rooms) r.lastSelect = r == room;
                String id = String.valueOf(nextId++);
                Incident i = new Incident(id, "BS" + id, a, now());
                i.flow.add(new String[]{STATES[1], room.custName, i.content, i.date});
                incidents.add(i);
                return tw(true, "200", "", List.of(Map.of("CommID", 1, "IncidentID", i.id, "IncidentNum", i.num)));
            }
            case "getCustIncidentAcceptList": {
                int state = toInt(a.get("State")), page = Math.max(1, toInt(a.get("PageIndex"))),
                        size = Math.max(1, toInt(a.get("PageSize")));
                String kw = a.getOrDefault("SearchContent", "");
                List<Object> out = new ArrayList<>();
                for (Incident i : mine(a.get("MobilePhone"))) {
                    if ((state != 0 && i.state != state) || (!kw.isEmpty() && !i.content.contains(kw) && !i.num.contains(kw))) continue;
                    out.add(recordJson(i, out.size() + 1));
                }
                int from = Math.min(out.size(), (page - 1) * size);
                return tw(true, "200", "", new ArrayList<>(out.subList(from, Math.min(out.size(), from + size))));
            }
            case "angleMark": {
                List<Object> out = new ArrayList<>();
                for (int s = 1; s < STATES.length; s++) {
                    int n = 0;
                    for (Incident i : mine(a.get("MobilePhone"))) if (i.state == s) n++;
                    out.add(Map.of("ID", s, "IncidentCount", n, "StateName", STATES[s]));
                }
                return tw(true, "200", "", out);
            }
            case "getCustIncidentAcceptDetail": {
                Incident i = incident(a.get("IncidentID"));
                if (i == null || !i.custId.equals(a.get("CustID"))) return tw(false, "201", "工单不存在", null);
                return tw(true, "200", "", detailJson(i));
            }
            case "incidentFeesConfirm": {
                Incident i = incident(a.get("IncidentID"));
                if (i == null) return tw(false, "201", "工单不存在", null);
                if (!i.stateName.endsWith("待确认")) return tw(false, "201", "当前状态不可确认", null);
                if ("2".equals(a.get("State"))) step(i, 3, "已取消", "业主", "取消服务");
                else step(i, 2, "处理中", "业主", "确认" + (i.stateName.startsWith("报价") ? "报价" : "费用"));
                return tw(true, "200", "", List.of(Map.of("CommID", 1, "IncidentID", i.id, "IncidentNum", i.num)));
            }
            case "incidentEvaluate": {
                Incident i = incident(a.get("IncidentID"));
                if (i == null) return tw(false, "201", "工单不存在", null);
                if (i.state != 4) return tw(false, "201", "当前状态不可评价", null);
                i.comment = a.get("CommentContent"); i.quality = a.get("ServiceQuality"); i.handled = a.get("IsHandle");
                step(i, 3, "已评价", "业主", i.quality + " " + i.comment);
                return tw(true, "200", "", List.of(i.id));
            }
            default:
                return tw(false, "404", "未知命令", null);
        }
    }

    private List<Incident> mine(String phone) {
        Set<String> custs = new HashSet<>();
        for (Room r : rooms) if (r.phone.equals(phone)) custs.add(r.custId);
        List<Incident> out = new ArrayList<>();
        for (int k = incidents.size() - 1; k >= 0; k--) if (custs.contains(incidents.get(k).custId)) out.add(incidents.get(k));
        return out;
    }

    private Incident incident(String id) {
        for (Incident i : incidents) if (i.id.equals(id)) return i;
        return null;
    }

    private void step(Incident i, int state, String name, String who, String text) {
        i.state = state;
        i.stateName = name;
        if (!"业主".equals(who)) i.dealMan = who;
        i.flow.add(new String[]{name, who, text, now()});
    }

    private Map<String, Object> roomJson(Room r, int rn) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("BuildSNum", 1); m.put("CommID", r.commId); m.put("CommName", r.commName); m.put("CustID", r.custId);
        m.put("CustName", r.custName); m.put("FloorSNum", "1"); m.put("JzCustID", r.custId); m.put("JzRoomID", r.jzRoomId);
        m.put("MobilePhone", r.phone); m.put("RN", String.valueOf(rn)); m.put("RegionSNum", 1); m.put("RoomID", r.roomId);
        m.put("RoomSign", r.roomName); m.put("RoomName", r.roomName); m.put("isLastSelect", r.lastSelect ? "是" : "否");
        m.put("LiveTypeName", "业主"); m.put("isChecked", false); m.put("UnitSNum", "1");
        return m;
    }

    private Map<String, Object> recordJson(Incident i, int rn) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("BigTypeName", TYPES.get(i.type)); m.put("CommID", 1); m.put("DealMan", i.dealMan); m.put("FirstConfirm", "");
        m.put("IncidentContent", i.content); m.put("IncidentDate", i.date); m.put("IncidentDealStateName", i.stateName);
        m.put("IncidentFeesTotal", feesTotal(i)); m.put("IncidentID", i.id); m.put("IncidentImgURL", i.imgs);
        m.put("IncidentNum", i.num); m.put("IncidentPlace", i.place); m.put("RN", String.valueOf(rn));
        m.put("ReserveDate", i.reserveDate); m.put("SecondConfirm", "");
        return m;
    }

    private Map<String, Object> detailJson(Incident i) {
        Map<String, Object> m = recordJson(i, 1);
        Room room = null;
        for (Room r : rooms) if (r.roomId.equals(i.roomId)) room = r;
        m.put("CommAddress", room == null ? "" : room.roomName);
        m.put("CommName", room == null ? "" : room.commName);
        m.put("IncidentMan", room == null ? "" : room.custName);
        m.put("Phone", room == null ? "" : room.phone);
        List<Object> flow = new ArrayList<>(), fees = new ArrayList<>();
        for (String[] f : i.flow)
            flow.add(Map.of("ID", flow.size() + 1, "StateName", f[0], "ExecutorName", f[1], "ExecutorContent", f[2], "HappenDate", f[3]));
        for (String[] f : i.fees) {
            float total = Float.parseFloat(f[1]);
            fees.add(Map.of("FeeName", f[0], "Id", String.valueOf(fees.size() + 1), "IncidentID", i.id, "Quantity", 1,
                    "Sort", fees.size() + 1, "Total", total, "Unit", "次", "UnitPrice", total));
        }
        m.put("FlowData", flow);
        m.put("FeesData", fees);
        return m;
    }

    private static String feesTotal(Incident i) {
        double t = 0;
        for (String[] f : i.fees) t += Double.parseDouble(f[1]);
        return String.format(Locale.ROOT, "%.2f", t);
    }

    private static Map<String, Object> tw(boolean ok, String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Status", ok);
        m.put("Msg", msg);
        m.put("Code", code);
        m.put("Data", data);
        return m;
    }

    /** The Attribute XML's elements, unescaped. */
    private static Map<String, String> parse(String xml) {
        Map<String, String> m = new HashMap<>();
        Matcher mt = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(xml);
        while (mt.find()) m.put(mt.group(1), mt.group(2).replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&"));
        return m;
    }

    private static int toInt(String s) {
        try { return Integer.parseInt(s); } catch (Exception e) { return 0; }
    }

    /** The server's date format, which the app parses (yyyy/MM/dd HH:mm:ss). */
    private static String now() { return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT).format(new Date()); }

    /** A date the app sent (yyyy-MM-dd HH:mm:ss) in the server's format. */
    private static String serverDate(String sent) {
        try {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(sent));
        } catch (java.text.ParseException | NullPointerException e) {
            return sent;
        }
    }

    private static String md5(String s) { return AppServer.md5(s); }
}
