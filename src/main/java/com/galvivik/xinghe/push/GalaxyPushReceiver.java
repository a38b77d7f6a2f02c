/*
 * Process-wide singleton that relays push message strings to a single registered callback and logs
 * each message. When no callback is set it logs that instead. A later setPushCallback replaces the
 * earlier one, and null clears it.
 */
package com.galvivik.xinghe.push;

import android.util.Log;

public class GalaxyPushReceiver {
    private PushCallback pushCallback = null;

    // 单例持有者
    private static class GalaxyPushReceiverHolder {
        /**
         * Created on the first getInstance call, because the holder class is only initialised
         * then; JVM class initialisation makes that creation thread-safe.
         */
        private static final GalaxyPushReceiver instance = new GalaxyPushReceiver();
    }

    public static GalaxyPushReceiver getInstance() {
        return GalaxyPushReceiverHolder.instance;
    }

    public interface PushCallback {
        void onReceivePush(String msg);
    }

    public void setPushCallback(PushCallback pushCallback) {
        this.pushCallback = pushCallback;
    }

    public void onPush(String msg) {
        Log.i("xpush", "On receive umeng push message , and content = " + msg);
        if (pushCallback != null) {
            pushCallback.onReceivePush(msg);
        } else {
            Log.i("xpush", "Not register listener...");
        }
    }
}
