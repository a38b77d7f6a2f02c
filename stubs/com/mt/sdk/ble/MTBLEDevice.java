// Stand-in for the MT BLE SDK (com.mt.sdk.ble, an obfuscated vendor jar no registry serves): only
// the members this project calls. A simulated lock found by a_2's scan; it keeps the frames written to it.
package com.mt.sdk.ble;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MTBLEDevice {
    private final Device device;
    private final int rssi;
    private final List<byte[]> received = new CopyOnWriteArrayList<>();

    MTBLEDevice(String address, String name, int rssi) {
        this.device = new Device(address, name);
        this.rssi = rssi;
    }

    /** The radio device: its name and MAC address. */
    public Device getDevice() {
        return device;
    }

    /** Signal strength in dBm (e.g. -60). */
    public int getCurrentRssi() {
        return rssi;
    }

    /** Writes data to the lock; false when Bluetooth is off or the lock is no longer in range, else the lock took it. */
    public boolean write(byte[] data) {
        if (!a_2.a(null).d() || a_2.findDevice(device.getAddress()) != this) {
            return false;
        }
        received.add(data.clone());
        return true;
    }

    /** For tests: the frames the lock took, oldest first. */
    public List<byte[]> received() {
        return received;
    }

    /** Name and address of a simulated lock (android.bluetooth.BluetoothDevice cannot be made off a real radio). */
    public static class Device {
        private final String address;
        private final String name;

        Device(String address, String name) {
            this.address = address;
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }
    }
}
