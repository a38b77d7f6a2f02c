// Stand-in for Umeng analytics (com.umeng.analytics), which uploads to Umeng's servers: only the
// members this project calls. Events are neither sent nor recorded.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
    }
}
