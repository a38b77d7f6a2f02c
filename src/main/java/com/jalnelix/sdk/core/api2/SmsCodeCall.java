/*
 * Requests a call-transfer SMS code: apply ignores its argument and forwards phone, type, code and
 * token to the delegate's sendCallTransferSmsCode, returning an SmsCodeInfo response source.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.SmsCodeInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class SmsCodeCall implements Function<Object, ObservableSource<HttpResponse<SmsCodeInfo>>> {
    final ApiServiceImpl api;
    final String phone;
    final String type;
    final String code;
    final String token;

    SmsCodeCall(ApiServiceImpl api, String phone, String type, String code, String token) {
        this.api = api;
        this.phone = phone;
        this.type = type;
        this.code = code;
        this.token = token;
    }

    @Override
    public ObservableSource<HttpResponse<SmsCodeInfo>> apply(Object o) throws Exception {
        // All four values are Strings passed by position, so swapping any two compiles; the order
        // must match the delegate signature.
        return api.delegate.sendCallTransferSmsCode(phone, type, code, token);
    }
}
