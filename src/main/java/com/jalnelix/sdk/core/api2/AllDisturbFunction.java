/*
 * Captures the arguments for the batch do-not-disturb call so that, inside a flatMap, each
 * upstream item is swapped for the observable returned by setAllDisturb on the service's delegate.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.AllDisturbData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 批量勿扰服务接口{@link ApiService#setAllDisturb(int, int, String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class AllDisturbFunction implements Function<Object, ObservableSource<HttpResponse<AllDisturbData>>> {

    final ApiServiceImpl service;

    final int state;

    final int auth;

    final String roomIds;

    AllDisturbFunction(ApiServiceImpl service, int state, int auth, String roomIds) {
        this.service = service;
        this.state = state;
        this.auth = auth;
        this.roomIds = roomIds;
    }

    /**
     * The incoming item is ignored; every emission reissues the same call with the fields fixed at
     * construction.
     */
    @Override
    public ObservableSource<HttpResponse<AllDisturbData>> apply(Object o) throws Exception {
        return service.delegate.setAllDisturb(state, auth, roomIds);
    }
}
