/*
 * Hands a FamilyMemberInviteData response to the wrapped callback unchanged and forwards any
 * CustomerThrowable as received. No conversion takes place on either path.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberInviteData;

class FamilyMemberInviteCallback implements JalnelixAPICallBack<FamilyMemberInviteData> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    FamilyMemberInviteCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The value passed on is the same reference this method received, including null.
     */
    @Override
    public void onResponse(FamilyMemberInviteData data) {
        callback.onResponse(data);
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
