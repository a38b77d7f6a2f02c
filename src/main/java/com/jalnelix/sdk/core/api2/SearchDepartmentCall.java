/*
 * Searches departments by keyword one page at a time; apply ignores its argument and returns the
 * delegate's searchDepartments source of a PageResult of SearchDepartment.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.SearchDepartment;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class SearchDepartmentCall implements Function<Object, ObservableSource<HttpResponse<PageResult<SearchDepartment>>>> {
    final ApiServiceImpl api;
    final String keyword;
    final int page;
    final int pageSize;

    SearchDepartmentCall(ApiServiceImpl api, String keyword, int page, int pageSize) {
        this.api = api;
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<SearchDepartment>>> apply(Object o) throws Exception {
        // Page values fixed at construction make every invocation fetch the same page, so the next
        // page needs a new instance.
        return api.delegate.searchDepartments(keyword, page, pageSize);
    }
}
