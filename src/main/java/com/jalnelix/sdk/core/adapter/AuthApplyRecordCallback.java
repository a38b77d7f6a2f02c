/*
 * Adapts a paged authorisation-apply result for a caller's callback. On success it unwraps the
 * PageList's list and converts it with DataConverter. On failure it passes the CustomerThrowable
 * through untouched.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.AuthApplyRecordInfo;
import com.jalnelix.sdk.modelv2.PageList;

/**
 * 专用于处理回调过程中所需要的一些必要的操作
 */
class AuthApplyRecordCallback implements JalnelixAPICallBack<PageList<AuthApplyRecordInfo>> {
    final JalnelixAPIManagerAdapter outer;
    /**
     * Raw-typed, so whatever DataConverter returns is accepted without a compile-time type check.
     */
    final JalnelixAPICallBack callback;

    AuthApplyRecordCallback(JalnelixAPIManagerAdapter outer, JalnelixAPICallBack callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onResponse(PageList<AuthApplyRecordInfo> response) {
        // Only the list reaches the caller; a null response would throw here because getList is
        // called on it unconditionally.
        callback.onResponse(DataConverter.convertAuthApplyRecords(response.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
