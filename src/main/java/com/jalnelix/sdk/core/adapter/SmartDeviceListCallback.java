/*
 * Forwards a SmartDeviceListData response to the wrapped callback as received, with no conversion,
 * and relays failures unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.smartdevice.SmartDeviceListData;

class SmartDeviceListCallback implements JalnelixAPICallBack<SmartDeviceListData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    SmartDeviceListCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The same reference is delivered, so a null response reaches the caller as null instead of
     * failing here.
     */
    @Override
    public void onResponse(SmartDeviceListData data) {
        callback.onResponse(data);
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
