/*
 * Holds no request arguments: apply discards its input and returns the delegate's
 * getCallTransferNumbers source, so every invocation issues the same lookup for
 * CallTransferNumberData.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.CallTransferNumberData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class CallTransferNumberCall implements Function<Object, ObservableSource<HttpResponse<CallTransferNumberData>>> {
    final ApiServiceImpl api;
    CallTransferNumberCall(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public ObservableSource<HttpResponse<CallTransferNumberData>> apply(Object o) throws Exception {
        return api.delegate.getCallTransferNumbers();
    }
}
