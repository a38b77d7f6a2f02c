/*
 * Sends a request body supplied by the constructor's caller to the delegate's openDoorByPassword
 * and returns a PasswordOpenData response observable.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.PasswordOpenData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

class RequestPasswordOpen implements Function<Object, ObservableSource<HttpResponse<PasswordOpenData>>> {
    final ApiServiceImpl api;
    final RequestBody body;

    RequestPasswordOpen(ApiServiceImpl api, RequestBody body) {
        this.api = api;
        this.body = body;
    }

    @Override
    public ObservableSource<HttpResponse<PasswordOpenData>> apply(Object t) throws Exception {
        // The same body instance goes out on every call, and the input is unused.
        return this.api.delegate.openDoorByPassword(this.body);
    }
}
