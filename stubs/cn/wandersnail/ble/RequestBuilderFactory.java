// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this project calls.
package cn.wandersnail.ble;

import java.util.UUID;

public class RequestBuilderFactory {

    public RequestBuilder getChangeMtuBuilder(int mtu) {
        RequestBuilder b = new RequestBuilder(RequestType.CHANGE_MTU);
        b.mtu = mtu;
        return b;
    }

    public RequestBuilder getSetNotificationBuilder(UUID service, UUID characteristic, boolean enable) {
        RequestBuilder b = new RequestBuilder(RequestType.SET_NOTIFICATION);
        b.service = service;
        b.characteristic = characteristic;
        b.enable = enable;
        return b;
    }

    public RequestBuilder getWriteCharacteristicBuilder(UUID service, UUID characteristic, byte[] value) {
        RequestBuilder b = new RequestBuilder(RequestType.WRITE_CHARACTERISTIC);
        b.service = service;
        b.characteristic = characteristic;
        b.value = value;
        return b;
    }
}
