/*
 * Adapts a paged list of face-capable rooms for the caller. The list inside the page is converted
 * with DataConverter.convertFaceSupportRooms, and any other page fields are left behind. Errors
 * reach the caller unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.FaceSupportRoomInfo;
import com.jalnelix.sdk.modelv2.PageList;

class FaceSupportRoomListCallback implements JalnelixAPICallBack<PageList<FaceSupportRoomInfo>> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    FaceSupportRoomListCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(PageList<FaceSupportRoomInfo> pageList) {
        callback.onResponse(DataConverter.convertFaceSupportRooms(pageList.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
