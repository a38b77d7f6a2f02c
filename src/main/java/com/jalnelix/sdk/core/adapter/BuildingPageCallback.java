/*
 * Receives a page of BuildingInfo, converts only its list with DataConverter.convertBuildings, and
 * passes the converted result to the wrapped callback. Failures go through unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.BuildingInfo;
import com.jalnelix.sdk.modelv2.PageList;

class BuildingPageCallback implements JalnelixAPICallBack<PageList<BuildingInfo>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    BuildingPageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Only getList() is read, so the page object itself is not passed on. A null page throws
     * NullPointerException here, before the caller is notified.
     */
    @Override
    public void onResponse(PageList<BuildingInfo> data) {
        callback.onResponse(DataConverter.convertBuildings(data.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
