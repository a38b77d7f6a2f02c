/*
 * Unwraps a page of SearchDepartmentNew, converts its list through
 * DataConverter.convertSearchDepartmentsNew and passes the output to the wrapped callback. Errors
 * go straight through.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.SearchDepartmentNew;

class SearchDepartmentNewPageCallback implements JalnelixAPICallBack<PageList<SearchDepartmentNew>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    SearchDepartmentNewPageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Conversion happens before delivery, so if the converter throws, the exception leaves this
     * method and the wrapped callback is skipped.
     */
    @Override
    public void onResponse(PageList<SearchDepartmentNew> data) {
        callback.onResponse(DataConverter.convertSearchDepartmentsNew(data.getList()));
    }

    /**
     * Failures are forwarded as received, without wrapping.
     */
    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
