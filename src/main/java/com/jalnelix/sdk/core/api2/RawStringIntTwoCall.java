package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.setCallAnswerType with the arguments fixed at
 * construction; the upstream token value is ignored.
 */
class RawStringIntTwoCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final String code;
    final int type;

    RawStringIntTwoCall(ApiServiceImpl api, String code, int type) {
        this.api = api;
        this.code = code;
        this.type = type;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        return this.api.delegate.setCallAnswerType(this.code, this.type);
    }
}
