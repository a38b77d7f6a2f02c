/*
 * Relays FamilyMemberInviteData results and CustomerThrowable failures to the wrapped callback
 * without converting either one.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberInviteData;

class FamilyMemberInviteDataCallback implements JalnelixAPICallBack<FamilyMemberInviteData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    FamilyMemberInviteDataCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Delivery is a direct call, so the wrapped callback runs on whatever thread invoked this
     * onResponse.
     */
    @Override
    public void onResponse(FamilyMemberInviteData data) {
        callback.onResponse(data);
    }

    /**
     * The error object is forwarded as is, with no wrapping or logging here.
     */
    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
