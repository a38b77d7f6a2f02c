/*
 * Takes a paged owner-room response and gives the caller the list inside it, converted with
 * DataConverter.convertOwnerRooms. Other page fields are dropped, and errors pass through
 * untouched.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OwnerRoom;
import com.jalnelix.sdk.modelv2.PageList;

class OwnerRoomListCallback implements JalnelixAPICallBack<PageList<OwnerRoom>> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    OwnerRoomListCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(PageList<OwnerRoom> pageList) {
        callback.onResponse(DataConverter.convertOwnerRooms(pageList.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
