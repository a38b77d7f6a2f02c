// Stand-in for the app server's home, houses and my-houses endpoints (test side only; jobs B, I and J):
// announcements and their read state, pop-up ad statistics, the selected houses by city, help-finding
// requests, cities and the community's city and mini-program status, and the rooms' residents and applications
// of the OLD "property/..." flags. Data in memory; every answer is computed from the request. Test API methods
// lock the server, as its handler does.
package com.galvivik.xinghe.standin;

import static com.galvivik.xinghe.standin.AppServer.fail;
import static com.galvivik.xinghe.standin.AppServer.needLogin;
import static com.galvivik.xinghe.standin.AppServer.ok;

import java.util.*;

public class HomeRoutes {
    static final String CITY_ID = "440300", CITY_NAME = "深圳市";
    private static final Map<AppServer, HomeRoutes> BY_SERVER = new WeakHashMap<>();

    /** A house on sale/for rent: houseType 1 house, 2 flat, 3 office, 4 shop. */
    public static class House {
        public final String id, cityId, title, address, phone;
        public final int houseType;
        House(String id, String cityId, String title, String address, String phone, int houseType) {
            this.id = id; this.cityId = cityId; this.title = title; this.address = address;
            this.phone = phone; this.houseType = houseType;
        }
    }

    final AppServer s;
    final List<House> houses = new ArrayList<>();
    /** Help-finding requests as sent (cityId, cityName, budget, doorModel, area, name, phone, userId). */
    public final List<Map<String, String>> findRequests = new ArrayList<>();
    /** Pop-up ad statistics as sent: advertiseId, type (1 stay, 2 click), stayTime, userId. */
    public final List<String[]> adEvents = new ArrayList<>();
    final Set<String> readNotices = new HashSet<>();  // userId + "/" + cmtyId + "/" + index
    /** Cities by id (id -> name), and each community's city (communities not named here are in CITY_ID). */
    final Map<String, String> cities = new LinkedHashMap<>(Map.of(CITY_ID, CITY_NAME));
    final Map<String, String> cityOfCmty = new HashMap<>();
    /** Communities whose property fees, repairs and parking go through the WeChat mini program (xsc_status 1). */
    final Set<String> miniProgram = new HashSet<>();

    private HomeRoutes(AppServer s) { this.s = s; }

    public static synchronized HomeRoutes of(AppServer s) { return BY_SERVER.get(s); }

    public House addHouse(String cityId, String title, String address, String phone, int houseType) {
        synchronized (s) {
            House h = new House(String.valueOf(s.nextId++), cityId, title, address, phone, houseType);
            houses.add(h);
            return h;
        }
    }

    /** Puts the community in the city (added to the city list if new). */
    public void placeCommunity(String cmtyId, String cityId, String cityName) {
        synchronized (s) {
            cities.put(cityId, cityName);
            cityOfCmty.put(cmtyId, cityId);
        }
    }

    /** Makes the community's fee, repair and parking icons open the WeChat mini program. */
    public void useMiniProgram(String cmtyId) {
        synchronized (s) { miniProgram.add(cmtyId); }
    }

    String cityOf(String cmtyId) { return cityOfCmty.getOrDefault(cmtyId, CITY_ID); }

    int xscStatus(String cmtyId) { return miniProgram.contains(cmtyId) ? 1 : 0; }

    static void register(AppServer s) {
        HomeRoutes h = new HomeRoutes(s);
        synchronized (HomeRoutes.class) { BY_SERVER.put(s, h); }
        h.addHouse(CITY_ID, "星河丹堤", "福田区彩田路 8 号", "0755-86660001", 1);
        h.addHouse(CITY_ID, "星河公寓", "南山区科技园 2 号", "0755-86660002", 2);
        h.addHouse(CITY_ID, "星河中心写字楼", "福田区深南大道 3 号", "", 3);
        h.routes();
        h.memberRoutes();
        h.applicationRoutes();
        h.bindRoutes();
    }

