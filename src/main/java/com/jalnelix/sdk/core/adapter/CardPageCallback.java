/*
 * Turns a page of CardInfo into whatever DataConverter.convertCards produces from its list and
 * delivers that to the wrapped callback. Failures pass through as is.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.CardInfo;
import com.jalnelix.sdk.modelv2.PageList;

class CardPageCallback implements JalnelixAPICallBack<PageList<CardInfo>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    CardPageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Only the list from the page is handed to the converter, and the caller never sees the page
     * object itself.
     */
    @Override
    public void onResponse(PageList<CardInfo> data) {
        callback.onResponse(DataConverter.convertCards(data.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
