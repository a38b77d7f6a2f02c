/*
 * Asks the delegate's sendSelfAuthSmsCode for an SMS code, passing phone, type and action captured
 * at construction, and returns an SmsCodeInfo response observable. The value apply receives is
 * ignored.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.SmsCodeInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestSmsCode implements Function<Object, ObservableSource<HttpResponse<SmsCodeInfo>>> {
    final ApiServiceImpl api;
    final String phone;
    final String type;
    final String action;

    RequestSmsCode(ApiServiceImpl api, String phone, String type, String action) {
        this.api = api;
        this.phone = phone;
        this.type = type;
        this.action = action;
    }

    @Override
    public ObservableSource<HttpResponse<SmsCodeInfo>> apply(Object t) throws Exception {
        // All three are strings, so the order phone, type, action is kept only by position.
        return this.api.delegate.sendSelfAuthSmsCode(
                this.phone,
                this.type,
                this.action
        );
    }
}
