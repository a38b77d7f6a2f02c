/*
 * Adapts a paged mobile-phone result for a caller's callback. On success it converts the
 * PageList's list through DataConverter. On failure it forwards the original CustomerThrowable.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.MobilePhoneInfo;
import com.jalnelix.sdk.modelv2.PageList;

/**
 * 专用于处理回调过程中所需要的一些必要的操作
 */
class PhoneInfoCallback implements JalnelixAPICallBack<PageList<MobilePhoneInfo>> {
    final JalnelixAPIManagerAdapter outer;
    /**
     * Raw-typed, so the converted phone list is delivered without a compile-time type check.
     */
    final JalnelixAPICallBack callback;

    PhoneInfoCallback(JalnelixAPIManagerAdapter outer, JalnelixAPICallBack callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onResponse(PageList<MobilePhoneInfo> response) {
        // Any paging data outside the list is discarded, and a null response would fail on the
        // getList call.
        callback.onResponse(DataConverter.convertMobilePhones(response.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
