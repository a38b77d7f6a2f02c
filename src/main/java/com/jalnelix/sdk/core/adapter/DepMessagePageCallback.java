/*
 * Passes the list from a page of DepMessage straight to the wrapped callback with no conversion
 * step, and relays failures unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.DepMessage;
import com.jalnelix.sdk.modelv2.PageList;

class DepMessagePageCallback implements JalnelixAPICallBack<PageList<DepMessage>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    DepMessagePageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The list returned by getList() is handed over without a DataConverter step. A null page
     * throws NullPointerException before the callback runs.
     */
    @Override
    public void onResponse(PageList<DepMessage> data) {
        callback.onResponse(data.getList());
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
