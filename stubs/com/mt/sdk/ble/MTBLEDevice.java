// Stand-in for the MT BLE SDK (com.mt.sdk.ble, an obfuscated vendor jar no registry serves): only
// the members this project calls. A simulated lock found by a_2's scan.
package com.mt.sdk.ble;

public class MTBLEDevice {
    private final Device device;
    private final int rssi;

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
