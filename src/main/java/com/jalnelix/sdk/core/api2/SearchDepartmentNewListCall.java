/*
 * Has the same fields and result type as the keyword variant, but apply calls the delegate's
 * searchDepartmentsByGps, passing keyword, code, page and pageSize in that order and ignoring
 * apply's argument.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.SearchDepartmentNew;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class SearchDepartmentNewListCall implements Function<Object, ObservableSource<HttpResponse<PageResult<SearchDepartmentNew>>>> {
    final ApiServiceImpl api;
    final String keyword;
    final String code;
    final int page;
    final int pageSize;

    SearchDepartmentNewListCall(ApiServiceImpl api, String keyword, String code, int page, int pageSize) {
        this.api = api;
        this.keyword = keyword;
        this.code = code;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<SearchDepartmentNew>>> apply(Object o) throws Exception {
        // The value stored as keyword is what this call receives first; no conversion happens
        // here.
        return api.delegate.searchDepartmentsByGps(keyword, code, page, pageSize);
    }
}
