/*
 * Relays a DisturbData response to the caller after converting it with
 * DataConverter.convertDisturb, and forwards failures as received.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.DisturbData;

class DisturbCallback implements JalnelixAPICallBack<DisturbData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    DisturbCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The whole response object goes to the converter, not a list taken from it.
     */
    @Override
    public void onResponse(DisturbData data) {
        callback.onResponse(DataConverter.convertDisturb(data));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
