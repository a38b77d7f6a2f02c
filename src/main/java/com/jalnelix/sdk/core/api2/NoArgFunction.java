/*
 * Maps each upstream item in a flatMap to the door-call report from reportDoorCallTip on the
 * service's delegate, which takes no arguments.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 门口机呼叫时发送数据接口{@link ApiService#reportDoorCallTip()}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class NoArgFunction implements Function<Object, ObservableSource<HttpResponse>> {

    final ApiServiceImpl service;

    NoArgFunction(ApiServiceImpl service) {
        this.service = service;
    }

    /**
     * Nothing from o is read.
     */
    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return service.delegate.reportDoorCallTip();
    }
}
