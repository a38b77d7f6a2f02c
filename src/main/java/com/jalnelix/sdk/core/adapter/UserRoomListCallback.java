/*
 * Converts the list inside a paged user-room response with DataConverter.convertUserRooms and
 * passes the result to the caller's callback. Other page fields are left out, and errors are
 * passed on as they are.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.UserRoom;

class UserRoomListCallback implements JalnelixAPICallBack<PageList<UserRoom>> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    UserRoomListCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(PageList<UserRoom> pageList) {
        callback.onResponse(DataConverter.convertUserRooms(pageList.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
