/*
 * Submits a feedback entry from inside a flatMap: the code, content, category id and images kept
 * at construction go to addFeedback on the service's delegate, whose raw HttpResponse observable
 * is returned.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 问题反馈内容提交接口{@link ApiService#addFeedback(String, String, int, String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class FourArgSubmitFunction implements Function<Object, ObservableSource<HttpResponse>> {

    final ApiServiceImpl service;

    final String code;

    final String content;

    final int categoryId;

    final String images;

    FourArgSubmitFunction(ApiServiceImpl service, String code, String content, int categoryId, String images) {
        this.service = service;
        this.code = code;
        this.content = content;
        this.categoryId = categoryId;
        this.images = images;
    }

    /**
     * The upstream value is unused; arguments are passed in the order the constructor took them.
     */
    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return service.delegate.addFeedback(code, content, categoryId, images);
    }
}
