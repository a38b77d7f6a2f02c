/*
 * Calls the delegate's checkCallTransferAuthExists with three strings captured at construction. It
 * returns the untyped response observable each time apply runs, ignoring its input.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestThreeStrings implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final String param1;
    final String param2;
    final String param3;

    RequestThreeStrings(ApiServiceImpl api, String param1, String param2, String param3) {
        this.api = api;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // Positional string arguments; param1, param2 and param3 must match the delegate's order.
        return this.api.delegate.checkCallTransferAuthExists(
                this.param1,
                this.param2,
                this.param3
        );
    }
}
