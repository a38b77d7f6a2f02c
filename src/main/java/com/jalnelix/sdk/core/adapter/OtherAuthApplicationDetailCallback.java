/*
 * Delivers an OtherAuthApplicationDetail to the caller only after
 * DataConverter.convertOtherAuthApplication has turned it into the form the untyped callback
 * expects. Failure notices pass through as they are.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OtherAuthApplicationDetail;

class OtherAuthApplicationDetailCallback implements JalnelixAPICallBack<OtherAuthApplicationDetail> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    OtherAuthApplicationDetailCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(OtherAuthApplicationDetail detail) {
        callback.onResponse(DataConverter.convertOtherAuthApplication(detail));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
