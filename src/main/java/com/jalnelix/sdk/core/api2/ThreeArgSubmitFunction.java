/*
 * Submits an elevator request inside a flatMap by passing three stored strings to takeElevator on
 * the service's delegate and returning its raw HttpResponse observable.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 电梯提交接口{@link ApiService#takeElevator(String, String, String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class ThreeArgSubmitFunction implements Function<Object, ObservableSource<HttpResponse>> {

    final ApiServiceImpl service;

    final String argo;

    final String arg1;

    final String arg2;

    ThreeArgSubmitFunction(ApiServiceImpl service, String argo, String arg1, String arg2) {
        this.service = service;
        this.argo = argo;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * o is discarded; argo, arg1 and arg2 go out in that order.
     */
    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return service.delegate.takeElevator(argo, arg1, arg2);
    }
}
