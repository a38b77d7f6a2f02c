/*
 * Requests OSS credentials for a stored device id by returning, for each upstream item in a
 * flatMap, the observable from getOssToken on the service's delegate.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.OssTokenData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * OSS鉴权接口{@link ApiService#getOssToken(String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class OssTokenFunction implements Function<Object, ObservableSource<HttpResponse<OssTokenData>>> {

    final ApiServiceImpl service;

    final String deviceId;

    OssTokenFunction(ApiServiceImpl service, String deviceId) {
        this.service = service;
        this.deviceId = deviceId;
    }

    /**
     * Ignores o and sends the same deviceId every time.
     */
    @Override
    public ObservableSource<HttpResponse<OssTokenData>> apply(Object o) throws Exception {
        return service.delegate.getOssToken(deviceId);
    }
}
