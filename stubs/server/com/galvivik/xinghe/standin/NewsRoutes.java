// Stand-in for the app server's news detail and "about me" part (test side only): a news item's detail, likes,
// favourites and comments (OLD neighbor/getNews* flags), and the replies I wrote or received on the forum
// (neighbor/getmyreplylistforpage, getmyrelatelistforpage, delmyreply) and on news. It uses the posts and news
// that CommunityRoutes keeps; data in memory, per server; every answer is computed from the request.
package com.galvivik.xinghe.standin;

import com.galvivik.xinghe.standin.AppServer.Req;
import com.galvivik.xinghe.standin.AppServer.User;
import com.galvivik.xinghe.standin.CommunityRoutes.Post;
import com.galvivik.xinghe.standin.CommunityRoutes.Reply;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;

import static com.galvivik.xinghe.standin.AppServer.*;

public class NewsRoutes {

    private static final Map<AppServer, NewsRoutes> BY_SERVER = new WeakHashMap<>();

    /** The news and reply data of this server (test API). */
    public static synchronized NewsRoutes of(AppServer s) { return BY_SERVER.get(s); }

    static void register(AppServer s) {
        NewsRoutes n = new NewsRoutes(s);
        synchronized (NewsRoutes.class) { BY_SERVER.put(s, n); }
        n.replies();
        n.news();
    }

    final AppServer s;
    final CommunityRoutes c;

    NewsRoutes(AppServer s) { this.s = s; this.c = CommunityRoutes.of(s); }

    /** A comment on a news item; replyId is the comment it answers (empty: a top-level comment). */
    public static class Comment {
        public final String id, topicId, userPhone, content, replyId, replyUserPhone;
        public final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Comment(String id, String topicId, String userPhone, String content, String replyId, String replyUserPhone) {
            this.id = id; this.topicId = topicId; this.userPhone = userPhone; this.content = content;
            this.replyId = replyId; this.replyUserPhone = replyUserPhone;
        }
    }

    /** topic id -> ids of the users who like / keep it */
    public final Map<String, Set<String>> likes = new HashMap<>(), favourites = new HashMap<>();
    public final List<Comment> comments = new ArrayList<>();

    /** A top-level reply by the user with this phone on the post (as the post's detail screen adds one). */
    public Reply addReply(Post p, String phone, String content) {
        synchronized (s) {
            Reply r = new Reply(String.valueOf(s.nextId++), s.users.get(phone).id, content);
            p.replies.add(r);
            return r;
        }
    }

    // ---------------------------------------------------------------- forum replies I wrote or received

    Map<String, Object> myReplyJson(Post p, String id, String userId, String content, long time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("neiid", p.id);
        m.put("nickname", c.nick(userId));
        m.put("headimgurl", "");
        m.put("content", content);
        m.put("createtime", String.valueOf(time));
        m.put("neiContent", p.content);
        return m;
    }

