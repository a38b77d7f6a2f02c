/*
 * Looks up a page of cities for a keyword: the captured keyword, page and pageSize go unchanged to
 * the delegate's getCityList, and apply's own argument is not used.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.CityInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class CityInfoCall implements Function<Object, ObservableSource<HttpResponse<PageResult<CityInfo>>>> {
    final ApiServiceImpl api;
    final String keyword;
    final int page;
    final int pageSize;

    CityInfoCall(ApiServiceImpl api, String keyword, int page, int pageSize) {
        this.api = api;
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<CityInfo>>> apply(Object o) throws Exception {
        // No values are checked here, so a zero or negative page or pageSize reaches the delegate
        // as given.
        return api.delegate.getCityList(keyword, page, pageSize);
    }
}
