// Stand-in for the Intelligoo door SDK (com.intelligoo.sdk), a vendor jar no registry serves: only
// the members this project calls. There is no radio here: the locks "in range" are a small
// in-memory list that a test fills with addDevice(sn, rssi). A scan finds those locks; opening a
// lock in the list succeeds (0), any other lock times out (error 48). Callbacks come on the main
// thread, as from the SDK.
package com.intelligoo.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class LibDevModel {
    private static final int ERROR_TIMEOUT = 48;
    private static final long OPEN_DELAY_MS = 300;
    private static final Map<String, Integer> nearby = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final Handler main = new Handler(Looper.getMainLooper());

    public String devSn;
    public String devMac;
    public String eKey;
    public int devType;
    public int privilege;
    public int openType;
    public int verified;
    public int useCount;
    public String startDate;
    public String endDate;

    /** For tests: put a simulated lock with this serial number in range, at this signal strength (dBm). */
    public static void addDevice(String sn, int rssi) {
        nearby.put(sn, rssi);
    }

    /** For tests: no lock in range any more. */
    public static void clearDevices() {
        nearby.clear();
    }

    /** Scans for scanTime ms; returns 0 when the scan started. */
    public static int scanDeviceSort(Context context, boolean isScanAll, int scanTime, ScanCallBackSort callback) {
        final ArrayList<Map.Entry<String, Integer>> found;
        synchronized (nearby) {
            found = new ArrayList<>(nearby.entrySet());
        }
        for (Map.Entry<String, Integer> e : found) {
            main.post(() -> callback.onScanResultAtOnce(e.getKey(), e.getValue()));
        }
        main.postDelayed(() -> {
            found.sort((a, b) -> Integer.compare(Math.abs(a.getValue()), Math.abs(b.getValue())));
            ArrayList<Map<String, Integer>> sorted = new ArrayList<>();
            for (Map.Entry<String, Integer> e : found) {
                sorted.add(Collections.singletonMap(e.getKey(), e.getValue()));
            }
            callback.onScanResult(sorted);
        }, scanTime);
        return 0;
    }

    /** Sends the open command; returns 0 when it was sent, the result follows on the callback. */
    public static int openDoor(Context context, LibDevModel model, LibInterface.ManagerCallback callback) {
        final boolean inRange = model.devSn != null && nearby.containsKey(model.devSn);
        main.postDelayed(() -> callback.setResult(inRange ? 0 : ERROR_TIMEOUT, new Bundle()), OPEN_DELAY_MS);
        return 0;
    }
}
