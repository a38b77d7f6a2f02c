/*
 * Passes the captured src, message and port strings to the delegate's verifySelfAuthSmsCode in
 * that order, returning the untyped response observable; apply's input is not used.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestThreeStringsVoid implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final String src;
    final String message;
    final String port;

    RequestThreeStringsVoid(ApiServiceImpl api, String src, String message, String port) {
        this.api = api;
        this.src = src;
        this.message = message;
        this.port = port;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // Only the position each value takes in this call decides what the delegate receives it
        // as.
        return this.api.delegate.verifySelfAuthSmsCode(
                this.src,
                this.message,
                this.port
        );
    }
}
