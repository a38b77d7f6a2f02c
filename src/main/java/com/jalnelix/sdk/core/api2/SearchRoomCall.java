/*
 * Searches rooms by keyword: apply discards its input and returns the delegate's searchRooms
 * source for the captured keyword, page and pageSize, typed as a PageResult of SearchRoom.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.SearchRoom;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class SearchRoomCall implements Function<Object, ObservableSource<HttpResponse<PageResult<SearchRoom>>>> {
    final ApiServiceImpl api;
    final String keyword;
    final int page;
    final int pageSize;

    SearchRoomCall(ApiServiceImpl api, String keyword, int page, int pageSize) {
        this.api = api;
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<SearchRoom>>> apply(Object o) throws Exception {
        // Exceptions thrown by the delegate propagate out of apply unchanged.
        return api.delegate.searchRooms(keyword, page, pageSize);
    }
}
