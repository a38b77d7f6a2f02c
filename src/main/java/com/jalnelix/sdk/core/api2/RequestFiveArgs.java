/*
 * Defers the delegate's editSmartDevice with five captured values, ordered int, int, String, int,
 * String. It returns an untyped response observable each time apply runs, regardless of its input.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestFiveArgs implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int param1;
    final int param2;
    final String param3;
    final int param4;
    final String param5;

    RequestFiveArgs(ApiServiceImpl api, int param1, int param2, String param3, int param4, String param5) {
        this.api = api;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // Positional arguments; param1 and param2 are both ints, so exchanging them compiles
        // silently yet changes the request.
        return this.api.delegate.editSmartDevice(
                this.param1,
                this.param2,
                this.param3,
                this.param4,
                this.param5
        );
    }
}
