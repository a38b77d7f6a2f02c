/*
 * Requests one page of OwnerRoom entries from the delegate's getOwnerRooms, using page and page
 * size captured at construction, so repeated apply calls re-fetch that same page.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.OwnerRoom;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestOwnerRooms implements Function<Object, ObservableSource<HttpResponse<PageResult<OwnerRoom>>>> {
    final ApiServiceImpl api;
    final int page;
    final int pageSize;

    RequestOwnerRooms(ApiServiceImpl api, int page, int pageSize) {
        this.api = api;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<OwnerRoom>>> apply(Object t) throws Exception {
        // The input is ignored; page comes before pageSize.
        return this.api.delegate.getOwnerRooms(this.page, this.pageSize);
    }
}
