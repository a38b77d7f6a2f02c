/*
 * Runs a RoomDisturbData response through DataConverter.convertRoomDisturb and hands the converted
 * value to the wrapped callback. Any CustomerThrowable is forwarded unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.RoomDisturbData;

class RoomDisturbCallback implements JalnelixAPICallBack<RoomDisturbData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    RoomDisturbCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * An exception from the converter escapes onResponse, so in that case the wrapped callback
     * gets neither a response nor a failure.
     */
    @Override
    public void onResponse(RoomDisturbData data) {
        callback.onResponse(DataConverter.convertRoomDisturb(data));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
