/*
 * Converts a plain, unpaged list of V2 rooms with DataConverter.convertRooms and hands the whole
 * converted list to the caller's callback. Failures are forwarded as received.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.Room;

import java.util.List;

class RoomListCallback implements JalnelixAPICallBack<List<Room>> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    RoomListCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(List<Room> rooms) {
        callback.onResponse(DataConverter.convertRooms(rooms));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
