package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.createFamily with the arguments fixed at
 * construction; the upstream token value is ignored.
 */
class RawStringIntCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final String id;
    final int status;

    RawStringIntCall(ApiServiceImpl api, String id, int status) {
        this.api = api;
        this.id = id;
        this.status = status;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        return this.api.delegate.createFamily(this.id, this.status);
    }
}
