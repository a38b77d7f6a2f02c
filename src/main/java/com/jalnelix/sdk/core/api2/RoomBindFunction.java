/*
 * Holds an id and a reason and, when apply runs, passes them to the delegate's rejectOtherAuth,
 * returning the untyped HttpResponse observable. The value given to apply is unused.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RoomBindFunction implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl apiServiceImpl;
    final String id;
    final String reason;

    RoomBindFunction(ApiServiceImpl iApiServiceImpl, String id, String reason) {
        this.apiServiceImpl = iApiServiceImpl;
        this.id = id;
        this.reason = reason;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object obj) throws Exception {
        return this.apiServiceImpl.delegate.rejectOtherAuth(this.id, this.reason);
    }
}
