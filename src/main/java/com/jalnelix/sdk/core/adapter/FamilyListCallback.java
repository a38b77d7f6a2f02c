/*
 * Forwards a FamilyListData response to the wrapped callback without conversion and relays
 * failures unchanged, so the caller gets the model object directly.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.smartdevice.FamilyListData;

class FamilyListCallback implements JalnelixAPICallBack<FamilyListData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    FamilyListCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * There is no DataConverter step: the caller receives the FamilyListData instance itself,
     * typed only through the raw callback.
     */
    @Override
    public void onResponse(FamilyListData data) {
        callback.onResponse(data);
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
