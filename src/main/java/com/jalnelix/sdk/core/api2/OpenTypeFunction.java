/*
 * Fetches the paged door-opening type list for a stored parent code: inside flatMap each upstream
 * item is replaced by the observable from getDictList on the service's delegate.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.model.OpenTypeData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 开门类型接口{@link ApiService#getDictList(String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class OpenTypeFunction implements Function<Object, ObservableSource<HttpResponse<PageResult<OpenTypeData>>>> {

    final ApiServiceImpl service;

    final String parentCode;

    OpenTypeFunction(ApiServiceImpl service, String parentCode) {
        this.service = service;
        this.parentCode = parentCode;
    }

    /**
     * The upstream value is dropped; only parentCode is forwarded.
     */
    @Override
    public ObservableSource<HttpResponse<PageResult<OpenTypeData>>> apply(Object o) throws Exception {
        return service.delegate.getDictList(parentCode);
    }
}
