// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this project calls.
package cn.wandersnail.ble;

import java.util.UUID;

import cn.wandersnail.ble.callback.MtuChangeCallback;

public class RequestBuilder {
    final RequestType type;
    UUID service;
    UUID characteristic;
    byte[] value;
    boolean enable;
    int mtu;
    MtuChangeCallback mtuCallback;

    RequestBuilder(RequestType type) {
        this.type = type;
    }

    /** A caller's label for the request (the lock does not read it). */
    public RequestBuilder setTag(String tag) {
        return this;
    }

    public RequestBuilder setCallback(MtuChangeCallback callback) {
        mtuCallback = callback;
        return this;
    }

    public RequestBuilder setWriteOptions(WriteOptions options) {
        return this;
    }

    public Request build() {
        return new Request(this);
    }
}
