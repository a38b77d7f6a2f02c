/*
 * Fixes a room id and room name at construction. Each apply call, whatever its input, returns the
 * delegate's updateFamilyRoom observable for those two values.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.updateFamilyRoom with the arguments fixed at
 * construction; the upstream token value is ignored.
 */
class RawIntStringTwoCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int roomId;
    final String roomName;

    RawIntStringTwoCall(ApiServiceImpl api, int roomId, String roomName) {
        this.api = api;
        this.roomId = roomId;
        this.roomName = roomName;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // The delegate is looked up through api when apply runs, not when the object is built.
        return this.api.delegate.updateFamilyRoom(this.roomId, this.roomName);
    }
}
