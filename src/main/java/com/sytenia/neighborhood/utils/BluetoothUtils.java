/*
 * Reports whether the device supports Bluetooth Low Energy, which needs both the system feature
 * and a default adapter, and whether that adapter exists and is switched on.
 */
package com.sytenia.neighborhood.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;

public class BluetoothUtils {

    public static boolean isBleSupported() {
        return Utils.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && BluetoothAdapter.getDefaultAdapter() != null;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
