/*
 * Asks for the authorization count of a stored type: each upstream item reaching flatMap is
 * exchanged for the observable from getOtherAuthCount on the service's delegate.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.OtherAuthCountInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 获取授权数量{@link ApiService#getOtherAuthCount(int)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class OtherAuthCountFunction implements Function<Object, ObservableSource<HttpResponse<OtherAuthCountInfo>>> {

    final ApiServiceImpl service;

    final int type;

    OtherAuthCountFunction(ApiServiceImpl service, int type) {
        this.service = service;
        this.type = type;
    }

    /**
     * The input is discarded; the int type is passed as stored, with no range check.
     */
    @Override
    public ObservableSource<HttpResponse<OtherAuthCountInfo>> apply(Object o) throws Exception {
        return service.delegate.getOtherAuthCount(type);
    }
}
