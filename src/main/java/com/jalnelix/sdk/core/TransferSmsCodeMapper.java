package com.jalnelix.sdk.core;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.SmsCodeInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Reply of the call-transfer SMS code request: the code info on success, otherwise an error with
 * the server's code and message.
 */
class TransferSmsCodeMapper implements Function<HttpResponse<SmsCodeInfo>, ObservableSource<SmsCodeInfo>> {
    final JalnelixAPIManagerV2Impl owner;

    TransferSmsCodeMapper(JalnelixAPIManagerV2Impl owner) {
        this.owner = owner;
    }

    @Override
    public ObservableSource<SmsCodeInfo> apply(HttpResponse<SmsCodeInfo> result) throws Exception {
        if (result.isSuccess()) {
            return Observable.just(result.getObject());
        }
        return Observable.error(new CustomerThrowable(result.getCode(), result.getMsg()));
    }
}
