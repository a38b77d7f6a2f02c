package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.quitFamily with the arguments fixed at
 * construction; the upstream token value is ignored.
 */
class RawIntOnlyCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int familyId;

    RawIntOnlyCall(ApiServiceImpl api, int familyId) {
        this.api = api;
        this.familyId = familyId;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        return this.api.delegate.quitFamily(this.familyId);
    }
}
