/*
 * Converts a V2 IDCardData result with DataConverter.convertIdCard before handing it to the
 * caller's untyped callback. Only the converted object is delivered; failures are forwarded
 * exactly as received.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.IDCardData;

class IdCardDataCallback implements JalnelixAPICallBack<IDCardData> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    IdCardDataCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(IDCardData idcardData) {
        callback.onResponse(DataConverter.convertIdCard(idcardData));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
