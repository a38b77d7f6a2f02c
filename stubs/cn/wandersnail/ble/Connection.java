// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this project calls.
package cn.wandersnail.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import cn.wandersnail.commons.util.StringUtils;

/**
 * A link to a simulated door lock. The lock offers one service with a write characteristic and a
 * notify characteristic and speaks the frames the app sends: a verify frame ("0013FF00" + the
 * encrypted phone) is answered "0000", an open frame ("0104FF00...") after a verify is answered
 * "0100" (opened), anything else "FFFF". Answers come as notifications once they are enabled.
 */
public class Connection {
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    private final EasyBLE ble;
    private final Device device;
    private final Gatt gatt;
    private int mtu = 23;
    private boolean notifying;
    private boolean verified;

    Connection(EasyBLE ble, Device device) {
        this.ble = ble;
        this.device = device;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        gatt = new Gatt(Collections.singletonList(service));
    }

    /** The discovered services (android.bluetooth.BluetoothGatt cannot be made without a radio). */
    public Gatt getGatt() {
        return gatt;
    }

    public int getMtu() {
        return mtu;
    }

    public boolean hasProperty(UUID service, UUID characteristic, int property) {
        BluetoothGattCharacteristic c = find(service, characteristic);
        return c != null && (c.getProperties() & property) != 0;
    }

    private BluetoothGattCharacteristic find(UUID service, UUID characteristic) {
        for (BluetoothGattService s : gatt.getServices()) {
            if (s.getUuid().equals(service)) {
                return s.getCharacteristic(characteristic);
            }
        }
        return null;
    }

    void execute(Request request) {
        if (ble.getConnection(device) != this) {
            return; // released
        }
        switch (request.type) {
            case CHANGE_MTU:
                mtu = request.mtu;
                ble.post(() -> request.mtuCallback.onMtuChanged(request, mtu));
                break;
            case SET_NOTIFICATION:
                notifying = request.enable && find(request.service, request.characteristic) != null;
                ble.post(() -> ble.forEachObserver(o -> o.onNotificationChanged(request, notifying)));
                break;
            case WRITE_CHARACTERISTIC:
                byte[] value = request.value;
                ble.post(() -> ble.forEachObserver(o -> o.onCharacteristicWrite(request, value)));
                byte[] answer = StringUtils.toByteArray(answer(StringUtils.toHex(value, "")), "");
                if (notifying) {
                    ble.post(() -> ble.forEachObserver(o -> o.onCharacteristicChanged(device, SERVICE, NOTIFY, answer)));
                }
                break;
        }
    }

    private String answer(String frame) {
        if (frame.startsWith("0013FF00")) {
            verified = true;
            return "0000";
        }
        if (frame.startsWith("0104FF00") && verified) {
            return "0100";
        }
        return "FFFF";
    }

    /** The services of a connected device. */
    public static class Gatt {
        private final List<BluetoothGattService> services;

        Gatt(List<BluetoothGattService> services) {
            this.services = services;
        }

        public List<BluetoothGattService> getServices() {
            return services;
        }
    }
}
