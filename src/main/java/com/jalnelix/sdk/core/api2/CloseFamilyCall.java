/*
 * Issues closeFamily for one id: apply ignores its input and passes the int stored as buildingId
 * to the delegate, returning the untyped HttpResponse source it produces.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class CloseFamilyCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int buildingId;

    CloseFamilyCall(ApiServiceImpl api, int buildingId) {
        this.api = api;
        this.buildingId = buildingId;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return api.delegate.closeFamily(buildingId);
    }
}
