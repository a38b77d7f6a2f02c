/*
 * Fetches an authorization binding's detail for a stored bind id, returning the observable from
 * getOtherAuthBindDetail on the service's delegate whenever flatMap calls it with an upstream
 * item.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.OtherAuthBindDetail;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 获取授权绑定详情{@link ApiService#getOtherAuthBindDetail(String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class OtherAuthBindDetailFunction implements Function<Object, ObservableSource<HttpResponse<OtherAuthBindDetail>>> {

    final ApiServiceImpl service;

    final String bindId;

    OtherAuthBindDetailFunction(ApiServiceImpl service, String bindId) {
        this.service = service;
        this.bindId = bindId;
    }

    /**
     * o is unused; bindId is forwarded unchanged each time.
     */
    @Override
    public ObservableSource<HttpResponse<OtherAuthBindDetail>> apply(Object o) throws Exception {
        return service.delegate.getOtherAuthBindDetail(bindId);
    }
}