    private void routes() {
        // ---- announcements (B1 unread count, B6) ----
        s.newRoutes.put("notice/getGalaxyNoticeListForPage", r -> {
            if (r.user == null) return needLogin();
            AppServer.Community c = s.communities.get(r.get("orgid"));
            if (c == null) return fail(10006, "小区不存在");
            int size = r.get("pageSize").isEmpty() ? 10 : Integer.parseInt(r.get("pageSize"));
            int unread = 0;
            List<Object> list = new ArrayList<>();
            // Newest first; lastid is the id of the last one the app already has.
            boolean after = r.get("lastid").isEmpty();
            for (int i = c.notices.size() - 1; i >= 0; i--) {
                String id = c.id + "-" + i;
                boolean read = readNotices.contains(r.user.id + "/" + id);
                if (!read) unread++;
                if (!after) { after = id.equals(r.get("lastid")); continue; }
                if (list.size() >= size) continue;
                String[] n = c.notices.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("title", n[0]);
                m.put("content", n[0]);
                m.put("createtime", n[2]);
                m.put("orgid", c.id);
                m.put("isread", read ? 0 : 1);
                list.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            d.put("unReadNo", unread);
            return ok(d);
        });
        s.newRoutes.put("notice/readAll", r -> {
            if (r.user == null) return needLogin();
            AppServer.Community c = s.communities.get(r.get("orgid"));
            if (c == null) return fail(10006, "小区不存在");
            for (int i = 0; i < c.notices.size(); i++) readNotices.add(r.user.id + "/" + c.id + "-" + i);
            return ok("");
        });
        // Personal messages to the user (ServiceRoutes.addPersonalNotice), newest first, a page at a time; read once opened.
        s.newRoutes.put("galaxyNeiNotice/getNoticeList", r -> {
            if (r.user == null) return needLogin();
            List<Object[]> all = ServiceRoutes.personalNotices(s, r.user);
            int page = Math.max(1, num(r.get("pageIndex"), 1)), size = Math.max(1, num(r.get("pageSize"), 10));
            List<Object> content = new ArrayList<>();
            int unread = 0;
            for (int i = 0; i < all.size(); i++) {
                Object[] n = all.get(i);
                if (!(boolean) n[5]) unread++;
                if (i < (page - 1) * size || i >= page * size) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(n[0])); m.put("title", n[2]); m.put("noticeContent", n[3]);
                m.put("createTime", n[4]); m.put("readFlag", (boolean) n[5] ? 1 : 0);
                content.add(m);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("content", content);
            list.put("total", all.size());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            d.put("unReadNo", unread);
            return ok(d);
        });
        s.newRoutes.put("galaxyNeiNotice/getNoticeDetail", r -> {
            if (r.user == null) return needLogin();
            for (Object[] n : ServiceRoutes.personalNotices(s, r.user)) {
                if (!String.valueOf(n[0]).equals(r.get("id"))) continue;
                n[5] = true;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", n[0]); m.put("title", n[2]); m.put("noticeContent", n[3]); m.put("createTime", n[4]);
                return ok(m);
            }
            return fail(10007, "消息不存在");
        });

        // ---- pop-up ad statistics (B4): type 1 stay (seconds), type 2 click ----
        s.oldRoutes.put("property/addAvdStayAndClick", r -> {
            if (r.user == null) return needLogin();
            boolean known = false;
            for (AppServer.Community c : s.communities.values())
                for (String[] a : c.ads) known |= a[0].equals(r.get("advertiseId"));
            if (!known) return fail(10019, "广告不存在");
            adEvents.add(new String[]{r.get("advertiseId"), r.get("type"), r.get("stayTime"), r.user.id});
            return ok(null);
        });

        // ---- houses (B1 recommended houses, I1, I2) ----
        s.newRoutes.put("houseRed/getHttpHouseListForeIndex", r -> {
            if (!s.communities.containsKey(r.get("orgId"))) return fail(10006, "小区不存在");
            return ok(housePage(cityOf(r.get("orgId")), "", "", 1, 3));
        });
        s.newRoutes.put("houseRed/getHttpHouseList", r -> ok(housePage(r.get("cityId"), r.get("title"),
                r.get("houseType"), num(r.get("pageIndex"), 1), num(r.get("pageSize"), 10))));
        s.newRoutes.put("houseRed/addHouseFindRoom", r -> {
            if (r.user == null) return needLogin();
            if (r.get("cityId").isEmpty()) return fail(10007, "请选择城市");
            if (!r.get("phone").matches("1\\d{10}")) return fail(10001, "手机号格式不正确");
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : new String[]{"cityId", "cityName", "budget", "doorModel", "area", "name", "phone"})
                m.put(k, r.get(k));
            m.put("userId", r.user.id);
            findRequests.add(m);
            return ok("");
        });
        s.oldRoutes.put("property/getcitylist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, String> c : cities.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.getKey());
                m.put("cityid", c.getKey());
                m.put("cityname", c.getValue());
                out.add(m);
            }
            return ok(out);
        });
        // The communities of a city (by its name), for choosing one while adding a house (J1).
        s.oldRoutes.put("property/getcommunitylist", r -> {
            List<Object> out = new ArrayList<>();
            for (AppServer.Community c : s.communities.values()) {
                if (!cities.get(cityOf(c.id)).equals(r.get("city"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orgid", c.id);
                m.put("orgname", c.name);
                m.put("city", r.get("city"));
                m.put("managementphone", c.phone);
                out.add(m);
            }
            return ok(out);
        });
    }

    // ---- my houses and residents (J4, J5) ----
    final Map<String, Integer> renterPay = new HashMap<>();   // roomId + "/" + userId -> 1 may pay

    private void memberRoutes() {
        s.oldRoutes.put("property/mycommunitylistForMyHouse", r -> {
            if (r.user == null) return needLogin();
            List<Object> cmtys = s.myCommunities(r.user, null);
            for (Object c : cmtys)
                for (Object o : (List<?>) ((Map<?, ?>) c).get("roomInfoList")) {
                    @SuppressWarnings("unchecked") Map<String, Object> room = (Map<String, Object>) o;
                    List<Object> members = new ArrayList<>();
                    AppServer.Room rm = s.room((String) room.get("roomid"));
                    for (Map.Entry<String, Integer> e : rm.members.entrySet()) {
                        if (e.getKey().equals(r.user.id)) continue;
                        AppServer.User u = userById(e.getKey());
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", rm.id + "-" + u.id);
                        m.put("customerId", Integer.parseInt(u.id));
                        m.put("customertype", e.getValue());
                        m.put("customerText", AppServer.ROLE_TEXT[e.getValue()]);
                        m.put("name", u.nickname);
                        m.put("phone", u.phone);
                        m.put("headimgurl", "");
                        m.put("pay", renterPay.getOrDefault(rm.id + "/" + u.id, 0));
                        members.add(m);
                    }
                    room.put("appCusMember", members);
                }
            return ok(cmtys);
        });
        s.oldRoutes.put("property/addMember", r -> {
            if (r.user == null) return needLogin();
            Integer role = s.roleIn(r.user, r.get("roomId"));
            if (role == null || role == 4) return fail(10005, "您不是该房屋的住户");
            boolean renter = "1".equals(r.get("type"));
            if (renter && role != 0) return fail(10008, "只有业主可以添加租客");
            if (!r.get("phone").matches("1\\d{10}")) return fail(10001, "手机号格式不正确");
            AppServer.User u = s.users.get(r.get("phone"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", r.get("roomId"));
            d.put("customerUserId", Integer.parseInt(r.user.id));
            // An unregistered phone cannot be added yet: userId 0 tells the app to send an invitation.
            d.put("userId", u == null ? 0 : Integer.parseInt(u.id));
            if (u == null) return ok(d);
            if (s.roleIn(u, r.get("roomId")) != null) return fail(10009, "该用户已是本房屋住户");
            s.room(r.get("roomId")).members.put(u.id, renter ? 1 : role == 1 ? 3 : 2);
            if (renter) renterPay.put(r.get("roomId") + "/" + u.id, num(r.get("pay"), 0));
            return ok(d);
        });
        s.oldRoutes.put("property/deletemember", r -> {
            AppServer.Room rm = ownedRoom(r);
            if (rm == null) return r.user == null ? needLogin() : fail(10008, "只有业主可以管理住户");
            AppServer.User u = userById(r.get("memberId"));
            if (u == null || rm.members.get(u.id) == null || rm.members.get(u.id) == 0) return fail(10010, "住户不存在");
            rm.members.remove(u.id);
            renterPay.remove(rm.id + "/" + u.id);
            return ok(null);
        });
        s.oldRoutes.put("property/setmemberrenter", r -> {
            AppServer.Room rm = ownedRoom(r);
            if (rm == null) return r.user == null ? needLogin() : fail(10008, "只有业主可以管理住户");
            AppServer.User u = userById(r.get("memberId"));
            if (u == null || rm.members.get(u.id) == null || rm.members.get(u.id) == 0) return fail(10010, "住户不存在");
            int type = "1".equals(r.get("type")) ? 1 : 2;
            rm.members.put(u.id, type);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", Integer.parseInt(u.id));
            d.put("name", u.nickname);
            d.put("orgid", Integer.parseInt(rm.cmty.id));
            d.put("customerTypeEnum", Map.of("val", type, "text", AppServer.ROLE_TEXT[type]));
            return ok(d);
        });
        s.oldRoutes.put("pay/setrenterpay", r -> {
            AppServer.Room rm = ownedRoom(r);
            if (rm == null) return r.user == null ? needLogin() : fail(10008, "只有业主可以管理住户");
            String renterId = r.get("renterId");
            if (!Integer.valueOf(1).equals(rm.members.get(renterId))) return fail(10010, "租客不存在");
            renterPay.put(rm.id + "/" + renterId, "1".equals(r.get("pay")) ? 1 : 0);
            return ok(null);
        });
    }

    // ---- applications to live in a room (J1-J3) ----

    /** type: 0 owner, 1 renter, 2 family member; status: 0 waiting, 1 passed, 2 rejected. */
    public static class Application {
        public final String id, roomId, userId;
        public int type, status;
        public String name, info = "", suggest = "";
        public final List<String> files = new ArrayList<>();
        boolean applicantDeleted, ownerDeleted;
        Application(String id, String roomId, String userId, int type, String name) {
            this.id = id; this.roomId = roomId; this.userId = userId; this.type = type; this.name = name;
        }
    }

    final List<Application> applications = new ArrayList<>();

    public Application addApplication(String roomId, String phone, int type, String name) {
        synchronized (s) {
            Application a = new Application(String.valueOf(s.nextId++), roomId, s.user(phone).id, type, name);
            applications.add(a);
            return a;
        }
    }

    /** The applications a user sees in their record (not deleted by them). */
    public List<Application> applicationsOf(String phone) {
        synchronized (s) {
            List<Application> out = new ArrayList<>();
            for (Application a : applications) if (a.userId.equals(s.user(phone).id) && !a.applicantDeleted) out.add(a);
            return out;
        }
    }

    Application application(String id) {
        for (Application a : applications) if (a.id.equals(id)) return a;
        return null;
    }

    Map<String, Object> applyJson(Application a) {
        AppServer.Room rm = s.room(a.roomId);
        AppServer.User u = userById(a.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("userId", a.userId);
        m.put("name", a.name);
        m.put("phone", u == null ? "" : u.phone);
        m.put("type", a.type);
        m.put("checkType", 0);
        m.put("status", a.status);
        m.put("suggest", a.suggest);
        m.put("info", a.info);
        m.put("communityName", rm.cmty.name);
        m.put("buildName", rm.building);
        m.put("unitName", rm.unit);
        m.put("roomName", rm.name);
        m.put("roomId", rm.id);
        List<Object> files = new ArrayList<>();
        for (String f : a.files) files.add(Map.of("url", f));
        m.put("files", files);
        return m;
    }

    private void applicationRoutes() {
        s.oldRoutes.put("property/getApplyList", r -> {
            if (r.user == null) return needLogin();
            boolean done = "1".equals(r.get("checked"));
            List<Object> out = new ArrayList<>();
            for (Application a : applications) {
                Integer role = s.roleIn(r.user, a.roomId);
                if (role == null || role != 0 || a.ownerDeleted || (a.status != 0) != done) continue;
                out.add(applyJson(a));
            }
            return ok(out);
        });
        s.oldRoutes.put("property/passOrRejectApply", r -> {
            if (r.user == null) return needLogin();
            Application a = application(r.get("id"));
            if (a == null) return fail(10011, "申请不存在");
            Integer role = s.roleIn(r.user, a.roomId);
            if (role == null || role != 0) return fail(10008, "只有业主可以审核");
            if (a.status != 0) return fail(10012, "该申请已处理");
            if ("2".equals(r.get("status"))) {
                if (r.get("suggest").trim().isEmpty()) return fail(10013, "请填写驳回原因");
                a.status = 2;
                a.suggest = r.get("suggest");
                return ok(null);
            }
            a.status = 1;
            s.room(a.roomId).members.put(a.userId, a.type);
            if (a.type == 1) renterPay.put(a.roomId + "/" + a.userId, num(r.get("pay"), 0));
            return ok(null);
        });
        s.oldRoutes.put("property/delApply", r -> {
            if (r.user == null) return needLogin();
            Application a = application(r.get("id"));
            Integer role = a == null ? null : s.roleIn(r.user, a.roomId);
            if (role == null || role != 0) return fail(10011, "申请不存在");
            a.ownerDeleted = true;
            return ok(null);
        });
        s.oldRoutes.put("property/getMyApplyList", r -> {
            if (r.user == null) return needLogin();
            List<Object> out = new ArrayList<>();
            for (Application a : applications)
                if (a.userId.equals(r.user.id) && !a.applicantDeleted) out.add(applyJson(a));
            return ok(out);
        });
        s.oldRoutes.put("property/delApplicationRecord", r -> {
            if (r.user == null) return needLogin();
            Application a = application(r.get("id"));
            if (a == null || !a.userId.equals(r.user.id)) return fail(10011, "申请不存在");
            a.applicantDeleted = true;
            return ok(null);
        });
    }

    private void bindRoutes() {
        // Buildings and units of a community, from its rooms; ids are "cmty:building[:unit]".
        s.oldRoutes.put("property/getBuildAndUnit", r -> {
            AppServer.Community c = s.communities.get(r.get("communityId"));
            if (c == null) return fail(10006, "小区不存在");
            Map<String, Set<String>> units = new LinkedHashMap<>();
            for (AppServer.Room rm : c.rooms) units.computeIfAbsent(rm.building, k -> new LinkedHashSet<>()).add(rm.unit);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Set<String>> b : units.entrySet()) {
                List<Object> us = new ArrayList<>();
                for (String u : b.getValue()) us.add(Map.of("id", c.id + ":" + b.getKey() + ":" + u, "name", u));
                out.add(Map.of("id", c.id + ":" + b.getKey(), "name", b.getKey(), "units", us));
            }
            return ok(out);
        });
        s.oldRoutes.put("property/getRoom", r -> {
            String[] id = r.get("unitid").split(":", 3);
            AppServer.Community c = s.communities.get(id[0]);
            if (c == null || id.length < 3) return fail(10014, "单元不存在");
            List<Object> out = new ArrayList<>();
            for (AppServer.Room rm : c.rooms)
                if (rm.building.equals(id[1]) && rm.unit.equals(id[2])) out.add(Map.of("i", rm.id, "n", rm.name));
            return ok(out);
        });
        s.oldRoutes.put("property/checkCanApply", r -> {
            if (r.user == null) return needLogin();
            String why = cannotApply(r.user, r.get("roomId"));
            return why == null ? ok(null) : fail(10015, why);
        });
        s.oldRoutes.put("property/applyRoom", r -> {
            if (r.user == null) return needLogin();
            String why = cannotApply(r.user, r.get("roomId"));
            if (why != null) return fail(10015, why);
            int type = num(r.get("type"), -1);
            if (type < 0 || type > 2) return fail(10016, "身份不正确");
            if (r.get("name").trim().isEmpty() || !r.get("phone").matches("1\\d{10}")) return fail(10017, "请填写姓名和手机号");
            String[] cards = {"frontCard", "reverseCard", "houseProprietaryCertificate", "collateralPage"};
            if (type == 0) for (String k : cards) if (r.get(k).isEmpty()) return fail(10018, "请上传证件照片");
            Application a = new Application(String.valueOf(s.nextId++), r.get("roomId"), r.user.id, type, r.get("name").trim());
            a.info = r.get("info");
            for (String k : cards) if (!r.get(k).isEmpty()) a.files.add(r.get(k));
            applications.add(a);
            return ok(applied(a));
        });
        // The applicant edits a rejected application; it waits for the owner again.
        s.oldRoutes.put("property/editApply", r -> {
            if (r.user == null) return needLogin();
            Application a = application(r.get("id"));
            if (a == null || !a.userId.equals(r.user.id) || a.applicantDeleted) return fail(10011, "申请不存在");
            if (a.status != 2) return fail(10012, "该申请已处理");
            if (r.get("name").trim().isEmpty() || !r.get("phone").matches("1\\d{10}")) return fail(10017, "请填写姓名和手机号");
            String[] cards = {"frontCard", "reverseCard", "houseProprietaryCertificate", "collateralPage"};
            if (a.type == 0) for (String k : cards) if (r.get(k).isEmpty()) return fail(10018, "请上传证件照片");
            a.name = r.get("name").trim();
            a.info = r.get("info");
            if (a.type == 0) {
                a.files.clear();
                for (String k : cards) a.files.add(r.get(k));
            }
            a.status = 0;
            a.suggest = "";
            return ok(applied(a));
        });
        s.oldRoutes.put("property/getCommunityInfoFromRoomId", r -> {
            AppServer.Room rm = s.room(r.get("roomId"));
            if (rm == null) return fail(10010, "房屋不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", rm.cmty.id);
            d.put("name", rm.cmty.name);
            d.put("managementphone", rm.cmty.phone);
            return ok(d);
        });
    }

    /** The reply to an application: its id, the applicant, and the room's owner who decides it ("" when it has none). */
    Map<String, Object> applied(Application a) {
        String owner = "";
        for (Map.Entry<String, Integer> e : s.room(a.roomId).members.entrySet()) if (e.getValue() == 0) owner = e.getKey();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", a.id);
        d.put("userId", a.userId);
        d.put("customerUserId", owner);
        return d;
    }

    /** Why this user may not apply for the room, or null. */
    String cannotApply(AppServer.User u, String roomId) {
        if (s.room(roomId) == null) return "房屋不存在";
        if (s.roleIn(u, roomId) != null) return "您已是该房屋的住户";
        for (Application a : applications)
            if (a.roomId.equals(roomId) && a.userId.equals(u.id) && a.status == 0) return "您已提交过申请，请等待审核";
        return null;
    }

    /** The request's room when the caller owns it, else null. */
    AppServer.Room ownedRoom(AppServer.Req r) {
        if (r.user == null) return null;
        Integer role = s.roleIn(r.user, r.get("roomId"));
        return role != null && role == 0 ? s.room(r.get("roomId")) : null;
    }

    AppServer.User userById(String id) {
        for (AppServer.User u : s.users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    /** The user's role in the room (0 owner, 1 renter, 2 owner's family, 3 renter's family), or null. */
    public Integer roleOf(String roomId, String phone) {
        synchronized (s) {
            AppServer.User u = s.user(phone);
            return u == null ? null : s.roleIn(u, roomId);
        }
    }

    /** Whether the owner lets this renter pay the room's bills. */
    public boolean renterMayPay(String roomId, String renterPhone) {
        synchronized (s) {
            return renterPay.getOrDefault(roomId + "/" + s.user(renterPhone).id, 0) == 1;
        }
    }

    static int num(String v, int dflt) {
        try { return Integer.parseInt(v); } catch (NumberFormatException e) { return dflt; }
    }

    Map<String, Object> housePage(String cityId, String title, String houseType, int pageIndex, int pageSize) {
        List<Object> all = new ArrayList<>();
        for (House h : houses) {
            if (!cityId.isEmpty() && !cityId.equals(h.cityId)) continue;
            if (!title.isEmpty() && !h.title.contains(title)) continue;
            if (!houseType.isEmpty() && !houseType.equals(String.valueOf(h.houseType))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("houseId", h.id);
            m.put("title", h.title);
            m.put("address", h.address);
            m.put("phone", h.phone);
            m.put("houseType", h.houseType);
            m.put("cityId", h.cityId);
            m.put("cityName", cities.get(h.cityId));
            m.put("avgPrice", "0");
            m.put("sellStatus", "1");
            m.put("labelList", List.of());
            m.put("url", "https://example.invalid/house/" + h.id);
            m.put("photoInfo", Map.of("fname", h.id + ".jpg", "fullpath", s.baseUrl() + AppServer.PICTURE));
            all.add(m);
        }
        int from = Math.min(all.size(), (Math.max(pageIndex, 1) - 1) * pageSize);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", String.valueOf(all.size()));
        d.put("content", all.subList(from, Math.min(all.size(), from + pageSize)));
        return d;
    }
}
