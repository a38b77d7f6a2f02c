/*
 * Issues the delegate's refreshDevice for the device id captured at construction. apply ignores
 * its input and returns that call's untyped response observable.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestByName implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final String deviceId;

    RequestByName(ApiServiceImpl api, String deviceId) {
        this.api = api;
        this.deviceId = deviceId;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        return this.api.delegate.refreshDevice(this.deviceId);
    }
}
