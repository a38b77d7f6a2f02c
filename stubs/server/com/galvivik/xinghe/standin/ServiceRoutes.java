// Stand-in endpoints of the app server for the property services (repairs, complaints, praise, notices, surveys,
// information, community card, service providers): part of AppServer, test side only. Data in memory; every answer
// is computed from the request.
package com.galvivik.xinghe.standin;

import java.util.*;

public final class ServiceRoutes {
    private ServiceRoutes() {}

    /** Service providers' posts (entrusts) per server, with who liked each. */
    static final class Entrust {
        final int id;
        final String orgId, nickname, content, createtime;
        final Set<String> likers = new HashSet<>();
        Entrust(int id, String orgId, String nickname, String content) {
            this.id = id; this.orgId = orgId; this.nickname = nickname; this.content = content;
            createtime = String.format("%tF %<tT", new Date());
        }
    }

    /** Community information per server: introductions (address, floor area, building area) and yellow pages. */
    private static final Map<AppServer, Map<String, String[]>> INTROS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<AppServer, List<String[]>> YELLOW = Collections.synchronizedMap(new WeakHashMap<>());

    /** Test API: the community's introduction. */
    public static void setIntroduction(AppServer s, String orgId, String address, String floorArea, String buildingArea) {
        synchronized (s) { INTROS.get(s).put(orgId, new String[]{address, floorArea, buildingArea}); }
    }

    /** Test API: a yellow-pages entry (servicetype as InformationActivity tags its categories: 0 medical, 3 food, ...). */
    public static void addYellowPage(AppServer s, String orgId, String serviceType, String name, String phone, String address) {
        synchronized (s) { YELLOW.get(s).add(new String[]{String.valueOf(s.nextId++), orgId, serviceType, name, phone, address}); }
    }

    /** Housekeepers (stewards) per server: id, community, name, phone; and the ratings given to them. */
    private static final Map<AppServer, List<Object[]>> STEWARDS = Collections.synchronizedMap(new WeakHashMap<>());

    /** Test API: the community's housekeeper. Returns its id. */
    public static int addSteward(AppServer s, String orgId, String name, String phone) {
        synchronized (s) {
            int id = s.nextId++;
            STEWARDS.get(s).add(new Object[]{id, orgId, name, phone, new ArrayList<String[]>()});
            return id;
        }
    }

    /** Test API: the ratings the housekeeper got, each {user id, appraise, tag ids, content}. */
    @SuppressWarnings("unchecked")
    public static List<String[]> stewardRatings(AppServer s, int stewardId) {
        synchronized (s) {
            for (Object[] st : STEWARDS.get(s)) if ((int) st[0] == stewardId) return new ArrayList<>((List<String[]>) st[4]);
            return null;
        }
    }

    /** Questionnaires (OLD stack) per server: one single-choice question each. */
    static final class Survey {
        final String id, orgId, title, question;
        final String[] options;
        final Map<String, Integer> votes = new LinkedHashMap<>();   // user id -> option index
        Survey(String id, String orgId, String title, String question, String[] options) {
            this.id = id; this.orgId = orgId; this.title = title; this.question = question; this.options = options;
        }
    }

    private static final Map<AppServer, List<Survey>> SURVEYS = Collections.synchronizedMap(new WeakHashMap<>());

    /** Test API: an open questionnaire of the community with one single-choice question. Returns its id. */
    public static String addSurvey(AppServer s, String orgId, String title, String question, String... options) {
        synchronized (s) {
            Survey v = new Survey(String.valueOf(s.nextId++), orgId, title, question, options);
            SURVEYS.get(s).add(v);
            return v.id;
        }
    }

    /** Test API: the option each user chose, by user id. */
    public static Map<String, Integer> surveyVotes(AppServer s, String surveyId) {
        synchronized (s) {
            for (Survey v : SURVEYS.get(s)) if (v.id.equals(surveyId)) return new LinkedHashMap<>(v.votes);
            return null;
        }
    }

    private static final Map<AppServer, List<Entrust>> ENTRUSTS = Collections.synchronizedMap(new WeakHashMap<>());

    /** Test API: a service provider's post in a community. Returns its id. */
    public static int addServiceEntrust(AppServer s, String orgId, String nickname, String content) {
        synchronized (s) {
            Entrust e = new Entrust(s.nextId++, orgId, nickname, content);
            ENTRUSTS.get(s).add(e);
            return e.id;
        }
    }

