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
    final List<String[]> topics = new ArrayList<>(); // id, name, description

    /** A post by the user with this phone in their default community; type 5 forum, 3 marketplace. */
    public Post addPost(String phone, int type, String content) {
        synchronized (s) {
            User u = s.users.get(phone);
            Post p = new Post(String.valueOf(s.nextId++), u.defaultCmty, u.id, type, content, 0);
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
        o.put("neighbor/getTopicBanner", r -> ok(new ArrayList<>()));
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
}
