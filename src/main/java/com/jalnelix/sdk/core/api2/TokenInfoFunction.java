/*
 * Obtains an open-auth token inside a flatMap: the user code, access token and type string stored
 * at construction are passed to getOpenAuthToken on the service's delegate for each upstream item.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.TokenInfoData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 权限认证接口{@link ApiService#getOpenAuthToken(String, String, String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class TokenInfoFunction implements Function<Object, ObservableSource<HttpResponse<TokenInfoData>>> {

    final ApiServiceImpl service;

    final String userCode;

    final String accessToken;

    final String type;

    TokenInfoFunction(ApiServiceImpl service, String userCode, String accessToken, String type) {
        this.service = service;
        this.userCode = userCode;
        this.accessToken = accessToken;
        this.type = type;
    }

    /**
     * o is unused; type is a String here and is forwarded third.
     */
    @Override
    public ObservableSource<HttpResponse<TokenInfoData>> apply(Object o) throws Exception {
        return service.delegate.getOpenAuthToken(userCode, accessToken, type);
    }
}
