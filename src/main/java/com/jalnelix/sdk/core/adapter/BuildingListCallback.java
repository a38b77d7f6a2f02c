/*
 * Adapts a paged building response for the caller. Only the list inside the page goes through
 * DataConverter.convertBuildings, so other page fields are not passed on; failures pass straight
 * through.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.BuildingInfo;
import com.jalnelix.sdk.modelv2.PageList;

class BuildingListCallback implements JalnelixAPICallBack<PageList<BuildingInfo>> {

    final JalnelixAPIManagerAdapter service;
    final JalnelixAPICallBack callback;

    BuildingListCallback(JalnelixAPIManagerAdapter service, JalnelixAPICallBack callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(PageList<BuildingInfo> pageList) {
        callback.onResponse(DataConverter.convertBuildings(pageList.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
