/*
 * Returns, for each upstream item in a flatMap, the paged cloud-password list that
 * getPasswordOpenList on the service's delegate gives for a stored user code.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.model.PasswordOpenInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 云密码开门上报(绑定)或查询(临时、永久密码)接口{@link ApiService#getPasswordOpenList(String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class PasswordOpenInfoFunction implements Function<Object, ObservableSource<HttpResponse<PageResult<PasswordOpenInfo>>>> {

    final ApiServiceImpl service;

    final String userCode;

    PasswordOpenInfoFunction(ApiServiceImpl service, String userCode) {
        this.service = service;
        this.userCode = userCode;
    }

    /**
     * Only userCode is forwarded; the incoming item is discarded, so repeated items repeat the
     * request.
     */
    @Override
    public ObservableSource<HttpResponse<PageResult<PasswordOpenInfo>>> apply(Object o) throws Exception {
        return service.delegate.getPasswordOpenList(userCode);
    }
}
