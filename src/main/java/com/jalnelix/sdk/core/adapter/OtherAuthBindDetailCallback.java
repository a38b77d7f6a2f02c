/*
 * Maps a V2 OtherAuthBindDetail through DataConverter.convertOtherAuthBindDetail and hands the
 * converted result to the caller's callback. Errors are passed on without change.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OtherAuthBindDetail;

class OtherAuthBindDetailCallback implements JalnelixAPICallBack<OtherAuthBindDetail> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    OtherAuthBindDetailCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(OtherAuthBindDetail detail) {
        callback.onResponse(DataConverter.convertOtherAuthBindDetail(detail));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
