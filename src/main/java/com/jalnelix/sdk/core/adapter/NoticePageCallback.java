/*
 * Takes the list out of a page of NoticeInfo, converts it with DataConverter.convertNotices and
 * passes the result to the wrapped callback. Failures are forwarded as received.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.NoticeInfo;
import com.jalnelix.sdk.modelv2.PageList;

class NoticePageCallback implements JalnelixAPICallBack<PageList<NoticeInfo>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    NoticePageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * getList() is called on data directly, so a null page raises NullPointerException before
     * conversion and the caller is never notified.
     */
    @Override
    public void onResponse(PageList<NoticeInfo> data) {
        callback.onResponse(DataConverter.convertNotices(data.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
