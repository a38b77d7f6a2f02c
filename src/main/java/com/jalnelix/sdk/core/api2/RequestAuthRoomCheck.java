/*
 * Defers the delegate's checkSelfAuthRoom call for one package id captured at construction, so
 * each time apply runs it issues a fresh request observable for that same id.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.AuthRoomCheckInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestAuthRoomCheck implements Function<Object, ObservableSource<HttpResponse<AuthRoomCheckInfo>>> {
    final ApiServiceImpl api;
    final String packageId;

    RequestAuthRoomCheck(ApiServiceImpl api, String packageId) {
        this.api = api;
        this.packageId = packageId;
    }

    @Override
    public ObservableSource<HttpResponse<AuthRoomCheckInfo>> apply(Object t) throws Exception {
        // The incoming value is ignored; any upstream emission yields the same call.
        return this.api.delegate.checkSelfAuthRoom(this.packageId);
    }
}
