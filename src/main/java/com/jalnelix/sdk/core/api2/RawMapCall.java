package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Defers delegate.addSelfAuthByIdCard with the arguments fixed at
 * construction; the upstream token value is ignored.
 */
class RawMapCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final Map<String, Object> params;

    RawMapCall(ApiServiceImpl api, Map<String, Object> params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        return this.api.delegate.addSelfAuthByIdCard(this.params);
    }
}
