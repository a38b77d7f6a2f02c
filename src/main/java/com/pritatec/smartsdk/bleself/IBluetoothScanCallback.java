package com.pritatec.smartsdk.bleself;

import com.mt.sdk.ble.MTBLEDevice;

/**
 * Discovery results: each lock seen (name containing "BLE_OPEN"), a failure, or the end of the scan.
 */
public interface IBluetoothScanCallback<T> {

    void onScan(MTBLEDevice device);

    void onScanFail(int code, String msg);

    void onScanOver();
}
