/*
 * Wraps the delegate's checkAiotDevice for a single captured key, returning the untyped response
 * observable each time apply runs, whatever value it receives.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestByKey implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final String key;

    RequestByKey(ApiServiceImpl api, String key) {
        this.api = api;
        this.key = key;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        return this.api.delegate.checkAiotDevice(this.key);
    }
}
