/*
 * Stores a latitude and longitude and, when apply runs, asks the delegate for the nearest rooms at
 * that point, returning the NearestRoomList response observable as given.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.NearestRoomList;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NearestRoomListFunction implements Function<Object, ObservableSource<HttpResponse<NearestRoomList>>> {
    final ApiServiceImpl apiServiceImpl;
    /**
     * Plain doubles forwarded with no range check, so out-of-range coordinates reach the delegate
     * as they are.
     */
    final double latitude;
    final double longitude;

    NearestRoomListFunction(ApiServiceImpl iApiServiceImpl, double latitude, double longitude) {
        this.apiServiceImpl = iApiServiceImpl;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public ObservableSource<HttpResponse<NearestRoomList>> apply(Object obj) throws Exception {
        return this.apiServiceImpl.delegate.getNearestRooms(this.latitude, this.longitude);
    }
}
