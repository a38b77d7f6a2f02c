/*
 * Holds a prepared OkHttp request body. When applied, it hands the body to the delegate's
 * openDoorByKeyAlt and returns that untyped response observable.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

class RequestBodyUpload implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final RequestBody body;

    RequestBodyUpload(ApiServiceImpl api, RequestBody body) {
        this.api = api;
        this.body = body;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // The argument is ignored, so every upstream item reuses the same body instance.
        return this.api.delegate.openDoorByKeyAlt(this.body);
    }
}
