/*
 * Records whether a Bluetooth LE advertising start worked by setting the owning
 * OpenDoorBluetoothService's advertising flag, true on success and false on failure, and logs the
 * result under the service's log tag.
 */
package com.jalnelix.sdk.core;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.util.Log;

class BluetoothAdvertiseCallbackImpl extends AdvertiseCallback {

    final OpenDoorBluetoothService service;

    BluetoothAdvertiseCallbackImpl(OpenDoorBluetoothService service) {
        this.service = service;
    }

    @Override
    public void onStartFailure(int errorCode) {
        Log.e("DoorBluetoothService", "启动蓝牙广播失败" + errorCode);
        service.advertising = false;
    }

    @Override
    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        Log.i("DoorBluetoothService", "广播成功");
        service.advertising = true;
    }
}
