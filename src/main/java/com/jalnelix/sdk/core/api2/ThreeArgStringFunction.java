/*
 * Calls getFacePromotion on the service's delegate with three stored strings for each upstream
 * item in a flatMap, yielding an HttpResponse whose payload type is String.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 获取人升宣接口{@link ApiService#getFacePromotion(String, String, String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class ThreeArgStringFunction implements Function<Object, ObservableSource<HttpResponse<String>>> {

    final ApiServiceImpl service;

    final String arg0;

    final String arg1;

    final String arg2;

    ThreeArgStringFunction(ApiServiceImpl service, String arg0, String arg1, String arg2) {
        this.service = service;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * arg0, arg1 and arg2 are forwarded positionally with no checks; o is unused.
     */
    @Override
    public ObservableSource<HttpResponse<String>> apply(Object o) throws Exception {
        return service.delegate.getFacePromotion(arg0, arg1, arg2);
    }
}
