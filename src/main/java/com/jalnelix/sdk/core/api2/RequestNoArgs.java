/*
 * Defers the delegate's logout call. It captures only the service; apply ignores its input and
 * returns the untyped response observable.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestNoArgs implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;

    RequestNoArgs(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        return this.api.delegate.logout();
    }
}
