/*
 * Stores a device id, a numeric code and a brand. On apply it drops the upstream value and returns
 * the delegate's checkIrCode observable for those values.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.checkIrCode with the arguments fixed at
 * construction; the upstream token value is ignored.
 */
class RawStringIntStringCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final String deviceId;
    final int code;
    final String brand;

    RawStringIntStringCall(ApiServiceImpl api, String deviceId, int code, String brand) {
        this.api = api;
        this.deviceId = deviceId;
        this.code = code;
        this.brand = brand;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // deviceId and brand are both String, so passing them in swapped order would compile
        // without any warning.
        return this.api.delegate.checkIrCode(this.deviceId, this.code, this.brand);
    }
}
