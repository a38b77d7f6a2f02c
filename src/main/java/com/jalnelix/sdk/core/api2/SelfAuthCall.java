/*
 * Lists self-auth applications without a user id: apply ignores its input and passes the stored
 * page and pageSize to the delegate's getSelfAuthApplicationList, returning a PageResult of
 * SelfAuthInfo.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.SelfAuthInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class SelfAuthCall implements Function<Object, ObservableSource<HttpResponse<PageResult<SelfAuthInfo>>>> {
    final ApiServiceImpl api;
    final int page;
    final int pageSize;

    SelfAuthCall(ApiServiceImpl api, int page, int pageSize) {
        this.api = api;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<SelfAuthInfo>>> apply(Object o) throws Exception {
        // AuthApplyRecordCall differs by adding a userId and calling getSelfAuthApplications
        // instead.
        return api.delegate.getSelfAuthApplicationList(page, pageSize);
    }
}
