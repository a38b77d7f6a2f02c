/*
 * Forwards FamilyMsgListData responses and failures to the wrapped callback one to one, with no
 * DataConverter step.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.smartdevice.FamilyMsgListData;

class FamilyMsgListCallback implements JalnelixAPICallBack<FamilyMsgListData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    FamilyMsgListCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The caller receives exactly the reference passed in, so a null response reaches it as null
     * rather than raising an error here.
     */
    @Override
    public void onResponse(FamilyMsgListData data) {
        callback.onResponse(data);
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
