/*
 * Runs a keyword search through searchDepartmentsByKeyword: apply ignores its input and sends the
 * keyword, code, page and pageSize captured at construction, returning a PageResult of
 * SearchDepartmentNew.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.SearchDepartmentNew;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class SearchDepartmentNewCall implements Function<Object, ObservableSource<HttpResponse<PageResult<SearchDepartmentNew>>>> {
    final ApiServiceImpl api;
    final String keyword;
    final String code;
    final int page;
    final int pageSize;

    SearchDepartmentNewCall(ApiServiceImpl api, String keyword, String code, int page, int pageSize) {
        this.api = api;
        this.keyword = keyword;
        this.code = code;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<SearchDepartmentNew>>> apply(Object o) throws Exception {
        // SearchDepartmentNewListCall has the same constructor shape and result type and differs
        // only in the delegate method, so check which class a caller builds.
        return api.delegate.searchDepartmentsByKeyword(keyword, code, page, pageSize);
    }
}
