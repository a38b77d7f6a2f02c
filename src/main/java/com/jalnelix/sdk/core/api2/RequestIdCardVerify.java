/*
 * Calls the delegate's verifyIdCard with an app id captured at construction and returns the
 * IdCardVerifyInfo response observable; the value apply receives is not used.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.IdCardVerifyInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestIdCardVerify implements Function<Object, ObservableSource<HttpResponse<IdCardVerifyInfo>>> {
    final ApiServiceImpl api;
    final String appId;

    RequestIdCardVerify(ApiServiceImpl api, String appId) {
        this.api = api;
        this.appId = appId;
    }

    @Override
    public ObservableSource<HttpResponse<IdCardVerifyInfo>> apply(Object t) throws Exception {
        return this.api.delegate.verifyIdCard(this.appId);
    }
}
