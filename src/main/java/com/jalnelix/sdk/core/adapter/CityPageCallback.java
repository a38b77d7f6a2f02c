/*
 * Converts the list inside a page of CityInfo via DataConverter.convertCities and passes the
 * result on to the stored callback. Error callbacks are forwarded untouched.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.CityInfo;
import com.jalnelix.sdk.modelv2.PageList;

class CityPageCallback implements JalnelixAPICallBack<PageList<CityInfo>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack callback;

    CityPageCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * data must be non-null, since getList() is called on it directly before any conversion.
     */
    @Override
    public void onResponse(PageList<CityInfo> data) {
        callback.onResponse(DataConverter.convertCities(data.getList()));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
