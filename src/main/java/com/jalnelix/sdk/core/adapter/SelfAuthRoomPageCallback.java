/*
 * Passes the list from a page of SelfAuthRoom through DataConverter.convertSelfAuthRooms and
 * delivers the converted value to the wrapped callback. Errors are forwarded as received.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.SelfAuthRoom;

class SelfAuthRoomPageCallback implements JalnelixAPICallBack<PageList<SelfAuthRoom>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    SelfAuthRoomPageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * A null page raises NullPointerException on getList() before conversion, leaving the wrapped
     * callback uncalled.
     */
    @Override
    public void onResponse(PageList<SelfAuthRoom> data) {
        callback.onResponse(DataConverter.convertSelfAuthRooms(data.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
