/*
 * Works like the ID-card wrapper: apply ignores its input and hands the captured parameter map to
 * the delegate's addSelfAuthByPassport.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

class AddSelfAuthByPassportCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    /**
     * The reference is stored without a copy, so edits made to the map before apply are included
     * in the request.
     */
    final Map params;

    AddSelfAuthByPassportCall(ApiServiceImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return api.delegate.addSelfAuthByPassport(params);
    }
}
