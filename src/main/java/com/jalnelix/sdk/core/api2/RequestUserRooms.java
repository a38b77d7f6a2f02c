/*
 * Requests one page of UserRoom entries through the delegate's getAuthRooms, with page and page
 * size fixed at construction, so every apply call repeats the request for the same page.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.UserRoom;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestUserRooms implements Function<Object, ObservableSource<HttpResponse<PageResult<UserRoom>>>> {
    final ApiServiceImpl api;
    final int page;
    final int pageSize;

    RequestUserRooms(ApiServiceImpl api, int page, int pageSize) {
        this.api = api;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<UserRoom>>> apply(Object t) throws Exception {
        // The delegate method called here is getAuthRooms, and the input is ignored.
        return this.api.delegate.getAuthRooms(this.page, this.pageSize);
    }
}
