/*
 * Passes the push token captured at construction to the delegate's createPushId. apply disregards
 * its argument and returns the resulting untyped response observable.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestByToken implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final String pushToken;

    RequestByToken(ApiServiceImpl api, String pushToken) {
        this.api = api;
        this.pushToken = pushToken;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        return this.api.delegate.createPushId(this.pushToken);
    }
}
