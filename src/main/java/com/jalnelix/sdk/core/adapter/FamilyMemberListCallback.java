/*
 * Passes a FamilyMemberListData response straight to the wrapped callback and forwards failures
 * unchanged. Nothing is converted or filtered on the way.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberListData;

class FamilyMemberListCallback implements JalnelixAPICallBack<FamilyMemberListData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    FamilyMemberListCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * A null response is forwarded as null, since no method is called on data before delivery.
     */
    @Override
    public void onResponse(FamilyMemberListData data) {
        callback.onResponse(data);
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