    private void replies() {
        Map<String, Function<Req, Object>> o = s.oldRoutes;
        o.put("neighbor/getmyreplylistforpage", r -> {
            if (r.user == null) return needLogin();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Post p : c.posts)
                for (Reply x : p.replies) if (x.userId.equals(r.user.id)) all.add(myReplyJson(p, x.id, x.userId, x.content, x.time));
            return ok(CommunityRoutes.after(all, m -> (String) m.get("id"), r.get("lastid"), r.get("pageSize")));
        });
        // Others' replies on my posts, and answers addressed to me under any reply.
        o.put("neighbor/getmyrelatelistforpage", r -> {
            if (r.user == null) return needLogin();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Post p : c.posts)
                for (Reply x : p.replies) {
                    if (p.userId.equals(r.user.id) && !x.userId.equals(r.user.id))
                        all.add(myReplyJson(p, x.id, x.userId, x.content, x.time));
                    for (int i = 0; i < x.children.size(); i++) {
                        String[] k = x.children.get(i);
                        if (r.user.id.equals(k[1]) && !r.user.id.equals(k[0]))
                            all.add(myReplyJson(p, x.id + "_" + i, k[0], k[2], x.time));
                    }
                }
            return ok(CommunityRoutes.after(all, m -> (String) m.get("id"), r.get("lastid"), r.get("pageSize")));
        });
        // Deleting my reply deletes the answers under it too.
        o.put("neighbor/delmyreply", r -> {
            if (r.user == null) return needLogin();
            for (Post p : c.posts)
                for (Reply x : p.replies)
                    if (x.id.equals(r.get("repid"))) {
                        if (!x.userId.equals(r.user.id)) return fail(10026, "只能删除自己的回复");
                        p.replies.remove(x);
                        return ok(null);
                    }
            return fail(10022, "评论不存在");
        });
    }

    // ---------------------------------------------------------------- news detail, likes, favourites, comments

    String[] newsItem(String id) {
        for (String[] x : c.newsItems) if (x[0].equals(id) && x[2].equals("news")) return x;
        return null;
    }

    Set<String> set(Map<String, Set<String>> m, String topicId) { return m.computeIfAbsent(topicId, k -> new LinkedHashSet<>()); }

    int likeCount(String topicId) { return set(likes, topicId).size(); }

    int replyCount(String topicId) {
        int n = 0;
        for (Comment x : comments) if (x.topicId.equals(topicId)) n++;
        return n;
    }

    Map<String, Object> commentJson(Comment x) {
        User u = s.users.get(x.userPhone);
        User to = s.users.get(x.replyUserPhone);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", x.id);
        m.put("avatar", "");
        m.put("commentContent", x.content);
        m.put("commentTime", x.time);
        m.put("commentUserName", u == null ? x.userPhone : u.nickname);
        m.put("commentUserPhone", x.userPhone);
        m.put("replyId", x.replyId);
        if (to != null) { m.put("replyUserName", to.nickname); m.put("replyUserPhone", to.phone); }
        m.put("commentPhotoList", new ArrayList<>());
        m.put("stickers", new ArrayList<>());
        return m;
    }

    /** A comment as the "about me" news lists show it: with its news item's title and detail page. */
    Map<String, Object> aboutJson(Comment x) {
        Map<String, Object> m = commentJson(x);
        String[] n = newsItem(x.topicId);
        m.put("newsTopicId", x.topicId);
        m.put("title", n == null ? "" : n[3]);
        m.put("detailUrl", "newsTopic/detail");
        m.put("photoPath", "");
        return m;
    }

    Object aboutPage(Req r, boolean mine) {
        if (r.user == null) return needLogin();
        List<Comment> list = new ArrayList<>();
        for (Comment x : comments)
            if (mine ? x.userPhone.equals(r.user.phone) : r.user.phone.equals(x.replyUserPhone) && !x.userPhone.equals(r.user.phone)) list.add(x);
        List<Object> out = new ArrayList<>();
        for (Comment x : CommunityRoutes.page(list, r.get("pageIndex"), r.get("pageSize"))) out.add(aboutJson(x));
        return ok(Map.of("content", out, "total", list.size()));
    }

    /** status "1" adds the user to the set, "0" takes them out. */
    Object toggle(Req r, Map<String, Set<String>> which) {
        if (r.user == null) return needLogin();
        if (newsItem(r.get("newsTopicId")) == null) return fail(10040, "资讯不存在");
        Set<String> set = set(which, r.get("newsTopicId"));
        if ("1".equals(r.get("status"))) set.add(r.user.id);
        else if ("0".equals(r.get("status"))) set.remove(r.user.id);
        else return fail(10041, "参数错误");
        return ok(null);
    }

    private void news() {
        Map<String, Function<Req, Object>> o = s.oldRoutes;
        // isLike / isFavourite: 1 when the caller likes / keeps it.
        o.put("neighbor/getNewsTopicDetail", r -> {
            String[] n = newsItem(r.get("topicId"));
            if (n == null) return fail(10040, "资讯不存在");
            String me = r.user == null ? "" : r.user.id;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(n[0]));
            m.put("title", n[3]);
            m.put("userName", n[4]);
            m.put("content", n[3]);
            m.put("createTime", "2024-06-01 10:00:00");
            m.put("publishTime", "2024-06-01 10:00:00");
            m.put("status", 1);
            m.put("likeCount", String.valueOf(likeCount(n[0])));
            m.put("isLike", set(likes, n[0]).contains(me) ? 1 : 0);
            m.put("favouriteCount", String.valueOf(set(favourites, n[0]).size()));
            m.put("isFavourite", set(favourites, n[0]).contains(me) ? 1 : 0);
            m.put("replyCount", replyCount(n[0]));
            return ok(m);
        });
        o.put("neighbor/getNewsTopicUpdateLike", r -> toggle(r, likes));
        o.put("neighbor/getNewsTopicUpdateFavourite", r -> toggle(r, favourites));
        // Top-level comments, each with the answers under it.
        o.put("neighbor/getNewsTopicComment", r -> {
            if (newsItem(r.get("topicId")) == null) return fail(10040, "资讯不存在");
            List<Object> out = new ArrayList<>();
            for (Comment x : comments)
                if (x.topicId.equals(r.get("topicId")) && x.replyId.isEmpty()) {
                    Map<String, Object> m = commentJson(x);
                    List<Object> kids = new ArrayList<>();
                    for (Comment k : comments) if (k.replyId.equals(x.id)) kids.add(commentJson(k));
                    m.put("ChildrenList", kids);
                    out.add(m);
                }
            return ok(out);
        });
        o.put("neighbor/getNewsAddTopicComment", r -> {
            if (r.user == null) return needLogin();
            if (newsItem(r.get("newsTopicId")) == null) return fail(10040, "资讯不存在");
            String photos = r.get("commentPhotoLIst").replaceAll("[\\[\\]]", "").trim();
            if (r.get("commentContent").trim().isEmpty() && photos.isEmpty()) return fail(10042, "评论内容不能为空");
            if (r.get("commentContent").length() > 1000) return fail(10043, "评论内容不能超过1000字");
            String replyId = r.get("replyId");
            if (!replyId.isEmpty() && comments.stream().noneMatch(x -> x.id.equals(replyId))) return fail(10044, "评论不存在");
            comments.add(new Comment(String.valueOf(s.nextId++), r.get("newsTopicId"), r.user.phone, r.get("commentContent"),
                    replyId, r.get("replyUserPhone")));
            return ok(null);
        });
        o.put("neighbor/getNewsMyReplyList", r -> aboutPage(r, true));
        o.put("neighbor/getNewsReplyMyList", r -> aboutPage(r, false));
        // Deleting my comment deletes the answers under it too.
        o.put("neighbor/getNewsDeleteMyComment", r -> {
            if (r.user == null) return needLogin();
            for (Comment x : comments)
                if (x.id.equals(r.get("id"))) {
                    if (!x.userPhone.equals(r.user.phone)) return fail(10026, "只能删除自己的评论");
                    comments.removeIf(k -> k == x || k.replyId.equals(x.id));
                    return ok(null);
                }
            return fail(10022, "评论不存在");
        });
    }
}
