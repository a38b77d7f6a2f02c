package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.createFamilyRoom with the arguments fixed at
 * construction; the upstream token value is ignored.
 */
class RawIntStringOneCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int status;
    final String id;

    RawIntStringOneCall(ApiServiceImpl api, int status, String id) {
        this.api = api;
        this.status = status;
        this.id = id;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        return this.api.delegate.createFamilyRoom(this.status, this.id);
    }
}
