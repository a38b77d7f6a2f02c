/*
 * Captures a request body and, on apply, passes it to the delegate's openDoorByKey, producing an
 * untyped HttpResponse observable.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

class RequestBodyVoid implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final RequestBody body;

    RequestBodyVoid(ApiServiceImpl api, RequestBody body) {
        this.api = api;
        this.body = body;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // The input value is unused; the same captured body is sent on each invocation.
        return this.api.delegate.openDoorByKey(this.body);
    }
}
