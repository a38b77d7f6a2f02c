/*
 * Sends updateFamilyRoom with the captured int typeId and String name; apply ignores its argument
 * and returns the delegate's untyped HttpResponse source directly.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class UpdateFamilyRoomCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int typeId;
    final String name;

    UpdateFamilyRoomCall(ApiServiceImpl api, int typeId, String name) {
        this.api = api;
        this.typeId = typeId;
        this.name = name;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return api.delegate.updateFamilyRoom(typeId, name);
    }
}
