/*
 * Delivers a FamilyRoomListData response to the wrapped callback as received and relays any
 * CustomerThrowable unchanged, without conversion.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.smartdevice.FamilyRoomListData;

class FamilyRoomListCallback implements JalnelixAPICallBack<FamilyRoomListData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    FamilyRoomListCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Nothing is read from data first, so this path cannot throw NullPointerException itself. Any
     * null handling is left to the wrapped callback.
     */
    @Override
    public void onResponse(FamilyRoomListData data) {
        callback.onResponse(data);
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
