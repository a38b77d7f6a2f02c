// Stand-in for the AnJuBao door SDK (com.ajb.opendoor), a vendor jar no registry serves: only the
// members this project calls. There is no radio here: the locks "in range" are a small in-memory
// list of their open keys that a test fills with addDevice(key). unLock with a key of a lock in
// range answers 1 (opened); with locks in range but no matching key 8 (wrong key); with no lock in
// range 5 (no lock found). The result comes on the main thread.
package com.ajb.opendoor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class UnlockHelper {
    private static final long UNLOCK_DELAY_MS = 300;
    private static final Set<String> nearby = new CopyOnWriteArraySet<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private UnLockCallBack listener;
    private boolean initialized;
    private boolean scanning;

    public UnlockHelper(Activity activity) {
    }

    /** For tests: put a simulated lock that opens with this key in range. */
    public static void addDevice(String key) {
        nearby.add(key);
    }

    /** For tests: no lock in range any more. */
    public static void clearDevices() {
        nearby.clear();
    }

    public void setOnUnlockListener(UnLockCallBack listener) {
        this.listener = listener;
    }

    public void init() {
        initialized = true;
    }

    public void startBleScan() {
        scanning = initialized;
    }

    public void unLock(String[] keys) {
        int code;
        if (!scanning || nearby.isEmpty()) {
            code = 5;
        } else {
            code = 8;
            for (String key : keys) {
                if (key != null && nearby.contains(key)) {
                    code = 1;
                    break;
                }
            }
        }
        final int result = code;
        main.postDelayed(() -> {
            if (listener != null) {
                listener.onUnlockResult(result);
            }
        }, UNLOCK_DELAY_MS);
    }
}
