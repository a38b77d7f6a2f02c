/*
 * Fetches a page of OtherAuthInfo entries from the delegate for a room, filtered by status. Every
 * argument is held as a String and passed unchanged to getOtherAuthList when apply runs.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.OtherAuthInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class OtherAuthListFunction implements Function<Object, ObservableSource<HttpResponse<PageResult<OtherAuthInfo>>>> {
    final ApiServiceImpl apiServiceImpl;
    final String roomId;
    final String status;
    /**
     * page and pageSize are Strings rather than ints, so the caller must do any numeric formatting
     * before construction.
     */
    final String page;
    final String pageSize;

    OtherAuthListFunction(ApiServiceImpl iApiServiceImpl, String roomId, String status, String page, String pageSize) {
        this.apiServiceImpl = iApiServiceImpl;
        this.roomId = roomId;
        this.status = status;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<OtherAuthInfo>>> apply(Object obj) throws Exception {
        return this.apiServiceImpl.delegate.getOtherAuthList(this.roomId, this.status, this.page, this.pageSize);
    }
}
