/*
 * Converts an IDCardData response with DataConverter.convertIdCard and delivers the result to the
 * wrapped callback. Failures pass through untouched.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.IDCardData;

class IdCardCallback implements JalnelixAPICallBack<IDCardData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    IdCardCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * If the converter throws, the exception leaves onResponse and the wrapped callback is not
     * called at all.
     */
    @Override
    public void onResponse(IDCardData data) {
        callback.onResponse(DataConverter.convertIdCard(data));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
