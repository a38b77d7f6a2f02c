/*
 * Feeds the list from a page of DepartmentInfo through DataConverter.convertDepartments and hands
 * the converted value to the wrapped callback. Failures are passed along unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.DepartmentInfo;
import com.jalnelix.sdk.modelv2.PageList;

class DepartmentPageCallback implements JalnelixAPICallBack<PageList<DepartmentInfo>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    DepartmentPageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Because callback is a raw JalnelixAPICallBack, the converter's return type is not checked at
     * compile time against what the caller expects.
     */
    @Override
    public void onResponse(PageList<DepartmentInfo> data) {
        callback.onResponse(DataConverter.convertDepartments(data.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
