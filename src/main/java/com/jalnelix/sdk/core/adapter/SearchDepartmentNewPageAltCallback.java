/*
 * Extracts the list from a page of SearchDepartmentNew, converts it with
 * DataConverter.convertSearchDepartmentsNew and delivers the result to the wrapped callback.
 * Failures are relayed without change.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.SearchDepartmentNew;

class SearchDepartmentNewPageAltCallback implements JalnelixAPICallBack<PageList<SearchDepartmentNew>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    SearchDepartmentNewPageAltCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The page wrapper is discarded after getList(). A null page throws NullPointerException
     * before the caller hears anything.
     */
    @Override
    public void onResponse(PageList<SearchDepartmentNew> data) {
        callback.onResponse(DataConverter.convertSearchDepartmentsNew(data.getList()));
    }

    /**
     * The same CustomerThrowable instance is passed on, so no error detail is rewritten here.
     */
    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
