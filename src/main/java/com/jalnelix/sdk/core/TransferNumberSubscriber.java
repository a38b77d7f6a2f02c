/*
 * Observer for a call transfer number request that passes only the records field of each emitted
 * CallTransferNumberData to the callback. The CustomerThrowable from onError goes to the same
 * callback's onFailure, so both outcomes reach one JalnelixAPICallBack.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.CallTransferNumberData;

class TransferNumberSubscriber extends JalnelixAPIManagerV2Impl.TrackedObserver<CallTransferNumberData> {

    final JalnelixAPIManagerV2Impl engine;
    final JalnelixAPICallBack callback;

    TransferNumberSubscriber(JalnelixAPIManagerV2Impl engine, JalnelixAPICallBack callback) {
        // TrackedObserver is an inner class of JalnelixAPIManagerV2Impl, so it needs engine as its
        // enclosing instance.
        engine.super();
        this.engine = engine;
        this.callback = callback;
    }

    @Override
    public void onNext(CallTransferNumberData callTransferNumberData) {
        callback.onResponse(callTransferNumberData.records);
    }

    @Override
    public void onError(CustomerThrowable e) {
        callback.onFailure(e);
    }
}
