/*
 * Queries pass key packages with a stored user code and access token, returning the raw
 * HttpResponse observable from sortKeyPackages on the service's delegate for each upstream item in
 * a flatMap.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 查询通行的接口{@link ApiService#sortKeyPackages(String, String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class PairQueryFunction implements Function<Object, ObservableSource<HttpResponse>> {

    final ApiServiceImpl service;

    final String userCode;

    final String accessToken;

    PairQueryFunction(ApiServiceImpl service, String userCode, String accessToken) {
        this.service = service;
        this.userCode = userCode;
        this.accessToken = accessToken;
    }

    /**
     * Ignores o; the two strings keep their constructor order.
     */
    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return service.delegate.sortKeyPackages(userCode, accessToken);
    }
}
