/*
 * Reports a door-opening usage event from inside a flatMap: the three strings captured at
 * construction are handed to reportBizPv on the service's delegate for each upstream item.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 开门业务埋点统计{@link ApiService#reportBizPv(String, String, String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class ThreeArgSubmitFunction2 implements Function<Object, ObservableSource<HttpResponse>> {

    final ApiServiceImpl service;

    final String arg0;

    final String arg1;

    final String arg2;

    ThreeArgSubmitFunction2(ApiServiceImpl service, String arg0, String arg1, String arg2) {
        this.service = service;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * The upstream value is never read; arguments keep their positions arg0, arg1, arg2.
     */
    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return service.delegate.reportBizPv(arg0, arg1, arg2);
    }
}
