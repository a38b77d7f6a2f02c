/*
 * Defers the brand-list request until a flatMap receives an upstream item, then returns the
 * observable from getBrandList on the service's delegate with the stored type.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.smartdevice.BrandListData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 获取品牌列表{@link ApiService#getBrandList(int)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class BrandListFunction implements Function<Object, ObservableSource<HttpResponse<BrandListData>>> {

    final ApiServiceImpl service;

    final int type;

    BrandListFunction(ApiServiceImpl service, int type) {
        this.service = service;
        this.type = type;
    }

    /**
     * Ignores its input, so repeated upstream items repeat the same request.
     */
    @Override
    public ObservableSource<HttpResponse<BrandListData>> apply(Object o) throws Exception {
        return service.delegate.getBrandList(type);
    }
}
