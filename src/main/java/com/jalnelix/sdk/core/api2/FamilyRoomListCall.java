/*
 * Retrieves the rooms of the family whose id was captured at construction; apply discards its
 * argument and returns the delegate's getFamilyRooms source of FamilyRoomListData.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.smartdevice.FamilyRoomListData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class FamilyRoomListCall implements Function<Object, ObservableSource<HttpResponse<FamilyRoomListData>>> {
    final ApiServiceImpl api;
    final int familyId;

    FamilyRoomListCall(ApiServiceImpl api, int familyId) {
        this.api = api;
        this.familyId = familyId;
    }

    @Override
    public ObservableSource<HttpResponse<FamilyRoomListData>> apply(Object o) throws Exception {
        // Nothing is cached, so each invocation asks the delegate again.
        return api.delegate.getFamilyRooms(familyId);
    }
}
