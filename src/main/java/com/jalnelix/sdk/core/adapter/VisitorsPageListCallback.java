/*
 * Converts the list from a page of VisitorsInfo through DataConverter.convertVisitors and delivers
 * the result to the wrapped callback, forwarding any CustomerThrowable unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.VisitorsInfo;

class VisitorsPageListCallback implements JalnelixAPICallBack<PageList<VisitorsInfo>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    VisitorsPageListCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Conversion and delivery run synchronously on the calling thread. If the converter throws,
     * the wrapped callback receives nothing.
     */
    @Override
    public void onResponse(PageList<VisitorsInfo> data) {
        callback.onResponse(DataConverter.convertVisitors(data.getList()));
    }

    /**
     * The error object is passed on as received, without wrapping.
     */
    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
