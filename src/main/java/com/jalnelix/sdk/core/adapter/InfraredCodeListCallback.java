/*
 * Gives the caller's raw callback a typed form for InfraredCodeListData. The response is forwarded
 * as the same object, with nothing converted, and each failure reaches the caller unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.smartdevice.InfraredCodeListData;

class InfraredCodeListCallback implements JalnelixAPICallBack<InfraredCodeListData> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    InfraredCodeListCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(InfraredCodeListData data) {
        callback.onResponse(data);
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
