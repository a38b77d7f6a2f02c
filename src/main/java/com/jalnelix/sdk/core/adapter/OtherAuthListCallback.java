/*
 * Adapts a paged list of other-auth entries for the caller. Only the page's inner list is
 * converted, through DataConverter.convertOtherAuthInfos; the other page fields are not passed on.
 * Failures are forwarded unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OtherAuthInfo;
import com.jalnelix.sdk.modelv2.PageList;

class OtherAuthListCallback implements JalnelixAPICallBack<PageList<OtherAuthInfo>> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    OtherAuthListCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(PageList<OtherAuthInfo> pageList) {
        callback.onResponse(DataConverter.convertOtherAuthInfos(pageList.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
