/*
 * Fetches one page of the user's authorized rooms: the user code, access token, page number and
 * page size captured at construction go to getSelfAuthRooms on the service's delegate whenever a
 * flatMap delivers an upstream item.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.SelfAuthRoom;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 授权房间列表接口{@link ApiService#getSelfAuthRooms(String, String, int, int)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class SelfAuthRoomFunction implements Function<Object, ObservableSource<HttpResponse<PageResult<SelfAuthRoom>>>>{

    final ApiServiceImpl service;

    final String userCode;

    final String accessToken;

    final int pageNum;

    final int pageSize;

    SelfAuthRoomFunction
            (ApiServiceImpl service, String userCode, String accessToken, int pageNum, int pageSize){
        this.service = service;
        this.userCode = userCode;
        this.accessToken = accessToken;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * The item is ignored, so each emission re-requests the same page; because the fields are
     * final, another page needs a new instance.
     */
    @Override
    public ObservableSource<HttpResponse<PageResult<SelfAuthRoom>>> apply(Object o) throws Exception {
        return service.delegate.getSelfAuthRooms(userCode, accessToken, pageNum, pageSize);
    }
}
