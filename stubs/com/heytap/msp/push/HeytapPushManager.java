// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.msp.push), which no registry serves: only the
// members this project calls. OPPO's push service is not on this device and no network is used,
// so push is reported as unsupported.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onError(-1, "push service not available", context.getPackageName(), null);
    }

    public static void unRegister() {
    }
}
