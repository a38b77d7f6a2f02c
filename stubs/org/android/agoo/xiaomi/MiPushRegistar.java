// Stand-in for Umeng's xiaomi push channel (org.android.agoo.xiaomi), which no registry serves: only the
// member this project calls. The phone maker's push service is not reachable here, so there is
// no channel to open.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
