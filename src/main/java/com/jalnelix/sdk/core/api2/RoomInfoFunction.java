/*
 * Calls the delegate's removeOtherAuthApplication with the id captured at construction once apply
 * runs, returning the untyped HttpResponse observable and ignoring apply's argument.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RoomInfoFunction implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl apiServiceImpl;
    final String id;

    RoomInfoFunction(ApiServiceImpl iApiServiceImpl, String id) {
        this.apiServiceImpl = iApiServiceImpl;
        this.id = id;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object obj) throws Exception {
        return this.apiServiceImpl.delegate.removeOtherAuthApplication(this.id);
    }
}
