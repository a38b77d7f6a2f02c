// Stand-in for the app server's community part (test side only): the forum (OLD neighbor/* flags),
// the NEW neighbourhood ("xll") paths and group buying (OLD groupon/* flags). Data in memory, per server;
// every answer is computed from the request.
package com.galvivik.xinghe.standin;

import com.galvivik.xinghe.standin.AppServer.Req;
import com.galvivik.xinghe.standin.AppServer.User;

import java.util.*;
import java.util.function.Function;

import static com.galvivik.xinghe.standin.AppServer.*;

public class CommunityRoutes {

    private static final Map<AppServer, CommunityRoutes> BY_SERVER = new WeakHashMap<>();

    /** The community data of this server (test API). */
    public static synchronized CommunityRoutes of(AppServer s) { return BY_SERVER.get(s); }

    static void register(AppServer s) {
        CommunityRoutes c = new CommunityRoutes(s);
        synchronized (CommunityRoutes.class) { BY_SERVER.put(s, c); }
        c.forum();
        c.activities();
        c.groupon();
        c.clubs();
        c.news();
        c.oldActivities();
        c.spaces();
        c.lives();
        c.creating();
    }

    final AppServer s;

    CommunityRoutes(AppServer s) { this.s = s; }

    // ---------------------------------------------------------------- forum (neighbor/*)

    public static class Post {
        public final String id, cmtyId, userId, content;
        public final int type, topicId;
        public final long time = System.currentTimeMillis();
        public String money, phone;
        public final Set<String> praisers = new LinkedHashSet<>(), collectors = new LinkedHashSet<>();
        public final List<Reply> replies = new ArrayList<>();
        Post(String id, String cmtyId, String userId, int type, String content, int topicId) {
            this.id = id; this.cmtyId = cmtyId; this.userId = userId; this.type = type; this.content = content;
            this.topicId = topicId;
        }
    }

    public static class Reply {
        public final String id, userId, content;
        public final long time = System.currentTimeMillis();
        public final List<String[]> children = new ArrayList<>(); // fromId, toId, matter
        Reply(String id, String userId, String content) { this.id = id; this.userId = userId; this.content = content; }
    }

    public final List<Post> posts = new ArrayList<>();
    final List<String[]> topics = new ArrayList<>(); // id, name, description, cmtyId

    /** A topic of the community (test API); its id. */
    public int addTopic(String cmtyId, String name, String description) {
        synchronized (s) {
            String id = String.valueOf(s.nextId++);
            topics.add(new String[]{id, name, description, cmtyId});
            return Integer.parseInt(id);
        }
    }

    List<String[]> topicsOf(String cmtyId) {
        List<String[]> list = new ArrayList<>();
        for (String[] t : topics) if (t[3].equals(cmtyId)) list.add(t);
        return list;
    }

    /** A post by the user with this phone in their default community; type 5 forum, 3 marketplace. */
    public Post addPost(String phone, int type, String content) {
        return addPost(phone, type, content, 0);
    }

    /** A post as above in the given topic (0: none). */
    public Post addPost(String phone, int type, String content, int topicId) {
        synchronized (s) {
            User u = s.users.get(phone);
            Post p = new Post(String.valueOf(s.nextId++), u.defaultCmty, u.id, type, content, topicId);
            posts.add(0, p);
            return p;
        }
    }

    public Post post(String id) {
        synchronized (s) {
            for (Post p : posts) if (p.id.equals(id)) return p;
            return null;
        }
    }

