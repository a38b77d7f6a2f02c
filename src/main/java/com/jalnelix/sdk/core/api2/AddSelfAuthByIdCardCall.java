/*
 * Submits the stored parameter map through the delegate's addSelfAuthByIdCard when apply runs;
 * apply's own argument is ignored.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

class AddSelfAuthByIdCardCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    /**
     * Only the map reference is kept, so entries changed before apply runs are what gets sent.
     */
    final Map params;

    AddSelfAuthByIdCardCall(ApiServiceImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return api.delegate.addSelfAuthByIdCard(params);
    }
}
