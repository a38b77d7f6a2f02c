package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.closeFamily with the arguments fixed at
 * construction; the upstream token value is ignored.
 */
class RawBuildingIdCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int id;

    RawBuildingIdCall(ApiServiceImpl api, int id) {
        this.api = api;
        this.id = id;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        return this.api.delegate.closeFamily(this.id);
    }
}
