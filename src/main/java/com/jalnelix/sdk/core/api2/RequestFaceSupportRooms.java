/*
 * Requests one page of FaceSupportRoomInfo results via the delegate's getFaceSupportRooms. Page
 * and page size are captured once, so reapplying this function always fetches the same page.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.FaceSupportRoomInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestFaceSupportRooms implements Function<Object, ObservableSource<HttpResponse<PageResult<FaceSupportRoomInfo>>>> {
    final ApiServiceImpl api;
    final int page;
    final int pageSize;

    RequestFaceSupportRooms(ApiServiceImpl api, int page, int pageSize) {
        this.api = api;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<FaceSupportRoomInfo>>> apply(Object t) throws Exception {
        // The input is ignored; page precedes pageSize.
        return this.api.delegate.getFaceSupportRooms(this.page, this.pageSize);
    }
}
