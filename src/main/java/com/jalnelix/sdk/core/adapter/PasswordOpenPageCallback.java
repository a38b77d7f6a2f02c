/*
 * Delivers the list from a page of PasswordOpenInfo to the wrapped callback without a conversion
 * step, and relays failures as received.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.PasswordOpenInfo;
import com.jalnelix.sdk.modelv2.PageList;

class PasswordOpenPageCallback implements JalnelixAPICallBack<PageList<PasswordOpenInfo>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    PasswordOpenPageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Only getList() reaches the caller and the page object is not passed on. A null page throws
     * NullPointerException here.
     */
    @Override
    public void onResponse(PageList<PasswordOpenInfo> data) {
        callback.onResponse(data.getList());
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
