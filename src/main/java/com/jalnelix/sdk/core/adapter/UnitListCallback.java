/*
 * Adapts a paged unit response for the caller. Only the inner list reaches the caller, converted
 * with DataConverter.convertUnits; the other page fields are discarded. Failures go straight
 * through.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.UnitInfo;

class UnitListCallback implements JalnelixAPICallBack<PageList<UnitInfo>> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    UnitListCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(PageList<UnitInfo> pageList) {
        callback.onResponse(DataConverter.convertUnits(pageList.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
