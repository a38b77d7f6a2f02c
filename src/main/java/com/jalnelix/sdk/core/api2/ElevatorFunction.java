/*
 * Keeps a location code and, for each upstream item reaching flatMap, returns the paged elevator
 * list that getElevatorList on the service's delegate produces for that code.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.model.ElevatorData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 电梯列表接口{@link ApiService#getElevatorList(String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class ElevatorFunction implements Function<Object, ObservableSource<HttpResponse<PageResult<ElevatorData>>>> {

    final ApiServiceImpl service;

    final String locationCode;

    ElevatorFunction(ApiServiceImpl service, String locationCode) {
        this.service = service;
        this.locationCode = locationCode;
    }

    /**
     * Ignores o; the same location code is sent on every emission.
     */
    @Override
    public ObservableSource<HttpResponse<PageResult<ElevatorData>>> apply(Object o) throws Exception {
        return service.delegate.getElevatorList(locationCode);
    }
}
