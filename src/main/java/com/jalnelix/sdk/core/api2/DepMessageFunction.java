/*
 * Fetches a page of feedback entries inside a flatMap: the label, page and page size captured at
 * construction are passed to getFeedbackList on the service's delegate whenever an upstream item
 * arrives.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.model.DepMessage;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 问题反馈内容列表接口{@link ApiService#getFeedbackList(String, int, int)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class DepMessageFunction implements Function<Object, ObservableSource<HttpResponse<PageResult<DepMessage>>>> {

    final ApiServiceImpl service;

    final String label;

    final int page;

    final int pageSize;

    DepMessageFunction(ApiServiceImpl service, String label, int page, int pageSize) {
        this.service = service;
        this.label = label;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Page values are forwarded as given; nothing here checks their range.
     */
    @Override
    public ObservableSource<HttpResponse<PageResult<DepMessage>>> apply(Object o) throws Exception {
        return service.delegate.getFeedbackList(label, page, pageSize);
    }
}
