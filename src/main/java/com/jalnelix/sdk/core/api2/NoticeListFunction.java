/*
 * Requests one page of notices from the delegate when apply runs, using the id, page and pageSize
 * fixed at construction, and returns the paged NoticeInfo response observable.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.NoticeInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NoticeListFunction implements Function<Object, ObservableSource<HttpResponse<PageResult<NoticeInfo>>>> {
    final ApiServiceImpl apiServiceImpl;
    final String id;
    /**
     * page and pageSize are ints forwarded as given, with no bounds check here, so zero or
     * negative values reach the delegate.
     */
    final int page;
    final int pageSize;

    NoticeListFunction(ApiServiceImpl apiServiceImpl, String id, int page, int pageSize) {
        this.apiServiceImpl = apiServiceImpl;
        this.id = id;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<NoticeInfo>>> apply(Object obj) throws Exception {
        return this.apiServiceImpl.delegate.getNoticeList(this.id, this.page, this.pageSize);
    }
}
