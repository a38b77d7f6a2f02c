// Stand-in for the app server's home, houses and my-houses endpoints (test side only; jobs B, I and J):
// announcements and their read state, the selected houses by city, help-finding requests, cities and
// communities, and the house applications/members of the OLD "property/..." flags. Data in memory.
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
    final Set<String> readNotices = new HashSet<>();  // userId + "/" + cmtyId + "/" + index

    private HomeRoutes(AppServer s) { this.s = s; }

    public static synchronized HomeRoutes of(AppServer s) { return BY_SERVER.get(s); }

    public synchronized House addHouse(String cityId, String title, String address, String phone, int houseType) {
        House h = new House(String.valueOf(s.nextId++), cityId, title, address, phone, houseType);
        houses.add(h);
        return h;
    }

    static void register(AppServer s) {
        HomeRoutes h = new HomeRoutes(s);
        synchronized (HomeRoutes.class) { BY_SERVER.put(s, h); }
        h.addHouse(CITY_ID, "星河丹堤", "福田区彩田路 8 号", "0755-86660001", 1);
        h.addHouse(CITY_ID, "星河公寓", "南山区科技园 2 号", "0755-86660002", 2);
        h.addHouse(CITY_ID, "星河中心写字楼", "福田区深南大道 3 号", "", 3);
        h.routes();
        h.memberRoutes();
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
        // Personal messages: this stand-in sends none, so the list is empty.
        s.newRoutes.put("galaxyNeiNotice/getNoticeList", r -> {
            if (r.user == null) return needLogin();
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("content", new ArrayList<>());
            list.put("total", 0);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            d.put("unReadNo", 0);
            return ok(d);
        });

        // ---- houses (B1 recommended houses, I1, I2) ----
        s.newRoutes.put("houseRed/getHttpHouseListForeIndex", r -> {
            if (!s.communities.containsKey(r.get("orgId"))) return fail(10006, "小区不存在");
            return ok(housePage(CITY_ID, "", "", 1, 3));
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
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", CITY_ID);
            m.put("cityid", CITY_ID);
            m.put("cityname", CITY_NAME);
            return ok(List.of(m));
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
            d.put("customerId", Integer.parseInt(u.id));
            d.put("customertype", type);
            d.put("customerText", AppServer.ROLE_TEXT[type]);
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
    public synchronized Integer roleOf(String roomId, String phone) {
        AppServer.User u = s.user(phone);
        return u == null ? null : s.roleIn(u, roomId);
    }

    /** Whether the owner lets this renter pay the room's bills. */
    public synchronized boolean renterMayPay(String roomId, String renterPhone) {
        return renterPay.getOrDefault(roomId + "/" + s.user(renterPhone).id, 0) == 1;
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
            m.put("cityName", CITY_NAME);
            m.put("avgPrice", "0");
            m.put("sellStatus", "1");
            m.put("labelList", List.of());
            m.put("url", "https://example.invalid/house/" + h.id);
            m.put("photoInfo", Map.of("fname", h.id + ".jpg", "fullpath", "https://example.invalid/house/" + h.id + ".jpg"));
            all.add(m);
        }
        int from = Math.min(all.size(), (Math.max(pageIndex, 1) - 1) * pageSize);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", String.valueOf(all.size()));
        d.put("content", all.subList(from, Math.min(all.size(), from + pageSize)));
        return d;
    }
}
