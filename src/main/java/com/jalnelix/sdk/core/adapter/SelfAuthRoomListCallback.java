/*
 * Takes a page of self-auth rooms and delivers only its inner list, converted by
 * DataConverter.convertSelfAuthRooms, to the caller's callback. The other page fields are dropped,
 * and errors are forwarded unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.SelfAuthRoom;

class SelfAuthRoomListCallback implements JalnelixAPICallBack<PageList<SelfAuthRoom>> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    SelfAuthRoomListCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(PageList<SelfAuthRoom> pageList) {
        callback.onResponse(DataConverter.convertSelfAuthRooms(pageList.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
