/*
 * Deletes one family room: apply ignores its input and passes the roomId captured at construction
 * to the delegate's deleteFamilyRoom, returning its untyped HttpResponse source.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class DeleteFamilyRoomCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int roomId;

    DeleteFamilyRoomCall(ApiServiceImpl api, int roomId) {
        this.api = api;
        this.roomId = roomId;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return api.delegate.deleteFamilyRoom(roomId);
    }
}
