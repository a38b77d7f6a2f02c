/*
 * Holds an application id and, when a flatMap passes it an upstream item, fetches that
 * authorization application's detail through getOtherAuthApplicationDetail on the service's
 * delegate.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.OtherAuthApplicationDetail;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 获取授权申请详情{@link ApiService#getOtherAuthApplicationDetail(String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class OtherAuthApplicationDetailFunction implements Function<Object, ObservableSource<HttpResponse<OtherAuthApplicationDetail>>> {

    final ApiServiceImpl service;

    final String applicationId;

    OtherAuthApplicationDetailFunction(ApiServiceImpl service, String applicationId) {
        this.service = service;
        this.applicationId = applicationId;
    }

    /**
     * The item itself is never read, so only the id captured at construction decides what is
     * fetched.
     */
    @Override
    public ObservableSource<HttpResponse<OtherAuthApplicationDetail>> apply(Object o) throws Exception {
        return service.delegate.getOtherAuthApplicationDetail(applicationId);
    }
}
