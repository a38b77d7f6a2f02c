// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this project calls.
package cn.wandersnail.ble;

import java.util.UUID;

/** Receives connection and GATT events, on the main thread; every method is optional. */
public interface EventObserver {
    default void onConnectionStateChanged(Device device) {
    }

    default void onConnectFailed(Device device, int failType) {
    }

    default void onConnectTimeout(Device device, int failType) {
    }

    default void onConnectionError(Device device, int failType) {
    }

    default void onNotificationChanged(Request request, boolean isEnabled) {
    }

    default void onCharacteristicWrite(Request request, byte[] value) {
    }

    default void onCharacteristicChanged(Device device, UUID service, UUID characteristic, byte[] value) {
    }
}
