/*
 * Adapts a NotReadCallRecordInfo response by converting it with
 * DataConverter.convertNotReadCallRecord before passing it to the wrapped callback. Failure
 * callbacks are forwarded without change.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.NotReadCallRecordInfo;

class NotReadCallRecordCallback implements JalnelixAPICallBack<NotReadCallRecordInfo> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    NotReadCallRecordCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Conversion and delivery happen in one call, so the caller sees either the converted value or
     * nothing if conversion throws.
     */
    @Override
    public void onResponse(NotReadCallRecordInfo data) {
        callback.onResponse(DataConverter.convertNotReadCallRecord(data));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
