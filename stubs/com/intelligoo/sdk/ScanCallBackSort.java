// Stand-in for the Intelligoo door SDK (com.intelligoo.sdk): only the members this project calls.
package com.intelligoo.sdk;

import java.util.ArrayList;
import java.util.Map;

/** Receives a scan's devices: each at once, then all as one-entry maps {sn: rssi}, strongest first. */
public abstract class ScanCallBackSort {

    public abstract void onScanResult(ArrayList<Map<String, Integer>> devices);

    public abstract void onScanResultAtOnce(String sn, int rssi);
}
