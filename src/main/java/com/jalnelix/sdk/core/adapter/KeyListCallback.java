/*
 * Converts a KeyListInfo response with DataConverter.convertKeyList, supplying a string captured
 * at construction, and delivers the result to the wrapped callback. Failures are forwarded
 * unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.KeyListInfo;

class KeyListCallback implements JalnelixAPICallBack<KeyListInfo> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;
    /**
     * Fixed for the life of this object, so every response handled by one instance is converted
     * with the same value.
     */
    final String arg;

    KeyListCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback, String arg) {
        this.api = api;
        this.callback = callback;
        this.arg = arg;
    }

    /**
     * arg is passed as the second argument to the converter, alongside the response itself.
     */
    @Override
    public void onResponse(KeyListInfo data) {
        callback.onResponse(DataConverter.convertKeyList(data, arg));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
