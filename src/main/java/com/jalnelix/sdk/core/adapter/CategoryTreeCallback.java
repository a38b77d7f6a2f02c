/*
 * Wraps the caller's raw callback as one typed for CategoryTreeData. The tree result is handed
 * over as received, with no conversion, and failures are forwarded unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.smartdevice.CategoryTreeData;

class CategoryTreeCallback implements JalnelixAPICallBack<CategoryTreeData> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    CategoryTreeCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(CategoryTreeData data) {
        callback.onResponse(data);
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
