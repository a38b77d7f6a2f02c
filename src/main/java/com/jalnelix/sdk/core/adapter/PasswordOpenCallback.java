/*
 * Converts a PasswordOpenData response with DataConverter.convertPasswordOpen and passes the
 * result on to the wrapped callback. Failures reach it unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.PasswordOpenData;

class PasswordOpenCallback implements JalnelixAPICallBack<PasswordOpenData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    PasswordOpenCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The whole response is converted in one step and nothing is stored between calls, since both
     * fields are final.
     */
    @Override
    public void onResponse(PasswordOpenData data) {
        callback.onResponse(DataConverter.convertPasswordOpen(data));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
