/*
 * Fetches the key package list through the delegate's getKeyPackageList for a proxy IP fixed at
 * construction, yielding a KeyListInfo response observable whatever value apply is handed.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.KeyListInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestKeyList implements Function<Object, ObservableSource<HttpResponse<KeyListInfo>>> {
    final ApiServiceImpl api;
    final String proxyIp;

    RequestKeyList(ApiServiceImpl api, String proxyIp) {
        this.api = api;
        this.proxyIp = proxyIp;
    }

    @Override
    public ObservableSource<HttpResponse<KeyListInfo>> apply(Object t) throws Exception {
        return this.api.delegate.getKeyPackageList(this.proxyIp);
    }
}
