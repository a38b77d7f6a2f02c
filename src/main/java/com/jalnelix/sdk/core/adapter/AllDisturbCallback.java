/*
 * Adapts an AllDisturbData response for the caller. Each success is converted through
 * DataConverter.convertAllDisturb and handed on, and each failure is relayed untouched to the
 * wrapped callback.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.AllDisturbData;

class AllDisturbCallback implements JalnelixAPICallBack<AllDisturbData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    AllDisturbCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The wrapped callback is raw, so whatever the converter returns is accepted without a
     * compile-time type check.
     */
    @Override
    public void onResponse(AllDisturbData data) {
        callback.onResponse(DataConverter.convertAllDisturb(data));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
