/*
 * Unwraps a page of CallRecordInfo, hands its list to DataConverter.convertCallRecords and
 * delivers the output to the stored callback. Errors pass straight through.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.CallRecordInfo;
import com.jalnelix.sdk.modelv2.PageList;

class CallRecordPageCallback implements JalnelixAPICallBack<PageList<CallRecordInfo>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    CallRecordPageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Delivery is a direct call, so the wrapped callback runs on whatever thread invoked this
     * method, with no queuing or retry.
     */
    @Override
    public void onResponse(PageList<CallRecordInfo> data) {
        callback.onResponse(DataConverter.convertCallRecords(data.getList()));
    }

    /**
     * The CustomerThrowable instance is forwarded as received, so the caller sees the same error
     * object.
     */
    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