    /** Test API: how many users like the post. */
    public static int likes(AppServer s, int entrustId) {
        synchronized (s) {
            for (Entrust e : ENTRUSTS.get(s)) if (e.id == entrustId) return e.likers.size();
            return -1;
        }
    }

    /** Personal notices (NEW stack, galaxyNeiNotice) per server, each {id, user phone, title, content, time, read}. */
    private static final Map<AppServer, List<Object[]>> PERSONAL = Collections.synchronizedMap(new WeakHashMap<>());

    /** Test API: a personal notice to the user with the phone. Returns its id. */
    public static int addPersonalNotice(AppServer s, String phone, String title, String content) {
        synchronized (s) {
            int id = s.nextId++;
            PERSONAL.computeIfAbsent(s, k -> new ArrayList<>())
                    .add(new Object[]{id, phone, title, content, String.format("%tF %<tT", new Date()), false});
            return id;
        }
    }

    /** The user's personal notices, newest first (HomeRoutes serves them). */
    static List<Object[]> personalNotices(AppServer s, AppServer.User u) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] n : PERSONAL.getOrDefault(s, List.of())) if (n[1].equals(u.phone)) out.add(0, n);
        return out;
    }

    /** Praise and comments given to a community's property office, each {user id, otype, comment, level, tags}. */
    private static final Map<AppServer, Map<String, List<String[]>>> OFFICE = Collections.synchronizedMap(new WeakHashMap<>());

    /** Test API: what residents gave the community's property office. */
    public static List<String[]> officeComments(AppServer s, String orgId) {
        synchronized (s) { return new ArrayList<>(OFFICE.get(s).getOrDefault(orgId, List.of())); }
    }

    /** OLD repair work-order types (EnumAdviceRepairType) and states (OrderStatus). */
    static final String[] ORDER_TYPES = {"特约报修", "公共报修", "投诉建议", "地产维保"};
    static final Map<String, String> ORDER_STATES = Map.of("0", "待处理", "7", "已取消", "8", "已完成");

    /** A repair work order of the OLD system. */
    static final class Order {
        final String id, tid, userId, phone, name, type, content, createtime;
        final AppServer.Room room;
        String status = "0";
        int praised;
        Order(String id, AppServer.User u, AppServer.Room room, AppServer.Req r) {
            this.id = id; tid = "t" + id; userId = u.id; phone = u.phone; this.room = room;
            name = r.get("username").isEmpty() ? u.nickname : r.get("username");
            type = r.get("servicetype"); content = r.get("servicecontent");
            createtime = String.format("%tF %<tT", new Date());
        }
    }

    static void register(AppServer s) {
        List<Order> orders = new ArrayList<>();
        oldRepairs(s, orders);
        complaints(s);
        feedback(s);
        oldNotices(s);
        serviceEntrusts(s);
        information(s);
        stewards(s);
        surveys(s);
        // 邻家有你 (community service, IncrementFragment): the group-buy goods (CommunityRoutes) as one goods list.
        s.oldRoutes.put("groupon/tuangouMainList", r -> {
            if (r.user == null) return AppServer.needLogin();
            if (s.roleInCmty(r.user, r.get("orgId")) == null) return AppServer.fail(10005, "您不是该小区的住户");
            CommunityRoutes shop = CommunityRoutes.of(s);
            List<Object> items = new ArrayList<>();
            for (CommunityRoutes.Goods g : shop.goods) items.add(shop.goodsJson(g));
            if (items.isEmpty()) return AppServer.ok(List.of());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("mainTitle", "邻里团购"); m.put("subTitle", "小区好物，拼团更优惠"); m.put("furtherMore", 0); m.put("type", 0);
            m.put("items", items);
            return AppServer.ok(List.of(m));
        });
        // The rooms of the user in a community that the incident system knows (jeezRoomId links the two).
        s.newRoutes.put("appusercmty/myRoomListForWorkOrder", r -> {
            if (r.user == null) return AppServer.needLogin();
            AppServer.Community c = s.communities.get(r.get("orgId"));
            if (c == null) return AppServer.fail(10006, "小区不存在");
            List<Object> out = new ArrayList<>();
            for (AppServer.Room room : c.rooms) {
                Integer role = room.members.get(r.user.id);
                if (role == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("customertype", role);
                m.put("custype", AppServer.textVal(String.valueOf(role), AppServer.ROLE_TEXT[role]));
                m.put("jeezRoomId", room.id);
                m.put("orgid", c.id);
                m.put("roomid", room.id);
                m.put("roomname", room.building + room.unit + room.name);
                m.put("updatetime", "");
                out.add(m);
            }
            return AppServer.ok(out);
        });
    }

    private static void oldRepairs(AppServer s, List<Order> orders) {
        // The rooms of the user in the community, with the customer's name and phone (the repair form's address).
        s.oldRoutes.put("pay/getroominfo", r -> {
            if (r.user == null) return AppServer.needLogin();
            AppServer.Community c = s.communities.get(r.get("orgid"));
            if (c == null) return AppServer.fail(10006, "小区不存在");
            List<Object> rooms = new ArrayList<>();
            for (AppServer.Room room : c.rooms) {
                if (!room.members.containsKey(r.user.id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("roomid", room.id); m.put("roomno", room.name); m.put("buiid", room.id + "-b");
                m.put("buildingname", room.building); m.put("unitid", room.id + "-u"); m.put("unitname", room.unit);
                m.put("customername", r.user.nickname); m.put("customerphone", r.user.phone);
                rooms.add(m);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orgid", c.id); info.put("orgname", c.name); info.put("managementphone", c.phone);
            info.put("roomList", rooms);
            return AppServer.ok(List.of(info));
        });
        s.oldRoutes.put("groupon/getOrderTypeList", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < ORDER_TYPES.length; i++)
                out.add(Map.of("orderType", ORDER_TYPES[i], "orderTypeId", i, "access", s.communities.containsKey(r.get("orgId"))));
            return AppServer.ok(out);
        });
        s.oldRoutes.put("groupon/addserviceorder", r -> {
            if (r.user == null) return AppServer.needLogin();
            AppServer.Room room = s.room(r.get("room"));
            if (room == null || !room.members.containsKey(r.user.id)) return AppServer.fail(10005, "您不是该房屋的住户");
            if (r.get("servicecontent").trim().isEmpty()) return AppServer.fail(10003, "故障描述不能为空");
            int type;
            try { type = Integer.parseInt(r.get("servicetype")); } catch (NumberFormatException e) { type = -1; }
            if (type < 0 || type >= ORDER_TYPES.length) return AppServer.fail(10003, "工单类型不能为空");
            orders.add(new Order(String.valueOf(s.nextId++), r.user, room, r));
            return AppServer.ok(null);
        });
        s.oldRoutes.put("property/serviceorderlistforpageNew", r -> {
            if (r.user == null) return AppServer.needLogin();
            int size = Math.max(1, toInt(r.get("pageSize"), 10));
            String last = r.get("lastid");
            List<Object> out = new ArrayList<>();
            boolean after = last.isEmpty();
            for (int i = orders.size() - 1; i >= 0 && out.size() < size; i--) {
                Order o = orders.get(i);
                if (!o.userId.equals(r.user.id) || !o.room.cmty.id.equals(r.get("orgid"))) continue;
                if (after) out.add(orderJson(o, false)); else after = o.id.equals(last);
            }
            return AppServer.ok(out);
        });
        s.oldRoutes.put("property/getserviceorderinfo", r -> {
            Order o = order(orders, r, r.get("id"));
            if (o == null) return AppServer.fail(10007, "工单不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("order", orderJson(o, true));
            d.put("operaterecordList", new ArrayList<>());
            d.put("nextActionList", new ArrayList<>());
            return AppServer.ok(d);
        });
        s.oldRoutes.put("property/servicecancel", r -> {
            Order o = order(orders, r, r.get("ordid"));
            if (o == null || !o.tid.equals(r.get("tid"))) return AppServer.fail(10007, "工单不存在");
            if (!"0".equals(o.status)) return AppServer.fail(10008, "当前状态不可取消");
            o.status = "7";
            return AppServer.ok(null);
        });
        s.oldRoutes.put("groupon/praiseOrder", r -> {
            Order o = null;
            for (Order x : orders) if (x.id.equals(r.get("objectId")) && r.user != null && x.userId.equals(r.user.id)) o = x;
            if (o == null) return AppServer.fail(10007, "工单不存在");
            o.praised = "1".equals(r.get("action")) ? 1 : 0;
            return AppServer.ok(null);
        });
    }

    private static Order order(List<Order> orders, AppServer.Req r, String id) {
        if (r.user == null) return null;
        for (Order o : orders) if (o.id.equals(id) && o.userId.equals(r.user.id)) return o;
        return null;
    }

    private static Map<String, Object> orderJson(Order o, boolean detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("objectid", o.id);
        m.put("orgid", o.room.cmty.id);
        m.put("status", AppServer.textVal(o.status, ORDER_STATES.get(o.status)));
        m.put("serviceOrderStatus", AppServer.textVal(o.status, ORDER_STATES.get(o.status)));
        m.put("createtime", o.createtime);
        m.put("content", o.content);
        m.put("servicecontent", o.content);
        int t = Integer.parseInt(o.type);
        m.put("servicetype", AppServer.textVal(o.type, ORDER_TYPES[t]));
        m.put("serviceType", AppServer.textVal(o.type, ORDER_TYPES[t]));
        m.put("servicetypename", ORDER_TYPES[t]);
        m.put("image", new ArrayList<>());
        m.put("orgName", o.room.cmty.name);
        m.put("orgname", o.room.cmty.name);
        m.put("buiName", o.room.building);
        m.put("buildingname", o.room.building);
        m.put("uniName", o.room.unit);
        m.put("unitname", o.room.unit);
        m.put("roomName", o.room.name);
        m.put("room", o.room.name);
        m.put("praised", o.praised);
        if (detail) {
            m.put("tid", o.tid);
            m.put("worid", "WO" + o.id);
            m.put("name", o.name);
            m.put("phone", o.phone);
        }
        return m;
    }

    static int toInt(String v, int dflt) {
        try { return Integer.parseInt(v); } catch (NumberFormatException e) { return dflt; }
    }

    /** Complaints about the property company (NEW stack): kinds, add, list and detail of the user's own. */
    private static void complaints(AppServer s) {
        String[] kinds = {"服务态度", "维修质量", "环境卫生", "安全秩序"};
        List<Map<String, Object>> saved = new ArrayList<>();
        s.newRoutes.put("userComplain/getComplainTypeList", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < kinds.length; i++) out.add(Map.of("id", i + 1, "name", kinds[i], "deleteFlag", "0"));
            return AppServer.ok(out);
        });
        s.newRoutes.put("userComplain/addComplain", r -> {
            if (r.user == null) return AppServer.needLogin();
            for (String k : r.get("complainType").split(","))
                if (!Arrays.asList(kinds).contains(k)) return AppServer.fail(10003, "请选择投诉类型");
            Map<String, Object> m = new LinkedHashMap<>();
            int id = s.nextId++;
            m.put("id", id);
            m.put("complainCode", "TS" + id);
            m.put("complainType", r.get("complainType"));
            m.put("remark", r.get("remark"));
            m.put("photoUrlList", r.get("photoUrlList").isEmpty() ? List.of() : List.of(r.get("photoUrlList").split(",")));
            m.put("createTime", String.format("%tF %<tT", new Date()));
            m.put("user", r.user.id);
            saved.add(m);
            return AppServer.ok(String.valueOf(id));
        });
        s.newRoutes.put("userComplain/getComplainList", r -> {
            if (r.user == null) return AppServer.needLogin();
            List<Object> out = new ArrayList<>();
            for (int i = saved.size() - 1; i >= 0; i--)
                if (saved.get(i).get("user").equals(r.user.id)) out.add(saved.get(i));
            return AppServer.ok(out);
        });
        s.newRoutes.put("userComplain/getComplainInfo", r -> {
            if (r.user == null) return AppServer.needLogin();
            for (Map<String, Object> m : saved)
                if (String.valueOf(m.get("id")).equals(r.get("id")) && m.get("user").equals(r.user.id)) return AppServer.ok(m);
            return AppServer.fail(10007, "投诉不存在");
        });
    }

    /** Suggestions and feedback (OLD stack): the topics, sending one, the user's own. Topic 9 is the repair entry. */
    private static void feedback(AppServer s) {
        Map<Integer, String> topics = new LinkedHashMap<>();
        topics.put(1, "功能建议");
        topics.put(2, "使用问题");
        topics.put(9, "小区投诉/报修");
        List<Map<String, Object>> sent = new ArrayList<>();
        s.oldRoutes.put("property/getAdviceFeedbackList", r -> {
            List<Object> out = new ArrayList<>();
            topics.forEach((id, title) -> out.add(Map.of("id", id, "title", title)));
            return AppServer.ok(out);
        });
        s.oldRoutes.put("property/addprolemfeedback", r -> {
            if (r.user == null) return AppServer.needLogin();
            String topic = topics.get(toInt(r.get("typeId"), -1));
            if (topic == null) return AppServer.fail(10003, "请选择反馈类型");
            String content = r.get("content").trim();
            if (content.isEmpty() || content.length() > 500) return AppServer.fail(10003, "内容需在500个字范围内");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(s.nextId++));
            m.put("content", content);
            m.put("typeName", topic);
            m.put("createtime", System.currentTimeMillis());
            m.put("imgFile", new ArrayList<>());
            m.put("user", r.user.id);
            sent.add(m);
            return AppServer.ok(null);
        });
        s.oldRoutes.put("property/userprolemfeedback", r -> {
            if (r.user == null) return AppServer.needLogin();
            int size = Math.max(1, toInt(r.get("pageSize"), 10));
            boolean after = r.get("lastid").isEmpty();
            List<Object> out = new ArrayList<>();
            for (int i = sent.size() - 1; i >= 0 && out.size() < size; i--) {
                Map<String, Object> m = sent.get(i);
                if (!m.get("user").equals(r.user.id)) continue;
                if (after) out.add(m); else after = m.get("id").equals(r.get("lastid"));
            }
            return AppServer.ok(out);
        });
    }

    /** Property announcements, OLD stack: the community's notices (AppServer.addNotice), id "<community>-<index>". */
    private static void oldNotices(AppServer s) {
        Map<String, Set<String>> readers = new HashMap<>();
        s.oldRoutes.put("property/getnoticelistforpage", r -> {
            if (r.user == null) return AppServer.needLogin();
            AppServer.Community c = s.communities.get(r.get("orgid"));
            if (c == null) return AppServer.fail(10006, "小区不存在");
            int size = Math.max(1, toInt(r.get("pageSize"), 10));
            boolean after = r.get("lastid").isEmpty();
            List<Object> out = new ArrayList<>();
            for (int i = c.notices.size() - 1; i >= 0 && out.size() < size; i--) {
                String id = c.id + "-" + i;
                if (after) out.add(noticeJson(c, i, readers, r.user)); else after = id.equals(r.get("lastid"));
            }
            return AppServer.ok(out);
        });
        s.oldRoutes.put("property/querynoticebyid", r -> {
            String[] id = r.get("notid").split("-");
            AppServer.Community c = s.communities.get(id[0]);
            int i = id.length == 2 ? toInt(id[1], -1) : -1;
            if (c == null || i < 0 || i >= c.notices.size()) return AppServer.fail(10007, "公告不存在");
            Map<String, Object> m = noticeJson(c, i, readers, r.user);
            m.put("fileList", new ArrayList<>());
            return AppServer.ok(List.of(m));
        });
        s.oldRoutes.put("property/readnotice", r -> {
            if (r.user == null) return AppServer.needLogin();
            readers.computeIfAbsent(r.get("notid"), k -> new HashSet<>()).add(r.user.id);
            return AppServer.ok(null);
        });
    }

    private static Map<String, Object> noticeJson(AppServer.Community c, int i, Map<String, Set<String>> readers, AppServer.User u) {
        String[] n = c.notices.get(i);
        String id = c.id + "-" + i;
        Set<String> read = readers.getOrDefault(id, Set.of());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", n[0]);
        m.put("content", "<p>" + n[0] + "</p>");
        m.put("createby", c.name);
        m.put("createtime", n[2]);
        m.put("viewcount", String.valueOf(read.size()));
        m.put("orgid", c.id);
        m.put("hasphoto", false);
        m.put("isread", u != null && read.contains(u.id) ? 0 : 1);  // 1: not read yet, the detail screen then reports the read
        return m;
    }

    /** Service providers (NEW stack): the community's posts, searched by title words, and liking them (a toggle). */
    private static void serviceEntrusts(AppServer s) {
        List<Entrust> all = new ArrayList<>();
        ENTRUSTS.put(s, all);
        s.newRoutes.put("serviceEntrust/getList", r -> {
            if (r.user == null) return AppServer.needLogin();
            int page = Math.max(1, toInt(r.get("pageIndex"), 1)), size = Math.max(1, toInt(r.get("pageSize"), 10));
            List<Object> match = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0; i--) {
                Entrust e = all.get(i);
                if (!e.orgId.equals(r.get("orgId"))) continue;
                if (!r.get("title").isEmpty() && !e.content.contains(r.get("title")) && !e.nickname.contains(r.get("title"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("entrustId", e.id); m.put("content", e.content); m.put("createtime", e.createtime);
                m.put("headimgurl", ""); m.put("nickname", e.nickname); m.put("ispraise", e.likers.contains(r.user.id));
                m.put("praisecount", e.likers.size()); m.put("stickFlag", 0); m.put("themeFile", new ArrayList<>()); m.put("top", 0);
                match.add(m);
            }
            int from = Math.min(match.size(), (page - 1) * size);
            return AppServer.ok(Map.of("content", new ArrayList<>(match.subList(from, Math.min(match.size(), from + size))),
                    "total", match.size()));
        });
        s.newRoutes.put("serviceEntrust/entrustLike", r -> {
            if (r.user == null) return AppServer.needLogin();
            for (Entrust e : all)
                if (String.valueOf(e.id).equals(r.get("entrustId"))) {
                    boolean liked = e.likers.add(r.user.id) || !e.likers.remove(r.user.id);
                    return AppServer.ok(liked);
                }
            return AppServer.fail(10007, "服务不存在");
        });
    }

    /** Community introduction and yellow pages (OLD stack), and the residents' cards of a community. */
    private static void information(AppServer s) {
        Map<String, String[]> intros = new HashMap<>();
        List<String[]> pages = new ArrayList<>();
        INTROS.put(s, intros);
        YELLOW.put(s, pages);
        s.oldRoutes.put("property/queryinftypeinfobyid", r -> {
            AppServer.Community c = s.communities.get(r.get("orgid"));
            if (c == null) return AppServer.fail(10006, "小区不存在");
            String[] in = intros.get(c.id);
            if (in == null) return AppServer.fail(10007, "暂无小区简介");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("address", in[0]); m.put("floorarea", in[1]); m.put("buildingarea", in[2]);
            m.put("num", String.valueOf(c.rooms.size())); m.put("fileInfoList", new ArrayList<>());
            return AppServer.ok(List.of(m));
        });
        s.oldRoutes.put("property/getinftypeinfolistforpage", r -> {
            int size = Math.max(1, toInt(r.get("pageSize"), 10));
            boolean after = r.get("lastid").isEmpty();
            List<Object> out = new ArrayList<>();
            for (String[] y : pages) {
                if (out.size() >= size) break;
                if (!y[1].equals(r.get("orgid")) || !y[2].equals(r.get("servicetype"))) continue;
                if (after) out.add(Map.of("id", y[0], "name", y[3], "phone", y[4], "address", y[5], "themeFile", List.of()));
                else after = y[0].equals(r.get("lastid"));
            }
            return AppServer.ok(out);
        });
        // The community card: the residents of the community, a page at a time.
        s.oldRoutes.put("park/cardlist", r -> {
            if (r.user == null) return AppServer.needLogin();
            AppServer.Community c = s.communities.get(r.get("communityid"));
            if (c == null) return AppServer.fail(10006, "小区不存在");
            if (s.roleInCmty(r.user, c.id) == null) return AppServer.fail(10005, "您不是该小区的住户");
            List<Map<String, Object>> cards = new ArrayList<>();
            for (AppServer.User u : s.users.values()) {
                Integer role = s.roleInCmty(u, c.id);
                if (role == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uname", u.nickname); m.put("phone", u.phone); m.put("headimgurl", "");
                m.put("profile", AppServer.ROLE_TEXT[role]); m.put("qqwechat", ""); m.put("profession_text", AppServer.ROLE_TEXT[role]);
                cards.add(m);
            }
            int page = Math.max(1, toInt(r.get("pageIndex"), 1)), size = Math.max(1, toInt(r.get("pageSize"), 10));
            int from = Math.min(cards.size(), (page - 1) * size);
            return AppServer.ok(Map.of("result", new ArrayList<>(cards.subList(from, Math.min(cards.size(), from + size))),
                    "totalSize", cards.size()));
        });
    }

    /** Rating the housekeeper (NEW stack): the community's housekeeper, the reason tags per rating, saving a rating. */
    @SuppressWarnings("unchecked")
    private static void stewards(AppServer s) {
        List<Object[]> stewards = new ArrayList<>();
        STEWARDS.put(s, stewards);
        Map<String, List<String[]>> office = new HashMap<>();
        OFFICE.put(s, office);
        // Tag ids by rating: appraise 3 very unsatisfied, 0 unsatisfied, 1 ordinary, 2 satisfied, 4 very satisfied.
        String[][] tags = {{"响应慢", "态度差"}, {"一般般"}, {"服务周到"}, {"敷衍了事"}, {"热情耐心", "处理及时"}};
        s.newRoutes.put("mesh/steward/list", r -> {
            if (r.user == null) return AppServer.needLogin();
            List<Object> out = new ArrayList<>();
            for (Object[] st : stewards) {
                if (!st[1].equals(r.get("orgid"))) continue;
                List<String[]> rated = (List<String[]>) st[4];
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", st[0]); m.put("nickName", st[2]); m.put("phone", st[3]); m.put("headImgUrl", "");
                m.put("commentHouseholdNum", rated.size()); m.put("commentState", 0); m.put("isDefault", true);
                // Satisfied: 4 or 5 stars (appraise 2 satisfied, 4 very satisfied).
                long satisfied = rated.stream().filter(x -> x[1].equals("2") || x[1].equals("4")).count();
                m.put("display", true); m.put("satisfiedRate", rated.isEmpty() ? "0%" : Math.round(100.0 * satisfied / rated.size()) + "%");
                out.add(m);
            }
            return AppServer.ok(out);
        });
        s.newRoutes.put("mesh/comment/tag/list", r -> {
            String[] keys = {"UNSATISFIED", "ORDINARY", "SATISFIED", "VERYUNSATISFIED", "VERYSATISFIED"};
            Map<String, Object> d = new LinkedHashMap<>();
            for (int k = 0; k < keys.length; k++) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < tags[k].length; i++) list.add(Map.of("id", k * 10 + i + 1, "tagName", tags[k][i], "select", false));
                d.put(keys[k], list);
            }
            return AppServer.ok(d);
        });
        s.newRoutes.put("mesh/comment/add", r -> {
            if (r.user == null) return AppServer.needLogin();
            int appraise = toInt(r.get("appraise"), -1);
            if (appraise < 0 || appraise > 4) return AppServer.fail(10003, "请选择评价");
            if (r.get("tags").isEmpty()) return AppServer.fail(10003, "请选择原因");
            for (Object[] st : stewards)
                if (String.valueOf(st[0]).equals(r.get("meshStewardId"))) {
                    if (s.roleInCmty(r.user, (String) st[1]) == null) return AppServer.fail(10005, "您不是该小区的住户");
                    ((List<String[]>) st[4]).add(new String[]{r.user.id, String.valueOf(appraise), r.get("tags"), r.get("content")});
                    return AppServer.ok("");
                }
            return AppServer.fail(10007, "管家不存在");
        });
        s.newRoutes.put("neipropertyreply/getPropertyAndUserListN", r -> {
            AppServer.Community c = s.communities.get(r.get("orgid"));
            if (c == null) return AppServer.fail(10006, "小区不存在");
            List<String[]> given = office.getOrDefault(c.id, List.of());
            boolean praised = r.user != null && given.stream().anyMatch(x -> x[0].equals(r.user.id) && x[1].equals("1"));
            Map<String, Object> org = new LinkedHashMap<>();
            org.put("id", c.id); org.put("name", c.name); org.put("imageUrl", ""); org.put("commentcount", given.size());
            org.put("praisecount", given.stream().filter(x -> x[1].equals("1")).count());
            org.put("ispraise", !praised);   // the app reads it as "may still praise": 点个赞 when true, 已赞 when false
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("org", org);
            d.put("startUserList", new ArrayList<>());
            d.put("groupList", new ArrayList<>());
            return AppServer.ok(d);
        });
        // Praise (otype 1) or criticism (otype 0) of the property office, with a rating, tags and a comment.
        s.newRoutes.put("neipropertyreply/releaseCommentN", r -> {
            if (r.user == null) return AppServer.needLogin();
            AppServer.Community c = s.communities.get(r.get("oid"));
            if (c == null) return AppServer.fail(10006, "小区不存在");
            if (s.roleInCmty(r.user, c.id) == null) return AppServer.fail(10005, "您不是该小区的住户");
            if (!r.get("otype").equals("1") && !r.get("otype").equals("0")) return AppServer.fail(10003, "评价类型有误");
            int level = toInt(r.get("level"), 0);
            if (level < 1 || level > 5) return AppServer.fail(10003, "请选择星级");
            office.computeIfAbsent(c.id, k -> new ArrayList<>())
                    .add(new String[]{r.user.id, r.get("otype"), r.get("comment"), String.valueOf(level), r.get("lable")});
            return AppServer.ok(Map.of("result", true));
        });
    }

    /** Questionnaires (OLD stack): the community's list, one with its question and counts, voting once. */
    private static void surveys(AppServer s) {
        List<Survey> all = new ArrayList<>();
        SURVEYS.put(s, all);
        s.oldRoutes.put("property/getneiinvestigationlistforpage", r -> {
            if (r.user == null) return AppServer.needLogin();
            int size = Math.max(1, toInt(r.get("pageSize"), 10));
            boolean after = r.get("lastid").isEmpty();
            List<Object> out = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0 && out.size() < size; i--) {
                Survey v = all.get(i);
                if (!v.orgId.equals(r.get("orgid"))) continue;
                if (after) out.add(Map.of("id", v.id, "title", v.title, "sum", String.valueOf(v.votes.size()),
                        "status", AppServer.textVal("1", "进行中")));
                else after = v.id.equals(r.get("lastid"));
            }
            return AppServer.ok(out);
        });
        // The NEW list (QuestionnaireFrg): the same questionnaires of the user's current community, a page at a time.
        s.oldRoutes.put("property/getQuestionnaireLsit", r -> {
            if (r.user == null) return AppServer.needLogin();
            int page = Math.max(1, toInt(r.get("pageIndex"), 1)), size = Math.max(1, toInt(r.get("pageSize"), 10));
            List<Object> match = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0; i--) {
                Survey v = all.get(i);
                if (!v.orgId.equals(r.user.defaultCmty)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("surveyId", toInt(v.id, 0)); m.put("surveyName", v.title); m.put("questionaireName", v.question);
                m.put("endTime", "2099-12-31 23:59:59"); m.put("surveyState", 1); m.put("surveyStateName", "进行中");
                m.put("answerState", v.votes.containsKey(r.user.id) ? 1 : 0); m.put("surveyResponseNum", v.votes.size());
                m.put("surveyImageUrl", ""); m.put("detailUrl", ""); m.put("userAnswer", new ArrayList<>());
                match.add(m);
            }
            int from = Math.min(match.size(), (page - 1) * size);
            return AppServer.ok(Map.of("content", new ArrayList<>(match.subList(from, Math.min(match.size(), from + size)))));
        });
        s.oldRoutes.put("property/queryiinvestigationbyid", r -> {
            if (r.user == null) return AppServer.needLogin();
            for (Survey v : all) {
                if (!v.id.equals(r.get("invid"))) continue;
                List<Object> items = new ArrayList<>();
                for (int i = 0; i < v.options.length; i++) {
                    int n = Collections.frequency(v.votes.values(), i);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", v.id + "-" + i); m.put("content", v.options[i]); m.put("sum", String.valueOf(n));
                    m.put("percent", v.votes.isEmpty() ? "0" : String.valueOf(100 * n / v.votes.size()));
                    m.put("checked", Integer.valueOf(i).equals(v.votes.get(r.user.id))); m.put("hasphoto", false);
                    items.add(m);
                }
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("id", v.id + "-q"); q.put("content", v.question); q.put("type", AppServer.textVal("1", "选择"));
                q.put("neoQuestionitemList", items);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("title", v.title); d.put("description", ""); d.put("enddate", "2099-12-31"); d.put("sum", String.valueOf(v.votes.size()));
                d.put("status", AppServer.textVal("1", "进行中")); d.put("isvote", v.votes.containsKey(r.user.id));
                d.put("isshowresult", true); d.put("neiQuestionList", List.of(q));
                return AppServer.ok(List.of(d));
            }
            return AppServer.fail(10007, "问卷不存在");
        });
        s.oldRoutes.put("property/queryiinvestigationresult", r -> {
            if (r.user == null) return AppServer.needLogin();
            for (Survey v : all) {
                if (!v.id.equals(r.get("invid"))) continue;
                if (v.votes.containsKey(r.user.id)) return AppServer.fail(10008, "您已投过票");
                String[] chosen = r.get("quiids").split(",");
                int i = chosen.length == 1 && chosen[0].startsWith(v.id + "-") ? toInt(chosen[0].substring(v.id.length() + 1), -1) : -1;
                if (i < 0 || i >= v.options.length) return AppServer.fail(10003, "请选择一项");
                v.votes.put(r.user.id, i);
                return AppServer.ok(null);
            }
            return AppServer.fail(10007, "问卷不存在");
        });
    }
}
