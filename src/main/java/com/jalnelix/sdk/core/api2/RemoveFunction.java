/*
 * Clears the call-transfer number for a stored user code by returning the observable from
 * clearCallTransferNumber on the service's delegate when a flatMap supplies an upstream item.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 取消呼叫转接接口{@link ApiService#clearCallTransferNumber(String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class RemoveFunction implements Function<Object, ObservableSource<HttpResponse>> {

    final ApiServiceImpl service;

    final String userCode;

    RemoveFunction(ApiServiceImpl service, String userCode) {
        this.service = service;
        this.userCode = userCode;
    }

    /**
     * o is not read; the same user code goes out each time.
     */
    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return service.delegate.clearCallTransferNumber(userCode);
    }
}
