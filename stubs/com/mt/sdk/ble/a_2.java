// Stand-in for the MT BLE SDK (com.mt.sdk.ble, an obfuscated vendor jar no registry serves; a_2,
// e, c and the one-letter methods are the jar's own names): only the members this project calls.
// There is no radio here: the locks "in range" are a small in-memory list that a test fills with
// addDevice(mac, name, rssi). A scan reports those locks on the main thread, then ends.
package com.mt.sdk.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mt.sdk.ble.model.b;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    private static final long SCAN_MS = 2000;
    private static final Map<String, MTBLEDevice> nearby = new ConcurrentHashMap<>();
    private static a_2 instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean enabled = true;
    private Runnable pendingScanEnd;

    /** Scan modes. */
    public enum e { FAST }

    /** Scan callback. */
    public interface c {
        void onScan(MTBLEDevice device);

        void onScanFail(int errorCode, String message);

        void onScanOver(b result);
    }

    /** For tests: put a simulated lock in range (mac like "AA:BB:CC:DD:EE:FF", rssi in dBm). */
    public static void addDevice(String mac, String name, int rssi) {
        nearby.put(mac.toUpperCase(), new MTBLEDevice(mac.toUpperCase(), name, rssi));
    }

    /** For tests: no lock in range any more. */
    public static void clearDevices() {
        nearby.clear();
    }

    /** The lock with this MAC if it is in range, else null (for the lock commands sent to it). */
    public static MTBLEDevice findDevice(String mac) {
        return mac == null ? null : nearby.get(mac.toUpperCase());
    }

    /** The SDK's Bluetooth helper. */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Whether Bluetooth is on. */
    public boolean d() {
        return enabled;
    }

    /** Turns Bluetooth on or off. */
    public void a(boolean enable) {
        enabled = enable;
    }

    /** Starts a scan (macs: only these addresses, or null for all); scanModel, scanPeriod and scanRiod tune the radio. */
    public void a(e mode, String[] macs, c callback, int scanModel, int scanPeriod, int scanRiod) {
        f();
        if (!enabled) {
            main.post(() -> callback.onScanFail(-1, "bluetooth is off"));
            return;
        }
        for (MTBLEDevice device : nearby.values()) {
            if (macs == null || Arrays.asList(macs).contains(device.getDevice().getAddress())) {
                main.post(() -> callback.onScan(device));
            }
        }
        pendingScanEnd = () -> {
            pendingScanEnd = null;
            callback.onScanOver(new b());
        };
        main.postDelayed(pendingScanEnd, SCAN_MS);
    }

    /** Stops the running scan. */
    public void f() {
        if (pendingScanEnd != null) {
            main.removeCallbacks(pendingScanEnd);
            pendingScanEnd = null;
        }
    }
}
