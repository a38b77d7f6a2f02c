/*
 * Forwards two ints and a string, captured at construction, to the delegate's
 * editFamilyMemberAlias in that order, producing an untyped response observable whenever apply is
 * invoked.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestIntIntString implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int param1;
    final int param2;
    final String param3;

    RequestIntIntString(ApiServiceImpl api, int param1, int param2, String param3) {
        this.api = api;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // The two int values share a type, so the compiler cannot check their order.
        return this.api.delegate.editFamilyMemberAlias(this.param1, this.param2, this.param3);
    }
}
