/*
 * Looks up door-opening settings for a stored user code once a flatMap supplies an upstream item,
 * returning the observable from getOpenDoorSettings on the service's delegate.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.OpenDoorPermissionData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 开门权限设置接口{@link ApiService#getOpenDoorSettings(String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class OpenDoorPermissionFunction implements Function<Object, ObservableSource<HttpResponse<OpenDoorPermissionData>>> {

    final ApiServiceImpl service;

    final String userCode;

    OpenDoorPermissionFunction(ApiServiceImpl service, String userCode) {
        this.service = service;
        this.userCode = userCode;
    }

    /**
     * o is not used; each emission repeats the lookup for the same user code.
     */
    @Override
    public ObservableSource<HttpResponse<OpenDoorPermissionData>> apply(Object o) throws Exception {
        return service.delegate.getOpenDoorSettings(userCode);
    }
}
