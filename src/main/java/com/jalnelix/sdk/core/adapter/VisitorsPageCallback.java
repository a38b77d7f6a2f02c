/*
 * Extracts the list from a page of VisitorsInfo, converts it with DataConverter.convertVisitors
 * and passes the result to the wrapped callback. Failures go through untouched.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.VisitorsInfo;

class VisitorsPageCallback implements JalnelixAPICallBack<PageList<VisitorsInfo>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    VisitorsPageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * getList() is read directly, so data must be non-null, and only the list is delivered, never
     * the page object.
     */
    @Override
    public void onResponse(PageList<VisitorsInfo> data) {
        callback.onResponse(DataConverter.convertVisitors(data.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
