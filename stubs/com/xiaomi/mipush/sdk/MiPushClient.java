// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: only the
// members this project calls. Xiaomi's push service is not on this device, so no id is ever given.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    /** Null: registration never completes without Xiaomi's service. */
    public static String getRegId(Context context) {
        return null;
    }

    public static void unregisterPush(Context context) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }
}
