/*
 * Converts the list inside a page of SearchDepartment using DataConverter.convertSearchDepartments
 * and delivers the result to the wrapped callback. Failure callbacks pass through unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.SearchDepartment;

class SearchDepartmentPageCallback implements JalnelixAPICallBack<PageList<SearchDepartment>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    SearchDepartmentPageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Only the list is converted and the page object never reaches the caller. data must not be
     * null, since getList() is called on it.
     */
    @Override
    public void onResponse(PageList<SearchDepartment> data) {
        callback.onResponse(DataConverter.convertSearchDepartments(data.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
