/*
 * Rebuilds a V2 count result as the older com.jalnelix.sdk.model.OtherAuthCountInfo, which is the
 * object the caller receives. Failures go straight to the callback.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OtherAuthCountInfo;

class OtherAuthCountCallback implements JalnelixAPICallBack<OtherAuthCountInfo> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    OtherAuthCountCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(OtherAuthCountInfo info) {
        com.jalnelix.sdk.model.OtherAuthCountInfo oldInfo = new com.jalnelix.sdk.model.OtherAuthCountInfo();
        // The count is turned into text with String.valueOf, so a count of 3 is stored as "3";
        // only the count is copied into the new object.
        oldInfo.setCount(String.valueOf(info.getCount()));
        callback.onResponse(oldInfo);
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
