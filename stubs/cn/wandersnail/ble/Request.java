// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this project calls.
package cn.wandersnail.ble;

import java.util.UUID;

import cn.wandersnail.ble.callback.MtuChangeCallback;

/** One GATT request, made by a RequestBuilder and run on a Connection. */
public class Request {
    final RequestType type;
    final UUID service;
    final UUID characteristic;
    final byte[] value;
    final boolean enable;
    final int mtu;
    final MtuChangeCallback mtuCallback;

    Request(RequestBuilder b) {
        type = b.type;
        service = b.service;
        characteristic = b.characteristic;
        value = b.value;
        enable = b.enable;
        mtu = b.mtu;
        mtuCallback = b.mtuCallback;
    }

    public RequestType getType() {
        return type;
    }

    public void execute(Connection connection) {
        connection.execute(this);
    }
}
