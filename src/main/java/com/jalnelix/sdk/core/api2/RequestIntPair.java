/*
 * Passes the two captured ints, stored as offset and limit, to the delegate's removeFamilyMember
 * in that order. apply ignores its argument and returns the untyped response observable.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestIntPair implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int offset;
    final int limit;

    RequestIntPair(ApiServiceImpl api, int offset, int limit) {
        this.api = api;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        return this.api.delegate.removeFamilyMember(this.offset, this.limit);
    }
}
