/*
 * Defers the delegate's acceptFamilyMemberApplication request until apply runs. apply ignores its
 * input and passes the typeId, start and count captured at construction, returning the untyped
 * HttpResponse source.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class AcceptFamilyMemberApplicationCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int typeId;
    final int start;
    final int count;

    AcceptFamilyMemberApplicationCall(ApiServiceImpl api, int typeId, int start, int count) {
        this.api = api;
        this.typeId = typeId;
        this.start = start;
        this.count = count;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        // Every invocation issues a fresh delegate call with the same three ints, in this order.
        return api.delegate.acceptFamilyMemberApplication(typeId, start, count);
    }
}
