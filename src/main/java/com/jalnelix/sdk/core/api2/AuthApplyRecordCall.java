/*
 * Fetches one page of self-auth application records for a user. The constructor fixes userId, page
 * and pageSize, and apply, ignoring its input, returns the delegate's getSelfAuthApplications
 * source of a PageResult of AuthApplyRecordInfo.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.AuthApplyRecordInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class AuthApplyRecordCall implements Function<Object, ObservableSource<HttpResponse<PageResult<AuthApplyRecordInfo>>>> {
    final ApiServiceImpl api;
    final int userId;
    final int page;
    final int pageSize;

    AuthApplyRecordCall(ApiServiceImpl api, int userId, int page, int pageSize) {
        this.api = api;
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<AuthApplyRecordInfo>>> apply(Object o) throws Exception {
        // Because the values are final, repeating apply requests the same page; another page needs
        // a new instance.
        return api.delegate.getSelfAuthApplications(userId, page, pageSize);
    }
}
