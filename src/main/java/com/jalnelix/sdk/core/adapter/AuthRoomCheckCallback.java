/*
 * Bridges a V2 AuthRoomCheckInfo result to the caller's untyped callback by converting it with
 * DataConverter.convertAuthRoomCheck. Failures pass through unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.AuthRoomCheckInfo;

class AuthRoomCheckCallback implements JalnelixAPICallBack<AuthRoomCheckInfo> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    AuthRoomCheckCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(AuthRoomCheckInfo info) {
        // The caller receives only the converted object, never the original info.
        callback.onResponse(DataConverter.convertAuthRoomCheck(info));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
