/*
 * Bridges a CallTransferData result to the caller's callback by running it through
 * DataConverter.convertCallTransfer. Failures are relayed without change.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.CallTransferData;

class CallTransferCallback implements JalnelixAPICallBack<CallTransferData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    CallTransferCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Conversion runs before delivery. If the converter throws, the exception propagates out of
     * onResponse and the wrapped callback receives nothing.
     */
    @Override
    public void onResponse(CallTransferData data) {
        callback.onResponse(DataConverter.convertCallTransfer(data));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
