/*
 * Converts an SMS-code response into a stream: success and two special codes emit a value, and any
 * other code becomes an error.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.SmsCodeInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class SmsCodeMapper implements Function<HttpResponse<SmsCodeInfo>,
        ObservableSource<SmsCodeInfo>> {

    final JalnelixAPIManagerV2Impl owner;

    SmsCodeMapper(JalnelixAPIManagerV2Impl owner) {
        this.owner = owner;
    }

    @Override
    public ObservableSource<SmsCodeInfo> apply(HttpResponse<SmsCodeInfo> result) throws Exception {
        if (result.isSuccess()) {
            return Observable.just(result.getObject());
        } else if (40100 == result.getCode() || 40101 == result.getCode()) {
            SmsCodeInfo info = result.getObject();
            info.setErrorMessage(result.getMsg());
            return Observable.just(info);
        }
        return Observable.error(new CustomerThrowable(result.getCode(),
                result.getMsg()));
    }
}
