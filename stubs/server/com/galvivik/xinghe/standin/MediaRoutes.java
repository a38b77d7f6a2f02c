// Stand-in for the app server's video publishing (test side only): the activities a video may belong to,
// the video upload and the new video (NEW activities/getActivityOptions, file/uploadVideo, video/add).
// Data in memory, per server; covers come from CommunityRoutes' file/uploadthumb.
package com.galvivik.xinghe.standin;

import com.galvivik.xinghe.standin.AppServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.*;

import static com.galvivik.xinghe.standin.AppServer.*;

public class MediaRoutes {

    private static final Map<AppServer, MediaRoutes> BY_SERVER = new WeakHashMap<>();

    /** The video data of this server (test API). */
    public static synchronized MediaRoutes of(AppServer s) { return BY_SERVER.get(s); }

    public static class Video {
        public final String id, title, photoId, videoId, activityId, status;
        Video(String id, Req r) {
            this.id = id; title = r.get("title").trim(); photoId = r.get("photoId"); videoId = r.get("videoId");
            activityId = r.get("activityId"); status = r.get("status");
        }
    }

    /** Uploaded video files: id -> bytes of the request. */
    public final Map<String, Integer> videoFiles = new LinkedHashMap<>();
    public final List<Video> videos = new ArrayList<>();

    static void register(AppServer s) {
        MediaRoutes m = new MediaRoutes();
        synchronized (MediaRoutes.class) { BY_SERVER.put(s, m); }
        CommunityRoutes c = CommunityRoutes.of(s);
        // The activities of the user's community.
        s.newRoutes.put("activities/getActivityOptions", r -> {
            if (r.user == null) return needLogin();
            List<Object> out = new ArrayList<>();
            for (CommunityRoutes.Activity a : c.activities)
                if (a.cmtyId.equals(r.user.defaultCmty)) out.add(Map.of("id", a.id, "name", a.name));
            return ok(out);
        });
        s.newRoutes.put("file/uploadVideo", r -> {
            if (r.user == null) return needLogin();
            String body = r.body == null ? "" : new String(r.body, StandardCharsets.ISO_8859_1);
            if (!body.contains("name=\"file\"") || !body.contains("Content-Type: video/")) return fail(10100, "请选择视频文件");
            String id = String.valueOf(s.nextId++);
            m.videoFiles.put(id, r.body.length);
            return ok(List.of(Map.of("id", id)));
        });
        // The video joins its activity's community (shown by video/getVideoList).
        s.newRoutes.put("video/add", r -> {
            if (r.user == null) return needLogin();
            if (r.get("title").trim().isEmpty()) return fail(10082, "请输入标题");
            if (!c.uploads.containsKey(r.get("photoId"))) return fail(10075, "请选择封面图");
            if (!m.videoFiles.containsKey(r.get("videoId"))) return fail(10085, "请选择视频");
            CommunityRoutes.Activity a = c.activity(r.get("activityId"));
            if (a == null) return fail(10030, "活动不存在");
            m.videos.add(0, new Video(c.addNews(a.cmtyId, "video", r.get("title").trim(), r.user.nickname), r));
            return ok("发布成功");
        });
    }
}
