/*
 * Turns any upstream item in a flatMap into the do-not-disturb query from getDisturbInfo on the
 * service's delegate; it needs no arguments beyond the service.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.DisturbData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 查询勿扰信息{@link ApiService#getDisturbInfo()}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class DisturbFunction implements Function<Object, ObservableSource<HttpResponse<DisturbData>>> {

    final ApiServiceImpl service;

    DisturbFunction(ApiServiceImpl service) {
        this.service = service;
    }

    /**
     * The item is discarded; only the service reference is used.
     */
    @Override
    public ObservableSource<HttpResponse<DisturbData>> apply(Object o) throws Exception {
        return service.delegate.getDisturbInfo();
    }
}
