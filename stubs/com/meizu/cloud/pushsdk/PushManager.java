// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves: only the
// member this project calls. Meizu's push service is not on this device, so nothing registers.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }
}
