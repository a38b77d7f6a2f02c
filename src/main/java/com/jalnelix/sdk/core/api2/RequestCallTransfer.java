/*
 * Fetches call-transfer data through the delegate's getCallTransfer for a proxy IP fixed at
 * construction, returning an observable typed with CallTransferData.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.CallTransferData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestCallTransfer implements Function<Object, ObservableSource<HttpResponse<CallTransferData>>> {
    final ApiServiceImpl api;
    final String proxyIp;

    RequestCallTransfer(ApiServiceImpl api, String proxyIp) {
        this.api = api;
        this.proxyIp = proxyIp;
    }

    @Override
    public ObservableSource<HttpResponse<CallTransferData>> apply(Object t) throws Exception {
        // The argument is ignored; only the upstream emission triggers the request.
        return this.api.delegate.getCallTransfer(this.proxyIp);
    }
}
