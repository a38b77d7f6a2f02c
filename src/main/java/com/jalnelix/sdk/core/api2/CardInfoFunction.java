/*
 * Holds a user code and access token and, once flatMap hands it an upstream item, requests that
 * user's authorized cards through getSelfAuthCards on the service's delegate, yielding a paged
 * result.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.CardInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 获取用户的授权卡片{@link ApiService#getSelfAuthCards(String, String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class CardInfoFunction implements Function<Object, ObservableSource<HttpResponse<PageResult<CardInfo>>>> {

    final ApiServiceImpl service;

    final String userCode;

    final String accessToken;

    CardInfoFunction(ApiServiceImpl service, String userCode, String accessToken) {
        this.service = service;
        this.userCode = userCode;
        this.accessToken = accessToken;
    }

    /**
     * The argument is unused; both strings are forwarded unchanged and in constructor order.
     */
    @Override
    public ObservableSource<HttpResponse<PageResult<CardInfo>>> apply(Object o) throws Exception {
        return service.delegate.getSelfAuthCards(userCode, accessToken);
    }
}