    User userById(String id) {
        for (User u : s.users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    String nick(String userId) {
        User u = userById(userId);
        return u == null ? "" : u.nickname;
    }

    Map<String, Object> postJson(Post p, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("type", textVal(String.valueOf(p.type), p.type == 3 ? "跳蚤市场" : "邻里论坛"));
        m.put("userid", p.userId);
        m.put("nickname", nick(p.userId));
        m.put("headimgurl", "");
        m.put("usertype", 1);
        m.put("title", p.content.length() > 20 ? p.content.substring(0, 20) : p.content);
        m.put("content", p.content);
        m.put("createtime", p.time);
        AppServer.Community c = s.communities.get(p.cmtyId);
        m.put("orgname", c == null ? "" : c.name);
        m.put("praisecount", p.praisers.size());
        m.put("collectioncount", p.collectors.size());
        int comments = 0;
        for (Reply r : p.replies) comments += 1 + r.children.size();
        m.put("commentcount", comments);
        m.put("ispraise", viewer != null && p.praisers.contains(viewer.id));
        m.put("iscollection", viewer != null && p.collectors.contains(viewer.id));
        m.put("checkstatus", textVal("1", "已审核"));
        if (p.money != null) m.put("marketGoodsMoney", p.money);
        if (p.phone != null) { m.put("marketPhone", p.phone); m.put("phone", p.phone); }
        m.put("topicId", p.topicId);
        for (String[] t : topics) if (t[0].equals(String.valueOf(p.topicId))) m.put("topicName", t[1]);
        m.put("themeFileAndEmotion", new ArrayList<>());
        m.put("fileInfoList", new ArrayList<>());
        return m;
    }

    Map<String, Object> replyJson(Reply r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("userid", r.userId);
        m.put("nickname", nick(r.userId));
        m.put("headimgurl", "");
        m.put("content", r.content);
        m.put("createtime", r.time);
        List<Object> kids = new ArrayList<>();
        for (String[] k : r.children) kids.add(childJson(r, k));
        m.put("childcom", kids);
        return m;
    }

    Map<String, Object> childJson(Reply r, String[] k) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pId", Integer.parseInt(r.id));
        m.put("fromId", Integer.parseInt(k[0]));
        m.put("fromName", nick(k[0]));
        if (k[1] != null) { m.put("toId", Integer.parseInt(k[1])); m.put("toName", nick(k[1])); }
        m.put("matter", k[2]);
        return m;
    }

    /** Items after lastid (none: from the start), at most pageSize of them. */
    static <T> List<T> after(List<T> all, Function<T, String> id, String lastId, String pageSize) {
        int from = 0;
        if (!lastId.isEmpty()) for (int i = 0; i < all.size(); i++) if (id.apply(all.get(i)).equals(lastId)) from = i + 1;
        int n = pageSize.isEmpty() ? 10 : Integer.parseInt(pageSize);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + n, all.size())));
    }

    static <T> List<T> page(List<T> all, String pageIndex, String pageSize) {
        int n = pageSize.isEmpty() ? 10 : Integer.parseInt(pageSize);
        int from = (Math.max(1, pageIndex.isEmpty() ? 1 : Integer.parseInt(pageIndex)) - 1) * n;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + n, all.size())));
    }

    Object postAction(Req r, java.util.function.BiFunction<Post, User, Object> f) {
        if (r.user == null) return needLogin();
        Post p = post(r.get("neiid"));
        if (p == null) return fail(10020, "帖子不存在或已删除");
        return f.apply(p, r.user);
    }

    private void forum() {
        Map<String, Function<Req, Object>> o = s.oldRoutes;
        o.put("neighbor/getneighborlistforpage", r -> {
            List<Object> out = new ArrayList<>();
            List<Post> list = new ArrayList<>();
            for (Post p : posts)
                if (p.cmtyId.equals(r.get("orgid")) && String.valueOf(p.type).equals(r.get("type"))) list.add(p);
            for (Post p : page(list, r.get("pageIndex"), r.get("pageSize"))) out.add(postJson(p, r.user));
            return ok(out);
        });
        o.put("neighbor/getTopicBanner", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] t : topicsOf(r.get("orgid")))
                out.add(Map.of("id", Integer.parseInt(t[0]), "title", t[1], "themeFile", new ArrayList<>()));
            return ok(out);
        });
        o.put("neighbor/getTopicList", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] t : topicsOf(r.get("orgid"))) out.add(Map.of("id", Integer.parseInt(t[0]), "name", t[1]));
            return ok(out);
        });
        o.put("neighbor/getTopicTitle", r -> {
            for (String[] t : topics) if (t[0].equals(r.get("topicId")))
                return ok(Map.of("id", t[0], "title", t[1], "name", t[1], "content", t[2], "status", 0, "themeFile", new ArrayList<>()));
            return fail(10026, "话题不存在");
        });
        o.put("neighbor/getTopic", r -> {
            List<Post> list = new ArrayList<>();
            for (Post p : posts) if (p.cmtyId.equals(r.get("orgid")) && String.valueOf(p.topicId).equals(r.get("topicId"))) list.add(p);
            List<Object> out = new ArrayList<>();
            for (Post p : after(list, p -> p.id, r.get("lastid"), r.get("pageSize"))) out.add(postJson(p, r.user));
            return ok(out);
        });
        o.put("neighbor/getPostRules", r -> {
            AppServer.Community c = s.communities.get(r.get("orgId"));
            if (c == null) return fail(10006, "小区不存在");
            return ok(Map.of("title", "3".equals(r.get("type")) ? "集市发布规则" : "发帖规则",
                    "content", c.name + "：请文明发言，不得发布广告、违法及不实信息。"));
        });
        o.put("neighbor/getneighbordetailsbyid", r -> {
            Post p = post(r.get("neiid"));
            if (p == null) return fail(10020, "帖子不存在或已删除");
            return ok(List.of(postJson(p, r.user)));
        });
        o.put("neighbor/getneighbordetailsreply", r -> {
            Post p = post(r.get("neiid"));
            if (p == null) return fail(10020, "帖子不存在或已删除");
            List<Object> out = new ArrayList<>();
            for (Reply x : after(p.replies, x -> x.id, r.get("lastid"), r.get("pageSize"))) out.add(replyJson(x));
            return ok(out);
        });
        o.put("neighbor/addneighbor", r -> {
            if (r.user == null) return needLogin();
            if (r.get("content").trim().isEmpty()) return fail(10021, "内容不能为空");
            int type = Integer.parseInt(r.get("type"));
            String topic = r.get("topicId");
            Post p = new Post(String.valueOf(s.nextId++), r.user.defaultCmty, r.user.id, type, r.get("content").trim(),
                    topic.isEmpty() ? 0 : Integer.parseInt(topic));
            if (type == 3) { p.money = r.get("marketGoodsMoney").trim(); p.phone = r.get("marketPhone"); }
            posts.add(0, p);
            return ok(null);
        });
        o.put("neighbor/addreply", r -> postAction(r, (p, u) -> {
            if (r.get("content").trim().isEmpty()) return fail(10021, "内容不能为空");
            Reply x = new Reply(String.valueOf(s.nextId++), u.id, r.get("content"));
            p.replies.add(x);
            return ok(replyJson(x));
        }));
        o.put("neighbor/replysomebody", r -> {
            if (r.user == null) return needLogin();
            for (Post p : posts) for (Reply x : p.replies) if (x.id.equals(r.get("pId"))) {
                String[] k = {r.user.id, r.p.get("toId"), r.get("matter")};
                x.children.add(k);
                return ok(childJson(x, k));
            }
            return fail(10022, "评论不存在");
        });
        o.put("neighbor/thumbupneighbor", r -> postAction(r, (p, u) -> p.praisers.add(u.id) ? ok(null) : fail(10023, "已点赞")));
        o.put("neighbor/unthumbupneighbor", r -> postAction(r, (p, u) -> p.praisers.remove(u.id) ? ok(null) : fail(10023, "未点赞")));
        o.put("neighbor/neighborcollection", r -> postAction(r, (p, u) -> p.collectors.add(u.id) ? ok(null) : fail(10024, "已收藏")));
        o.put("neighbor/unneighborcollection", r -> postAction(r, (p, u) -> p.collectors.remove(u.id) ? ok(null) : fail(10024, "未收藏")));
        o.put("neighbor/delneighbor", r -> postAction(r, (p, u) -> {
            if (!p.userId.equals(u.id)) return fail(10025, "只能删除自己的帖子");
            posts.remove(p);
            return ok(null);
        }));
        o.put("neighbor/getmytopic", r -> myPosts(r, p -> p.userId.equals(r.user.id)));
        o.put("neighbor/myneighborcollection", r -> myPosts(r, p -> p.collectors.contains(r.user.id)));
    }

    Object myPosts(Req r, java.util.function.Predicate<Post> which) {
        if (r.user == null) return needLogin();
        List<Post> list = new ArrayList<>();
        for (Post p : posts) if (which.test(p) && (r.get("type").isEmpty() || String.valueOf(p.type).equals(r.get("type")))) list.add(p);
        List<Object> out = new ArrayList<>();
        for (Post p : after(list, p -> p.id, r.get("lastid"), r.get("pageSize"))) out.add(postJson(p, r.user));
        return ok(out);
    }

    // ---------------------------------------------------------------- neighbourhood activities (NEW activities/*)

    public static class Activity {
        public final String id, cmtyId, name, address;
        public String clubId;
        /** The id of the user who made it (null: the property office). */
        public String createdBy;
        public final int totalLimit;
        /** The quota the OLD list and detail give as number (null: totalLimit). */
        public String number;
        /** user id -> {signPhone, adultNum, childNum} */
        public final Map<String, String[]> signUps = new LinkedHashMap<>();
        Activity(String id, String cmtyId, String name, String address, int totalLimit) {
            this.id = id; this.cmtyId = cmtyId; this.name = name; this.address = address; this.totalLimit = totalLimit;
        }
        int people() {
            int n = 0;
            for (String[] x : signUps.values()) n += Math.max(1, num(x[1]) + num(x[2]));
            return n;
        }
    }

    static int num(String s) {
        try { return s == null || s.isEmpty() ? 0 : Integer.parseInt(s); } catch (NumberFormatException e) { return -1; }
    }

    public final List<Activity> activities = new ArrayList<>();

    /** A free activity of the community that needs a contact phone; totalLimit people at most. */
    public Activity addActivity(String cmtyId, String name, String address, int totalLimit) {
        synchronized (s) {
            Activity a = new Activity(String.valueOf(s.nextId++), cmtyId, name, address, totalLimit);
            activities.add(0, a);
            return a;
        }
    }

    Activity activity(String id) {
        for (Activity a : activities) if (a.id.equals(id)) return a;
        return null;
    }

    Map<String, Object> activityJson(Activity a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("name", a.name);
        m.put("activityAddress", a.address);
        m.put("activityStartTime", "2030-01-01 09:00");
        m.put("activityEndTime", "2030-01-01 12:00");
        m.put("activityStatus", 1);
        m.put("deadLine", 0);
        m.put("chargeType", 0);
        m.put("clubId", a.clubId);
        m.put("detailUrl", "activities/detail");
        m.put("signAble", 1);
        m.put("signUpTotal", a.people());
        m.put("activitySignRule", Map.of("needPhone", 1, "totalLimitFlag", 1, "totalLimit", a.totalLimit));
        return m;
    }

    private void activities() {
        Map<String, Function<Req, Object>> n = s.newRoutes;
        n.put("activities/getActivityList", r -> {
            List<Activity> list = new ArrayList<>();
            for (Activity a : activities)
                if (a.cmtyId.equals(r.get("deptId")) && (r.get("clubId").isEmpty() || r.get("clubId").equals(a.clubId))) list.add(a);
            List<Object> out = new ArrayList<>();
            for (Activity a : page(list, r.get("pageIndex"), r.get("pageSize"))) out.add(activityJson(a));
            return ok(Map.of("content", out, "total", list.size()));
        });
        n.put("activities/getActivityDetails", r -> {
            Activity a = activity(r.get("activityId"));
            return a == null ? fail(10030, "活动不存在") : ok(activityJson(a));
        });
        n.put("activities/getSignStatus", r -> {
            if (r.user == null) return needLogin();
            Activity a = activity(r.get("activityId"));
            if (a == null) return fail(10030, "活动不存在");
            if (a.signUps.containsKey(r.user.id)) return ok(Map.of("val", 2, "text", "已报名"));
            if (a.people() >= a.totalLimit) return ok(Map.of("val", 1, "text", "名额已满"));
            return ok(Map.of("val", 0, "text", "未报名"));
        });
        n.put("activities/signUp", r -> {
            if (r.user == null) return needLogin();
            Activity a = activity(r.get("activityId"));
            if (a == null) return fail(10030, "活动不存在");
            if (a.signUps.containsKey(r.user.id)) return fail(10031, "您已报名");
            if (!r.get("signPhone").matches("1\\d{10}")) return fail(10032, "联系电话格式不正确");
            // A free activity (chargeType 0) counts the sign-up itself when no numbers are given.
            if (num(r.get("adultNum")) < 0 || num(r.get("childNum")) < 0) return fail(10033, "人数有误,请最少报名一人!");
            int people = Math.max(1, num(r.get("adultNum")) + num(r.get("childNum")));
            if (a.people() + people > a.totalLimit) return fail(10034, "名额不足");
            a.signUps.put(r.user.id, new String[]{r.get("signPhone"), r.get("adultNum"), r.get("childNum")});
            return ok("报名成功");
        });
        n.put("activities/cancelSignup", r -> {
            if (r.user == null) return needLogin();
            Activity a = activity(r.get("activityId"));
            if (a == null) return fail(10030, "活动不存在");
            return a.signUps.remove(r.user.id) == null ? fail(10035, "您未报名") : ok("已取消报名");
        });
    }

    // ---------------------------------------------------------------- group buying (OLD groupon/*)

    public static class Goods {
        public final int id, commonId;
        public final String name;
        public final double price, marketPrice;
        public int storage, saleNum;
        /** {sku id, spec name, price} */
        public final List<Object[]> skus = new ArrayList<>();
        /** {buyer name, content, stars} */
        public final List<Object[]> comments = new ArrayList<>();
        Goods(int id, int commonId, String name, double price, double marketPrice, int storage) {
            this.id = id; this.commonId = commonId; this.name = name; this.price = price; this.marketPrice = marketPrice;
            this.storage = storage;
        }
    }

    public final List<Goods> goods = new ArrayList<>();

    /** A group-buy goods with one SKU per spec name, all at its price. */
    public Goods addGoods(String name, double price, double marketPrice, int storage, String... specs) {
        synchronized (s) {
            Goods g = new Goods(s.nextId++, s.nextId++, name, price, marketPrice, storage);
            for (String spec : specs) g.skus.add(new Object[]{s.nextId++, spec, price});
            goods.add(g);
            return g;
        }
    }

    public void addGoodsComment(Goods g, String buyer, String content, int stars) {
        synchronized (s) { g.comments.add(new Object[]{buyer, content, stars}); }
    }

    Goods goods(String id) {
        for (Goods g : goods) if (String.valueOf(g.id).equals(id)) return g;
        return null;
    }

    /** The paid orders (sent, received or finished) of the goods with this group id. */
    List<Order> groupOrders(String commonId) {
        List<Order> out = new ArrayList<>();
        for (Order x : orders) if (String.valueOf(x.goods.commonId).equals(commonId) && x.state >= 2) out.add(x);
        return out;
    }

    Map<String, Object> goodsJson(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("groupGoodsCommonId", g.commonId);
        m.put("name", g.name);
        m.put("imageUrl", "");
        m.put("price", g.price);
        m.put("minPrice", g.price);
        m.put("marketPrice", g.marketPrice);
        m.put("saleNum", g.saleNum);
        m.put("remainTime", 7L * 24 * 3600 * 1000);
        return m;
    }

    List<Object> commentsJson(Goods g) {
        List<Object> out = new ArrayList<>();
        for (Object[] c : g.comments)
            out.add(Map.of("buyerName", c[0], "buyerImage", "", "content", c[1], "sevalDesccredit", c[2],
                    "createTime", "2024-06-01", "list", new ArrayList<>()));
        return out;
    }

    private void groupon() {
        Map<String, Function<Req, Object>> o = s.oldRoutes;
        addresses(o);
        orders(o);
        o.put("groupon/goodsList", r -> {
            List<Object> items = new ArrayList<>();
            for (Goods g : page(goods, r.get("pageIndex"), r.get("pageSize"))) items.add(goodsJson(g));
            return ok(Map.of("items", items, "mainTitle", "邻里团购", "subTitle", "小区好物，拼团更优惠"));
        });
        o.put("groupon/getGoodsDetail", r -> {
            Goods g = goods(r.get("id"));
            if (g == null) return fail(10040, "商品不存在或已下架");
            Map<String, Object> m = goodsJson(g);
            m.put("type", 1);
            m.put("freight", 0.0);
            m.put("storage", g.storage);
            List<Object> heads = new ArrayList<>();
            for (Order x : groupOrders(String.valueOf(g.commonId))) heads.add("");
            m.put("buyerCount", heads.size());
            m.put("userHeadImgs", heads);
            m.put("evaluationCount", g.comments.size());
            m.put("commentList", commentsJson(g));
            m.put("imageList", new ArrayList<>());
            m.put("mobileBody", "");
            List<Object> skus = new ArrayList<>();
            for (Object[] k : g.skus)
                skus.add(Map.of("id", k[0], "groupGoodsId", g.id, "specName", k[1], "goodsCommonImageUrl", "",
                        "price", k[2], "marketPrice", g.marketPrice, "storage", g.storage, "selectable", g.storage > 0));
            m.put("goodsList", skus);
            return ok(m);
        });
        // The neighbours who joined the goods' group: the buyers of its paid orders.
        o.put("groupon/getGoodsGroupList", r -> {
            List<Object> out = new ArrayList<>();
            for (Order x : groupOrders(r.get("groupGoodsCommonId"))) {
                User u = userById(x.userId);
                out.add(Map.of("id", x.id, "name", u.nickname, "headImg", "", "username", u.nickname,
                        "buyTime", String.format("%tF %<tR", new Date(x.time))));
            }
            return ok(out);
        });
        o.put("groupon/getGoodsCommentList", r -> {
            for (Goods g : goods)
                if (String.valueOf(g.commonId).equals(r.get("goodsCommonId")) || String.valueOf(g.id).equals(r.get("goodsCommonId")))
                    return ok(page(commentsJson(g), r.get("pageIndex"), "10"));
            return fail(10040, "商品不存在或已下架");
        });
    }

    // ---------------------------------------------------------------- delivery addresses (OLD groupon/*)

    public static class Address {
        public final int id;
        public final String userId;
        public String name, phone, postfix;
        public int provinceId, cityId, areaId, isDefault;
        Address(int id, String userId) { this.id = id; this.userId = userId; }
    }

    public final List<Address> addresses = new ArrayList<>();

    /** A delivery address of the user with this phone (region ids of a test region "广东省深圳市南山区"). */
    public Address addAddress(String phone, String name, String contactPhone, String postfix, boolean isDefault) {
        synchronized (s) {
            Address a = new Address(s.nextId++, s.users.get(phone).id);
            a.name = name; a.phone = contactPhone; a.postfix = postfix;
            a.provinceId = 440000; a.cityId = 440300; a.areaId = 440305;
            if (isDefault) setDefaultAddress(a);
            addresses.add(a);
            return a;
        }
    }

    public List<Address> addresses(String phone) {
        synchronized (s) {
            List<Address> out = new ArrayList<>();
            for (Address a : addresses) if (a.userId.equals(s.users.get(phone).id)) out.add(a);
            return out;
        }
    }

    void setDefaultAddress(Address a) {
        for (Address x : addresses) if (x.userId.equals(a.userId)) x.isDefault = 0;
        a.isDefault = 1;
    }

    Address address(Req r) {
        for (Address a : addresses) if (String.valueOf(a.id).equals(r.get("id")) && a.userId.equals(r.user.id)) return a;
        return null;
    }

    /** Region id -> name, from the app's own region list (assets/choose_city.json, which the address form's picker reads). */
    static Map<Integer, String> regionNames;

    static synchronized String regionName(int id) {
        if (regionNames == null) {
            regionNames = new HashMap<>();
            try (java.io.Reader in = java.nio.file.Files.newBufferedReader(java.nio.file.Paths.get("src/main/assets/choose_city.json"))) {
                com.google.gson.JsonArray all = com.google.gson.JsonParser.parseReader(in).getAsJsonArray();
                Deque<com.google.gson.JsonElement> todo = new ArrayDeque<>();
                all.forEach(todo::add);
                while (!todo.isEmpty()) {
                    com.google.gson.JsonObject o = todo.pop().getAsJsonObject();
                    regionNames.put(o.get("id").getAsInt(), o.get("na").getAsString());
                    if (o.has("next")) o.getAsJsonArray("next").forEach(todo::add);
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return regionNames.getOrDefault(id, "");
    }

    static String region(Address a) { return regionName(a.provinceId) + regionName(a.cityId) + regionName(a.areaId); }

    Map<String, Object> addressJson(Address a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("name", a.name);
        m.put("phone", a.phone);
        m.put("address", region(a) + a.postfix);
        m.put("postfixAddress", a.postfix);
        m.put("provinceId", a.provinceId);
        m.put("cityId", a.cityId);
        m.put("areaId", a.areaId);
        m.put("default_", a.isDefault);
        return m;
    }

    Object saveAddress(Req r, Address a) {
        if (r.get("name").trim().isEmpty()) return fail(10050, "请输入收货人姓名");
        if (!r.get("phone").matches("1\\d{10}")) return fail(10051, "手机号格式不正确");
        if (r.get("postfixAddress").trim().isEmpty()) return fail(10052, "请输入详细地址");
        if (a == null) { a = new Address(s.nextId++, r.user.id); addresses.add(a); }
        a.name = r.get("name").trim();
        a.phone = r.get("phone");
        a.postfix = r.get("postfixAddress").trim();
        if (!r.get("provinceId").isEmpty()) a.provinceId = num(r.get("provinceId"));
        if (!r.get("cityId").isEmpty()) a.cityId = num(r.get("cityId"));
        if (!r.get("areaId").isEmpty()) a.areaId = num(r.get("areaId"));
        if ("1".equals(r.get("default_"))) setDefaultAddress(a);
        Map<String, Object> m = ok(addressJson(a));
        m.put("message", "保存成功");
        return m;
    }

    void addresses(Map<String, Function<Req, Object>> o) {
        o.put("groupon/addAddress", r -> {
            if (r.user == null) return needLogin();
            List<Object> out = new ArrayList<>();
            for (Address a : addresses) if (a.userId.equals(r.user.id)) out.add(addressJson(a));
            return ok(out);
        });
        o.put("groupon/addaddAddress", r -> r.user == null ? needLogin() : saveAddress(r, null));
        o.put("groupon/editAddress", r -> {
            if (r.user == null) return needLogin();
            Address a = address(r);
            return a == null ? fail(10053, "地址不存在") : saveAddress(r, a);
        });
        o.put("groupon/defaultAddress", r -> {
            if (r.user == null) return needLogin();
            Address a = address(r);
            if (a == null) return fail(10053, "地址不存在");
            setDefaultAddress(a);
            return ok(null);
        });
        o.put("groupon/deteleAddress", r -> {
            if (r.user == null) return needLogin();
            Address a = address(r);
            if (a == null) return fail(10053, "地址不存在");
            addresses.remove(a);
            return ok(null);
        });
    }

    // ---------------------------------------------------------------- group-buy orders (OLD groupon/*)

    public static class Order {
        public final String id, sn, userId;
        public final Goods goods;
        public final Object[] sku;
        public final int num, addressId;
        public final double total;
        public final String remark;
        /** As the app's order list reads it: 0 cancelled, 1 to pay, 2 to send, 3 to receive, 4 finished. */
        public int state = 1;
        public boolean deleted, extended;
        /** The buyer's rating (0: none yet), its text and the uploaded image ids ("12,15"). */
        public int stars;
        public String evaluation, evaImages;
        /** Pre-pay requests made for this order (type 0 Alipay, 1 WeChat); only the payment's notice would mark it paid. */
        public final List<String> payRequests = new ArrayList<>();
        public final long time = System.currentTimeMillis();
        /** When paying closes (yyyy-MM-dd HH:mm:ss), sent with the server's time; null: neither is sent. */
        public String payLoseTime;
        Order(String id, String userId, Goods goods, Object[] sku, int num, int addressId, double total, String remark) {
            this.id = id; this.sn = "XH" + id; this.userId = userId; this.goods = goods; this.sku = sku; this.num = num;
            this.addressId = addressId; this.total = total; this.remark = remark;
        }
    }

    public final List<Order> orders = new ArrayList<>();

    /** An unpaid order of the user with this phone for num of the goods' first SKU, sent to their first address. */
    public Order addOrder(String phone, Goods g, int num) {
        synchronized (s) {
            Object[] sku = g.skus.get(0);
            Order x = new Order(String.valueOf(s.nextId++), s.users.get(phone).id, g, sku, num,
                    addresses(phone).get(0).id, (Double) sku[2] * num, "");
            g.storage -= num;
            orders.add(0, x);
            return x;
        }
    }

    Order order(Req r, String key) {
        for (Order x : orders) if (x.id.equals(r.get(key)) && x.userId.equals(r.user.id)) return x;
        return null;
    }

    static final String[] ORDER_STATE = {"已取消", "待付款", "待发货", "待收货", "已完成"};

    Map<String, Object> orderJson(Order x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(x.id));
        m.put("orderSn", x.sn);
        m.put("orderState", x.state);
        m.put("orderAmount", x.total);
        m.put("goodsAmount", x.total);
        m.put("shippingFee", 0.0);
        m.put("warn", ORDER_STATE[x.state]);
        m.put("buyerDesc", x.remark);
        m.put("buyerId", Integer.parseInt(x.userId));
        if (x.payLoseTime != null) {
            m.put("payLoseTime", x.payLoseTime);
            m.put("sysTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        }
        // Set while a shipped order's receipt may still be extended (once): the new latest receipt day.
        if (x.state == 3 && !x.extended) m.put("delayTime", java.time.LocalDate.now().plusDays(10).toString());
        for (Address a : addresses) if (a.id == x.addressId) {
            m.put("buyerName", a.name);
            m.put("buyerPhone", a.phone);
            m.put("buyerAddress", region(a) + a.postfix);
        }
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", Integer.parseInt(x.id));
        g.put("goodsId", x.sku[0]);
        g.put("groupGoodsId", x.goods.id);
        g.put("goodsCommonId", x.goods.id);
        g.put("groupGoodsCommonId", x.goods.commonId);
        g.put("goodsName", x.goods.name);
        g.put("goodsSpec", x.sku[1]);
        g.put("goodsPrice", x.goods.marketPrice);
        g.put("goodsPayPrice", x.sku[2]);
        g.put("goodsNum", x.num);
        g.put("goodsImageUrl", "");
        g.put("evaluationState", x.stars > 0 ? 1 : 0);
        m.put("orderGoods", List.of(g));
        m.put("timelines", new ArrayList<>());
        return m;
    }

    static Map<String, Object> said(Map<String, Object> reply, String message) {
        reply.put("message", message);
        return reply;
    }

    void orders(Map<String, Function<Req, Object>> o) {
        // state absent: every order; index counts from 1.
        o.put("groupon/orderList", r -> {
            if (r.user == null) return needLogin();
            List<Order> list = new ArrayList<>();
            for (Order x : orders)
                if (x.userId.equals(r.user.id) && !x.deleted && (r.get("state").isEmpty() || String.valueOf(x.state).equals(r.get("state"))))
                    list.add(x);
            List<Object> out = new ArrayList<>();
            for (Order x : page(list, r.get("index"), r.get("limit"))) out.add(orderJson(x));
            return ok(Map.of("content", out));
        });
        o.put("groupon/orderCancel", r -> {
            if (r.user == null) return needLogin();
            Order x = order(r, "id");
            if (x == null) return fail(10064, "订单不存在");
            if (x.state != 1) return fail(10065, "订单状态已变更");
            x.state = 0;
            x.goods.storage += x.num;
            return ok(null);
        });
        o.put("groupon/orderInfo", r -> {
            if (r.user == null) return needLogin();
            Order x = order(r, "id");
            return x == null || x.deleted ? fail(10064, "订单不存在") : ok(orderJson(x));
        });
        // Confirming receipt finishes a shipped order.
        o.put("groupon/orderSure", r -> {
            if (r.user == null) return needLogin();
            Order x = order(r, "id");
            if (x == null) return fail(10064, "订单不存在");
            if (x.state != 3) return fail(10065, "订单状态已变更");
            x.state = 4;
            return said(ok(null), "确认收货成功");
        });
        o.put("groupon/extendOrder", r -> {
            if (r.user == null) return needLogin();
            Order x = order(r, "id");
            if (x == null) return fail(10064, "订单不存在");
            if (x.state != 3 || x.extended) return fail(10067, "该订单不能延长收货");
            x.extended = true;
            return said(ok(null), "延长收货成功");
        });
        // A finished order's goods is rated once (or its rating edited: id given): 1-5 stars and a text.
        o.put("groupon/commitEva", r -> {
            if (r.user == null) return needLogin();
            Order x = order(r, "orderGoodsId");
            if (x == null || x.state != 4) return fail(10068, "订单未完成，不能评价");
            if (x.stars > 0 && r.get("id").isEmpty()) return fail(10069, "该订单已评价");
            int stars = num(r.get("sevalDesccredit"));
            if (stars < 1 || stars > 5) return fail(10070, "请选择评分");
            if (r.get("content").trim().isEmpty()) return fail(10071, "请输入评价内容");
            if (x.stars == 0) x.goods.comments.add(new Object[]{r.user.nickname, r.get("content"), stars});
            x.stars = stars;
            x.evaluation = r.get("content");
            x.evaImages = r.get("imgIds");
            return said(ok(null), "评价成功");
        });
        o.put("groupon/orderEva", r -> {
            if (r.user == null) return needLogin();
            Order x = order(r, "orderGoodsId");
            if (x == null || x.stars == 0) return fail(10072, "暂无评价");
            List<Object> images = new ArrayList<>();
            for (String id : x.evaImages.split(","))
                if (!id.isEmpty()) images.add(Map.of("id", id, "url", "/upload/" + id + ".jpg"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(x.id));
            m.put("orderGoodsId", Integer.parseInt(x.id));
            m.put("goodsSpecName", x.goods.name);
            m.put("goodsImgUrl", "");
            m.put("buyerId", Integer.parseInt(x.userId));
            m.put("sevalDesccredit", x.stars);
            m.put("content", x.evaluation);
            m.put("editable", true);
            m.put("list", images);
            return ok(m);
        });
        o.put("groupon/deteleOrder", r -> {
            if (r.user == null) return needLogin();
            Order x = order(r, "id");
            if (x == null) return fail(10064, "订单不存在");
            if (x.state != 0 && x.state != 4) return fail(10066, "该订单不能删除");
            x.deleted = true;
            return said(ok(null), "删除成功");
        });
        o.put("pay/grouponPayOrder", r -> {
            if (r.user == null) return needLogin();
            Order x = order(r, "id");
            if (x == null) return fail(10064, "订单不存在");
            if (x.state != 1) return fail(10065, "订单状态已变更");
            x.payRequests.add(r.get("type"));
            String data = "1".equals(r.get("type"))
                    ? s.gson.toJson(Map.of("appid", "wx-standin", "partnerid", "standin", "prepay_id", "prepay" + x.id,
                            "nonceStr", UUID.randomUUID().toString(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                            "package", "Sign=WXPay", "sign", md5(x.sn)))
                    : s.gson.toJson(Map.of("payInfo", "out_trade_no=" + x.sn + "&total_amount=" + money(x.total)));
            return ok(data);
        });
        o.put("groupon/addOrder", r -> {
            if (r.user == null) return needLogin();
            Address address = null;
            for (Address a : addresses) if (String.valueOf(a.id).equals(r.get("buyerAddressId")) && a.userId.equals(r.user.id)) address = a;
            if (address == null) return fail(10060, "请选择收货地址");
            Goods g = goods(r.get("groupId"));
            Object[] sku = null;
            if (g != null) for (Object[] k : g.skus) if (String.valueOf(k[0]).equals(r.get("goodsId"))) sku = k;
            if (sku == null) return fail(10040, "商品不存在或已下架");
            int n = num(r.get("goodsNum"));
            if (n <= 0) return fail(10061, "购买数量有误");
            if (n > g.storage) return fail(10062, "库存不足");
            double total = (Double) sku[2] * n;
            if (Math.abs(total - Double.parseDouble(r.get("goodsPayPrice").isEmpty() ? "-1" : r.get("goodsPayPrice"))) > 0.005)
                return fail(10063, "订单金额有误，请刷新后重试");
            g.storage -= n;
            Order order = new Order(String.valueOf(s.nextId++), r.user.id, g, sku, n, address.id, total, r.get("buyerDesc"));
            orders.add(0, order);
            return ok(Map.of("id", Integer.parseInt(order.id), "orderSn", order.sn, "remainPaySeconds", 1800));
        });
    }

    // ---------------------------------------------------------------- interest groups (NEW club/*)

    public static class Club {
        public final String id, cmtyId, groupName, name;
        /** Its picture: a path under the server's base (e.g. AppServer.PICTURE), or "" for none. */
        public String photo = "";
        /** Its introduction, given as remark. */
        public String remark = "";
        /** member user id -> join remark */
        public final Map<String, String> members = new LinkedHashMap<>();
        Club(String id, String cmtyId, String groupName, String name) {
            this.id = id; this.cmtyId = cmtyId; this.groupName = groupName; this.name = name;
        }
    }

    public final List<Club> clubs = new ArrayList<>();
    /** kind (group name) -> its introduction, given as the kind's remark */
    public final Map<String, String> kindRemarks = new HashMap<>();

    /** A club of the community, listed under its group name (e.g. 运动类). */
    public Club addClub(String cmtyId, String groupName, String name) {
        synchronized (s) {
            Club c = new Club(String.valueOf(s.nextId++), cmtyId, groupName, name);
            clubs.add(c);
            return c;
        }
    }

    /** The address of a picture given as a path under the server's base, or "" for none. */
    String photoUrl(String path) { return path.isEmpty() ? "" : s.baseUrl() + path; }

    private void clubs() {
        Map<String, Function<Req, Object>> n = s.newRoutes;
        n.put("club/getAllClubTree", r -> {
            Map<String, List<Object>> byGroup = new LinkedHashMap<>();
            Map<String, String> groupPhoto = new HashMap<>();  // a kind shows its first club's picture
            for (Club c : clubs) {
                if (!c.cmtyId.equals(r.get("orgId"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("clubId", c.id);
                m.put("clubName", c.name);
                m.put("joined", r.user != null && c.members.containsKey(r.user.id));
                m.put("memberNum", c.members.size());
                String photo = photoUrl(c.photo);
                m.put("photoPath", photo);
                m.put("remark", c.remark);
                if (!photo.isEmpty()) groupPhoto.putIfAbsent(c.groupName, photo);
                byGroup.computeIfAbsent(c.groupName, k -> new ArrayList<>()).add(m);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byGroup.entrySet())
                out.add(Map.of("clubGroupId", String.valueOf(e.getKey().hashCode()), "clubGroupName", e.getKey(), "clubList", e.getValue(),
                        "photoPath", groupPhoto.getOrDefault(e.getKey(), ""), "remark", kindRemarks.getOrDefault(e.getKey(), "")));
            return ok(out);
        });
        n.put("label/getAllLabelList", r -> ok(List.of(Map.of("id", "1", "name", "运动达人"), Map.of("id", "2", "name", "亲子家庭"))));
        n.put("club/joinClub", r -> {
            if (r.user == null) return needLogin();
            Club c = null;
            for (Club x : clubs) if (x.id.equals(r.get("clubId"))) c = x;
            if (c == null) return fail(10070, "群组不存在");
            if (!r.user.id.equals(r.get("appUserId"))) return fail(10071, "用户不符");
            if (r.get("joinRemark").trim().isEmpty()) return fail(10072, "请填写申请理由");
            if (c.members.containsKey(r.user.id)) return fail(10073, "您已加入该群组");
            c.members.put(r.user.id, r.get("joinRemark").trim());
            return ok("加入成功");
        });
        n.put("club/getClubMemberList", r -> {
            Club c = null;
            for (Club x : clubs) if (x.id.equals(r.get("clubId"))) c = x;
            if (c == null) return fail(10070, "群组不存在");
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, String> e : c.members.entrySet())
                for (User u : s.users.values())
                    if (u.id.equals(e.getKey()))
                        out.add(Map.of("nickName", u.nickname == null ? u.phone : u.nickname, "phone", u.phone, "joinRemark", e.getValue(),
                                "adminFlag", out.isEmpty(), "labelList", List.of()));
            return ok(Map.of("content", page(out, r.get("pageIndex"), r.get("pageSize")), "total", out.size()));
        });
        // The groups the user with the phone createBy asked to create, newest first, with their kind, cover and introduction.
        n.put("club/getMyCreatedClubList", r -> {
            if (r.user == null) return needLogin();
            User by = s.users.get(r.get("createBy"));
            List<Object> out = new ArrayList<>();
            for (NewClub c : newClubs) {
                if (by == null || !c.userId.equals(by.id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Integer.parseInt(c.id));
                m.put("clubName", c.form.get("clubName"));
                m.put("clubGroupId", Integer.parseInt(c.form.get("clubGroupId")));
                for (Club k : clubs) if (String.valueOf(k.groupName.hashCode()).equals(c.form.get("clubGroupId"))) m.put("clubGroupName", k.groupName);
                m.put("memberNum", 0);
                m.put("photoPath", "file/" + c.form.get("photoId") + "_1.jpg");
                m.put("remark", c.form.get("remark"));
                out.add(m);
            }
            return ok(Map.of("content", page(out, r.get("pageIndex"), r.get("pageSize")), "total", out.size()));
        });
        n.put("club/getActivityListByClubId", r -> {
            List<Object> out = new ArrayList<>();
            for (Activity a : activities) if (r.get("clubId").equals(a.clubId)) out.add(activityJson(a));
            return ok(Map.of("content", page(out, r.get("pageIndex"), r.get("pageSize")), "total", out.size()));
        });
    }

    // ---------------------------------------------------------------- neighbourhood news, videos, honours (NEW)

    /** {id, cmtyId, kind ("news" or "video"), title, author, photo (a path under the base, or "")} */
    public final List<String[]> newsItems = new ArrayList<>();
    /** {cmtyId, honour, owner} */
    public final List<String[]> honours = new ArrayList<>();

    /** kind "news" or "video". */
    public String addNews(String cmtyId, String kind, String title, String author) { return addNews(cmtyId, kind, title, author, ""); }

    /** photo: a path under the server's base (e.g. AppServer.PICTURE), or "" for none. */
    public String addNews(String cmtyId, String kind, String title, String author, String photo) {
        synchronized (s) {
            String id = String.valueOf(s.nextId++);
            newsItems.add(0, new String[]{id, cmtyId, kind, title, author, photo});
            return id;
        }
    }

    public void addHonour(String cmtyId, String honour, String owner) {
        synchronized (s) { honours.add(new String[]{cmtyId, honour, owner}); }
    }

    Object newsPage(Req r, String kind, String cmtyKey) {
        List<String[]> list = new ArrayList<>();
        for (String[] x : newsItems) if (x[2].equals(kind) && x[1].equals(r.get(cmtyKey))) list.add(x);
        List<Object> out = new ArrayList<>();
        for (String[] x : page(list, r.get("pageIndex"), r.get("pageSize"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", kind.equals("video") ? (Object) Integer.parseInt(x[0]) : x[0]);
            m.put("title", x[3]);
            m.put("createBy", x[4]);
            m.put("createTime", "2024-06-01 10:00:00");
            m.put("photoPath", photoUrl(x[5]));
            if (kind.equals("video")) m.put("videoPath", "video/" + x[0] + ".mp4");
            else { m.put("detailUrl", "newsTopic/detail"); m.put("likeCount", NewsRoutes.of(s).likeCount(x[0])); m.put("replyCount", NewsRoutes.of(s).replyCount(x[0])); m.put("status", 1); }
            out.add(m);
        }
        return ok(Map.of("content", out, "total", list.size()));
    }

    private void news() {
        Map<String, Function<Req, Object>> n = s.newRoutes;
        n.put("newsTopic/getNewsTopicList", r -> newsPage(r, "news", "deptId"));
        n.put("video/getVideoList", r -> newsPage(r, "video", "orgId"));
        n.put("honor/getHonorList", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] h : honours) if (h[0].equals(r.get("orgId"))) out.add(Map.of("honor", h[1], "owner", h[2]));
            return ok(out);
        });
    }

    // ---------------------------------------------------------------- community activities, OLD (property/*)
    // The same activities as the NEW list; status "5" is open for sign-up.

    Map<String, Object> oldActivityJson(Activity a, boolean detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("title", a.name);
        m.put("address", a.address);
        m.put("startdate", "2030-01-01 09:00");
        m.put("enddate", "2030-01-01 12:00");
        m.put("number", a.number != null ? a.number : String.valueOf(a.totalLimit));
        m.put("sum", String.valueOf(a.people()));
        m.put("checkstatus", textVal("5", "报名中"));
        m.put("category", textVal("1", "社区活动"));
        m.put("themeFile", new ArrayList<>());
        if (detail) {
            m.put("content", a.name + "，地点：" + a.address);
            m.put("entrydate", "2029-12-31 18:00");
            m.put("username", "物业服务中心");
            m.put("fileInfoList", new ArrayList<>());
            List<Object> users = new ArrayList<>();
            a.signUps.forEach((uid, x) -> users.add(Map.of("userid", uid, "nickname", nick(uid), "icon", "",
                    "apply_nu", Math.max(1, num(x[1]) + num(x[2])))));
            m.put("activityuserList", users);
            m.put("isNeedphone", true);
        }
        return m;
    }

    private void oldActivities() {
        Map<String, Function<Req, Object>> o = s.oldRoutes;
        o.put("property/getactivitylistforpage", r -> {
            List<Activity> list = new ArrayList<>();
            String type = r.get("queryType"); // none: all of the community; 0: made by the user; 1: joined by the user
            if (!type.isEmpty() && r.user == null) return needLogin();
            for (Activity a : activities)
                if (a.cmtyId.equals(r.get("orgid")) && (type.isEmpty() || type.equals("0") && r.user.id.equals(a.createdBy)
                        || type.equals("1") && a.signUps.containsKey(r.user.id))) list.add(a);
            List<Object> out = new ArrayList<>();
            for (Activity a : after(list, a -> a.id, r.get("lastid"), r.get("pageSize"))) out.add(oldActivityJson(a, false));
            return ok(out);
        });
        // Joins the user with number people (1 at least); the contact phone is needed.
        o.put("property/joinactivity", r -> {
            if (r.user == null) return needLogin();
            Activity a = activity(r.get("actid"));
            if (a == null) return fail(10030, "活动不存在");
            if (a.signUps.containsKey(r.user.id)) return fail(10031, "您已报名");
            if (!r.get("phone").matches("1\\d{10}")) return fail(10032, "联系电话格式不正确");
            int people = num(r.get("number"));
            if (people < 1) return fail(10033, "人数有误,请最少报名一人!");
            if (a.people() + people > a.totalLimit) return fail(10034, "名额不足");
            a.signUps.put(r.user.id, new String[]{r.get("phone"), String.valueOf(people), "0"});
            return ok(null);
        });
        o.put("property/cancleapplyed", r -> {
            if (r.user == null) return needLogin();
            Activity a = activity(r.get("actid"));
            if (a == null) return fail(10030, "活动不存在");
            return a.signUps.remove(r.user.id) != null ? ok(null) : fail(10035, "您未报名");
        });
        o.put("property/getactivitydetailsbyid", r -> {
            Activity a = activity(r.get("actid"));
            return a == null ? fail(10030, "活动不存在") : ok(List.of(oldActivityJson(a, true)));
        });
    }

    // ---------------------------------------------------------------- sharing spaces (NEW reserve/*)

    /** {id, cmtyId, name, remark, rules} */
    public final List<String[]> spaces = new ArrayList<>();

    public String addSpace(String cmtyId, String name, String remark, String rules) {
        synchronized (s) {
            String id = String.valueOf(s.nextId++);
            spaces.add(new String[]{id, cmtyId, name, remark, rules});
            return id;
        }
    }

    /** A bookable session of a space: "HH:mm" times, price "0" for free; chargeWay 1 per person, 2 per session. */
    public static class Session {
        public final int id;
        public final String spaceId, start, end, price;
        public final int chargeWay;
        Session(int id, String spaceId, String start, String end, String price, int chargeWay) {
            this.id = id; this.spaceId = spaceId; this.start = start; this.end = end; this.price = price; this.chargeWay = chargeWay;
        }
        boolean charged() { return new java.math.BigDecimal(price).signum() > 0; }
    }

    public final List<Session> sessions = new ArrayList<>();

    public Session addSession(String spaceId, String start, String end, String price, int chargeWay) {
        synchronized (s) {
            Session x = new Session(s.nextId++, spaceId, start, end, price, chargeWay);
            sessions.add(x);
            return x;
        }
    }

    List<Session> sessions(String spaceId) {
        List<Session> out = new ArrayList<>();
        for (Session x : sessions) if (x.spaceId.equals(spaceId)) out.add(x);
        return out;
    }

    /** 1 when any session of the space costs money. */
    int chargeFlag(String spaceId) {
        for (Session x : sessions(spaceId)) if (x.charged()) return 1;
        return 0;
    }

    private static Map<String, Object> ruleJson(Session x) {
        return Map.of("id", x.id, "reserveId", Integer.parseInt(x.spaceId), "startTime", x.start + ":00", "endTime", x.end + ":00",
                "price", x.price, "chargeWay", x.chargeWay);
    }

    public static class Booking {
        public final String spaceId, orderPhone, userName, userPhone, date;
        public final int num;
        public final Session session;
        /** The pay order of a charged session (null: free). */
        public String orderNo;
        /** 待支付 (a charged session until its payment is notified), 已预定, 已取消, 退款中. */
        public String state = "已预定";
        Booking(String spaceId, String orderPhone, String userName, String userPhone, String date, int num, Session session) {
            this.spaceId = spaceId; this.orderPhone = orderPhone; this.userName = userName; this.userPhone = userPhone;
            this.date = date; this.num = num; this.session = session;
        }
    }

    public final List<Booking> bookings = new ArrayList<>();

    /** The user's latest booking of the space that is neither cancelled nor refunded, or null. */
    public Booking booking(String spaceId, String orderPhone) {
        synchronized (s) {
            Booking found = null;
            for (Booking b : bookings)
                if (b.spaceId.equals(spaceId) && b.orderPhone.equals(orderPhone) && (b.state.equals("已预定") || b.state.equals("待支付"))) found = b;
            return found;
        }
    }

    private void spaces() {
        Map<String, Function<Req, Object>> n = s.newRoutes;
        // Books a session of the space for the caller; one booking per user and space, at most 10 people. A charged session
        // takes the amount the session's price gives (per person or per session) and makes a pay order; the booking holds
        // once the payment is notified (BillRoutes.paid).
        n.put("reserve/applyReserve", r -> {
            if (r.user == null) return needLogin();
            String[] sp = null;
            for (String[] x : spaces) if (x[0].equals(r.get("reserveId"))) sp = x;
            if (sp == null) return fail(10080, "场地不存在");
            Session session = null;
            for (Session x : sessions(sp[0])) if (String.valueOf(x.id).equals(r.get("reserveChargeId"))) session = x;
            if (session == null) return fail(10082, "场次不存在");
            if (!r.get("reserveDate").matches("\\d{4}-\\d{2}-\\d{2}")) return fail(10083, "请选择预约日期");
            int num;
            try { num = Integer.parseInt(r.get("reserveNum")); } catch (NumberFormatException e) { num = 0; }
            if (num < 1 || num > 10) return fail(10084, "人数不正确");
            Booking old = booking(sp[0], r.user.phone);
            if (old != null && old.state.equals("已预定")) return fail(10085, "您已预定");
            java.math.BigDecimal due = new java.math.BigDecimal(session.price);
            if (session.chargeWay == 1) due = due.multiply(java.math.BigDecimal.valueOf(num));
            Map<String, Object> m = new LinkedHashMap<>();
            Booking b = new Booking(sp[0], r.user.phone, r.get("userName"), r.get("userPhone"), r.get("reserveDate"), num, session);
            if (session.charged()) {
                if (r.get("payType").isEmpty()) return fail(10086, "请选择支付方式");
                try {
                    if (new java.math.BigDecimal(r.get("payMoney")).compareTo(due) != 0) return fail(10087, "金额有误，请刷新后重试");
                } catch (NumberFormatException e) {
                    return fail(10087, "金额有误，请刷新后重试");
                }
                Map<String, Object> order = BillRoutes.of(s).newOrder("reserve", null, List.of(), r.get("payType"), due.toPlainString());
                b.orderNo = (String) order.get("merOrderId");
                b.state = "待支付";
                synchronized (s) {
                    List<BillRoutes.Order> orders = BillRoutes.of(s).orders;
                    BillRoutes.Order o = orders.get(orders.size() - 1);
                    o.onPaid = () -> b.state = "已预定";
                    // the booking's pay record (reserve/getReservePayRecord): whose it is, the space and its session
                    o.userId = r.user.id; o.space = sp[2]; o.day = r.get("reserveDate");
                    o.timeStart = session.start + ":00"; o.timeEnd = session.end + ":00";
                }
                m.put("res", order);
                m.put("orderNo", b.orderNo);
                m.put("payMoney", due.doubleValue());
            }
            synchronized (s) {
                if (old != null) old.state = "已取消";   // an unpaid booking gives way to the new one
                bookings.add(b);
            }
            m.put("result", "success");
            m.put("reserveName", sp[2]);
            m.put("reserveDate", r.get("reserveDate"));
            m.put("reserveTimeStart", session.start + ":00");
            m.put("reserveTimeEnd", session.end + ":00");
            m.put("reserveNum", num);
            m.put("userName", r.get("userName"));
            m.put("userPhone", r.get("userPhone"));
            return ok(m);
        });
        // A free booking is cancelled; a paid one is refunded (refundReserve).
        n.put("reserve/cancelReserve", r -> endBooking(r, false));
        n.put("reserve/refundReserve", r -> endBooking(r, true));
        n.put("reserve/getAllReserveResList", r -> {
            List<String[]> list = new ArrayList<>();
            for (String[] x : spaces) if (x[1].equals(r.get("orgId"))) list.add(x);
            List<Object> out = new ArrayList<>();
            for (String[] x : page(list, r.get("pageIndex"), r.get("pageSize")))
                out.add(Map.of("id", x[0], "name", x[2], "remark", x[3], "photoPath", "", "chargeFlag", chargeFlag(x[0]), "reserveFlag", 1));
            return ok(Map.of("content", out, "total", list.size()));
        });
        n.put("reserve/getReserveDetail", r -> {
            for (String[] x : spaces)
                if (x[0].equals(r.get("reserveId"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", Integer.parseInt(x[0]));
                    m.put("name", x[2]);
                    m.put("remark", x[3]);
                    m.put("srcManageRule", x[4]);
                    m.put("orgId", Integer.parseInt(x[1]));
                    m.put("orgName", s.communities.get(x[1]).name);
                    m.put("chargeFlag", chargeFlag(x[0]));
                    m.put("reserveFlag", 1);
                    m.put("reserveLimit", 10);
                    m.put("status", 1);
                    m.put("servTimeWeekday", 1);
                    m.put("servTimeWeekend", 1);
                    m.put("servTimeHoliday", 1);
                    List<Object> rules = new ArrayList<>();
                    for (Session sn : sessions(x[0])) rules.add(ruleJson(sn));
                    m.put("chargeRuleList", rules);
                    Booking b = booking(x[0], r.user == null ? "" : r.user.phone);
                    boolean booked = b != null && b.state.equals("已预定");
                    m.put("orderStatus", booked ? 0 : 1);
                    if (booked) m.put("orderedVenue", x[2] + " " + b.date + " " + b.session.start + "-" + b.session.end);
                    return ok(m);
                }
            return fail(10080, "场地不存在");
        });
        // The asked month (yyyyMM, as the app sends it) day by day: Saturdays and Sundays are weekend days, the rest workdays.
        n.put("reserve/getReserveCalendar", r -> {
            List<Object> out = new ArrayList<>();
            try {
                java.time.YearMonth ym = java.time.YearMonth.parse(r.get("month"), java.time.format.DateTimeFormatter.ofPattern("yyyyMM"));
                for (int d = 1; d <= ym.lengthOfMonth(); d++) {
                    int weekend = ym.atDay(d).getDayOfWeek().getValue() >= 6 ? 1 : 0;
                    out.add(Map.of("date", ym.atDay(d).toString(), "holidayRecess", 0, "weekend", weekend, "workday", 1 - weekend));
                }
            } catch (RuntimeException e) {
                return fail(10081, "月份格式不正确");
            }
            return ok(out);
        });
    }

    /**
     * Ends the caller's booking of the space: a free one by cancelling, a paid one by refunding. The app asks for a refund
     * whenever the space has a charged session, so a refund asked for a free booking (no pay order) cancels it.
     */
    Object endBooking(Req r, boolean refund) {
        if (r.user == null) return needLogin();
        if (!r.user.phone.equals(r.get("userPhone"))) return fail(10071, "用户不符");
        Booking b = booking(r.get("reserveId"), r.user.phone);
        if (b == null || !b.state.equals("已预定")) return fail(10088, "没有可取消的预定");
        boolean paid = b.orderNo != null;
        if (!refund && paid) return fail(10089, "已支付的预定请申请退款");
        synchronized (s) { b.state = paid ? "退款中" : "已取消"; }
        return ok(paid ? "已申请退款" : "取消预定成功");
    }

    // ---------------------------------------------------------------- live broadcasts (NEW live/*)

    public static class Live {
        public final int id, type;
        public final String title, url;
        public int clicks;
        /** 1 not started, 2 broadcasting, 3 replay. */
        public int liveStatus = 1;
        Live(int id, int type, String title, String url) { this.id = id; this.type = type; this.title = title; this.url = url; }
    }

    public final List<Live> lives = new ArrayList<>();

    /** type 1: watched in the WeChat mini program (url is its page), 2: an H5 page at url. */
    public Live addLive(int type, String title, String url) {
        synchronized (s) {
            Live l = new Live(s.nextId++, type, title, url);
            lives.add(0, l);
            return l;
        }
    }

    Map<String, Object> liveJson(Live l) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("liveId", l.id);
        m.put("title", l.title);
        m.put("remark", "");
        m.put("url", l.url);
        m.put("photo", "");
        m.put("createName", "物业");
        m.put("startTime", "2030-01-01 19:00");
        m.put("endTime", "2030-01-01 21:00");
        m.put("clickNum", l.clicks);
        m.put("liveStatus", l.liveStatus);
        m.put("ispraise", false);
        m.put("liveType", Map.of("open", true, "text", l.type == 1 ? "小程序" : "H5", "val", l.type));
        m.put("top", Map.of("publish", true, "text", "置顶", "val", 1));
        return m;
    }

    private void lives() {
        Map<String, Function<Req, Object>> n = s.newRoutes;
        n.put("live/getLiveList", r -> {
            List<Live> list = new ArrayList<>();
            for (Live l : lives) if (String.valueOf(l.type).equals(r.get("liveType"))) list.add(l);
            List<Object> out = new ArrayList<>();
            for (Live l : page(list, r.get("pageIndex"), r.get("pageSize"))) out.add(liveJson(l));
            return ok(Map.of("content", out, "total", list.size()));
        });
        // The home page's live card: the latest broadcasts of every kind.
        n.put("icon/getLiveList", r -> {
            List<Object> out = new ArrayList<>();
            for (Live l : lives) {
                Map<String, Object> m = liveJson(l);
                m.put("publishTime", m.get("startTime"));
                m.put("status", Map.of("publish", true, "text", "已发布", "val", 1));
                out.add(m);
            }
            return ok(Map.of("content", out));
        });
        n.put("live/liveInfo", r -> {
            for (Live l : lives) if (String.valueOf(l.id).equals(r.get("liveId"))) { l.clicks++; return ok(liveJson(l)); }
            return fail(10090, "直播不存在");
        });
    }

    // ---------------------------------------------------------------- uploads and created groups (NEW file/*, club/addClub)

    /** upload id -> size in bytes of the multipart body that carried it */
    public final Map<String, Integer> uploads = new LinkedHashMap<>();

    /** A group a user asked to create (waits for the property's approval, so it is not listed yet). */
    public static class NewClub {
        public final String id, userId;
        public final Map<String, String> form;
        NewClub(String id, String userId, Map<String, String> form) { this.id = id; this.userId = userId; this.form = form; }
    }

    public final List<NewClub> newClubs = new ArrayList<>();

    Object upload(Req r) {
        if (r.user == null) return needLogin();
        if (r.body == null || r.body.length == 0 || !new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1).contains("name=\"file\""))
            return fail(10100, "请选择文件");
        String id = String.valueOf(s.nextId++);
        uploads.put(id, r.body.length);
        return ok(List.of(Map.of("id", id, "thumb_1", "file/" + id + "_1.jpg", "thumb_2", "file/" + id + "_2.jpg")));
    }

    private void creating() {
        Map<String, Function<Req, Object>> n = s.newRoutes;
        n.put("file/uploadthumb", this::upload);
        // The kinds of the clubs the server knows (the ids getAllClubTree gives them).
        n.put("club/getClubItems", r -> {
            Set<String> kinds = new LinkedHashSet<>();
            for (Club c : clubs) kinds.add(c.groupName);
            List<Object> out = new ArrayList<>();
            for (String k : kinds) out.add(Map.of("id", String.valueOf(k.hashCode()), "clubName", k));
            return ok(out);
        });
        n.put("club/addClub", r -> {
            if (r.user == null) return needLogin();
            if (s.communities.get(r.get("orgId")) == null) return fail(10006, "小区不存在");
            boolean kind = false;
            for (Club c : clubs) kind |= String.valueOf(c.groupName.hashCode()).equals(r.get("clubGroupId"));
            if (!kind) return fail(10074, "社团组织不存在");
            if (!uploads.containsKey(r.get("photoId"))) return fail(10075, "请上传社团主图");
            for (String k : new String[]{"clubName", "adminName", "remark"})
                if (r.get(k).trim().isEmpty()) return fail(10076, "请完善社团信息");
            if (!r.get("adminPhone").matches("1\\d{10}")) return fail(10077, "主理人手机号格式不正确");
            newClubs.add(0, new NewClub(String.valueOf(s.nextId++), r.user.id, new HashMap<>(r.p)));
            return ok("创建社团成功，请等待审核");
        });
        // The clubs the user belongs to may start activities.
        n.put("club/getClubOptionList", r -> {
            if (r.user == null) return needLogin();
            List<Object> out = new ArrayList<>();
            for (Club c : clubs) if (c.members.containsKey(r.user.id)) out.add(Map.of("id", c.id, "name", c.name));
            return ok(out);
        });
        // One activity per chosen community ("[1,2]"); times are "yyyy-MM-dd HH:mm:ss".
        n.put("activities/add", r -> {
            if (r.user == null) return needLogin();
            Club club = null;
            for (Club c : clubs) if (c.id.equals(r.get("clubId")) && c.members.containsKey(r.user.id)) club = c;
            if (club == null) return fail(10078, "请选择发起社团");
            if (!r.get("photoId").isEmpty() && !uploads.containsKey(r.get("photoId"))) return fail(10075, "图片不存在");
            if (r.get("name").trim().isEmpty() || r.get("activityAddress").trim().isEmpty()) return fail(10079, "请完善活动信息");
            String start = r.get("activityStartTime"), end = r.get("activityEndTime"), deadline = r.get("signDeadline");
            if (start.length() != 19 || end.length() != 19 || deadline.length() != 19 || start.compareTo(end) >= 0 || deadline.compareTo(end) > 0)
                return fail(10080, "活动时间有误");
            List<String> cmtys = new ArrayList<>();
            for (String id : r.get("deptId").replaceAll("[\\[\\]]", "").split(",")) if (!id.trim().isEmpty()) cmtys.add(id.trim());
            if (cmtys.isEmpty()) return fail(10081, "请选择可参与小区");
            for (String id : cmtys) if (s.communities.get(id) == null) return fail(10006, "小区不存在");
            int limit = "1".equals(r.get("totalLimitFlag")) ? num(r.get("totalLimit")) : 9999;
            for (String id : cmtys) addActivity(id, r.get("name").trim(), r.get("activityAddress").trim(), limit).clubId = club.id;
            return ok("发布成功");
        });
        // News for each chosen community ("[1,2]"), published at "yyyy-MM-dd HH:00:00".
        n.put("newsTopic/add", r -> {
            if (r.user == null) return needLogin();
            if (r.get("title").trim().isEmpty()) return fail(10082, "请输入标题");
            if (!uploads.containsKey(r.get("photoId"))) return fail(10075, "请选择封面图");
            if (!r.get("publishTime").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:00:00")) return fail(10083, "发布时间有误");
            if (r.get("content").trim().length() < 10) return fail(10084, "请正确填写资讯内容");
            List<String> cmtys = new ArrayList<>();
            for (String id : r.get("deptId").replaceAll("[\\[\\]]", "").split(",")) if (!id.trim().isEmpty()) cmtys.add(id.trim());
            if (cmtys.isEmpty()) return fail(10081, "请选择小区");
            for (String id : cmtys) if (s.communities.get(id) == null) return fail(10006, "小区不存在");
            for (String id : cmtys) addNews(id, "news", r.get("title").trim(), r.user.nickname);
            return ok("发布成功");
        });
    }
}
