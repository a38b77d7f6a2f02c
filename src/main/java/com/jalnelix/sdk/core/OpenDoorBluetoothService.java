/*
 * Runs the BLE door-open advertisement as a started service: every start command first stops any
 * running advertisement, then either starts a new one from the intent extras or stops the service.
 * The advertiser and its callback are kept in fields so stopAdvertising, called from
 * onStartCommand and onDestroy, can end it.
 */
package com.jalnelix.sdk.core;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Intent;
import android.os.IBinder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Opens a door over BLE by advertising the user (nation code + phone) and the room's department
 * id, which the door station near by reads. Intent extra intent_key_action 1 starts advertising,
 * 0 stops it and the service.
 */
public class OpenDoorBluetoothService extends Service {

    /**
     * Manufacturer id the advertisement is sent under.
     */
    static final int MANUFACTURER_ID = 0xFFFF;

    /**
     * True between a successful start of the advertisement and its stop.
     */
    volatile boolean advertising;

    private BluetoothLeAdvertiser advertiser;
    private BluetoothAdvertiseCallbackImpl advertiseCallback;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent counts as action 0 and so stops the service.
        int action = intent == null ? 0 : intent.getIntExtra("intent_key_action", 0);
        // Stopping first keeps a repeated start from leaving the earlier advertisement running
        // beside the new one.
        stopAdvertising();
        if (action == 1) {
            startAdvertising(intent.getStringExtra("intent_key_nationcode"),
                    intent.getStringExtra("intent_key_phone"), intent.getIntExtra("intent_key_depid", 0));
        } else {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void startAdvertising(String nationCode, String phone, int depId) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        advertiser = adapter == null ? null : adapter.getBluetoothLeAdvertiser();
        // Without an adapter or BLE advertising support the service ends with nothing advertised.
        if (advertiser == null) {
            stopSelf();
            return;
        }
        byte[] user = ((nationCode == null ? "" : nationCode) + (phone == null ? "" : phone)).getBytes(StandardCharsets.US_ASCII);
        // Four big-endian bytes of depId, then the ASCII user bytes: depId 7, nation code 86 and
        // phone 123 give 00 00 00 07 followed by the 5 bytes of 86123, 9 in all.
        byte[] payload = ByteBuffer.allocate(4 + user.length).putInt(depId).put(user).array();
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(false)
                .build();
        AdvertiseData data = new AdvertiseData.Builder()
                .addManufacturerData(MANUFACTURER_ID, payload)
                .build();
        advertiseCallback = new BluetoothAdvertiseCallbackImpl(this);
        advertiser.startAdvertising(settings, data, advertiseCallback);
    }

    private void stopAdvertising() {
        // Guarded so it is harmless before any start, as on the first command.
        if (advertiser != null && advertiseCallback != null) {
            advertiser.stopAdvertising(advertiseCallback);
        }
        advertiseCallback = null;
        advertising = false;
    }

    @Override
    public void onDestroy() {
        stopAdvertising();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
