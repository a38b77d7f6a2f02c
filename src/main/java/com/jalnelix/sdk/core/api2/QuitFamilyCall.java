/*
 * Calls the delegate's quitFamily with the int captured as deviceId; apply's own argument is
 * unused, and the untyped HttpResponse source is returned as is.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class QuitFamilyCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int deviceId;

    QuitFamilyCall(ApiServiceImpl api, int deviceId) {
        this.api = api;
        this.deviceId = deviceId;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return api.delegate.quitFamily(deviceId);
    }
}
