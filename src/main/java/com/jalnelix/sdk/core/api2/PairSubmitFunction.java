/*
 * Sets a key package alias from a stored user code and extension string by calling
 * setKeyPackageAlias on the service's delegate whenever a flatMap hands it an upstream item.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 确认通行的接口{@link ApiService#setKeyPackageAlias(String, String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class PairSubmitFunction implements Function<Object, ObservableSource<HttpResponse>> {

    final ApiServiceImpl service;

    final String userCode;

    final String userExt;

    PairSubmitFunction(ApiServiceImpl service, String userCode, String userExt) {
        this.service = service;
        this.userCode = userCode;
        this.userExt = userExt;
    }

    /**
     * The upstream value is not read; userCode goes first, userExt second.
     */
    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return service.delegate.setKeyPackageAlias(userCode, userExt);
    }
}
