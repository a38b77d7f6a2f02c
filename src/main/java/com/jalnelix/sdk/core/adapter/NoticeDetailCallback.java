/*
 * Converts a NoticeDetailData response via DataConverter.convertNoticeDetail and delivers it to
 * the wrapped callback, relaying failures unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.NoticeDetailData;

class NoticeDetailCallback implements JalnelixAPICallBack<NoticeDetailData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    NoticeDetailCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The raw callback type accepts the converted value whatever its type, so a mismatch with the
     * caller's expectation surfaces only at run time.
     */
    @Override
    public void onResponse(NoticeDetailData data) {
        callback.onResponse(DataConverter.convertNoticeDetail(data));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
