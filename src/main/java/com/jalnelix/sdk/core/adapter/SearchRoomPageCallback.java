/*
 * Takes the list from a page of SearchRoom, converts it with DataConverter.convertSearchRooms and
 * hands the result to the wrapped callback. Failures are relayed unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.SearchRoom;

class SearchRoomPageCallback implements JalnelixAPICallBack<PageList<SearchRoom>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    SearchRoomPageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The raw callback accepts the converter's result without a compile-time type check, so a
     * mismatch shows only at run time in the caller.
     */
    @Override
    public void onResponse(PageList<SearchRoom> data) {
        callback.onResponse(DataConverter.convertSearchRooms(data.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
