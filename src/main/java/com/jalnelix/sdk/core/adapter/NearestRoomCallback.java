/*
 * Runs a NearestRoomList response through DataConverter.convertNearestRoomList and gives the
 * result to the wrapped callback. Errors are relayed as received.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.NearestRoomList;

class NearestRoomCallback implements JalnelixAPICallBack<NearestRoomList> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    NearestRoomCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The entire NearestRoomList is converted, not a list extracted from it, so the converter
     * decides how its contents are read.
     */
    @Override
    public void onResponse(NearestRoomList data) {
        callback.onResponse(DataConverter.convertNearestRoomList(data));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
