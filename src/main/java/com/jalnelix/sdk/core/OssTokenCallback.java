/*
 * Implements the API callback for OssTokenData on behalf of an OssTokenHolder; both methods have
 * empty bodies, so a delivered token or error has no effect here.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OssTokenData;

class OssTokenCallback implements JalnelixAPICallBack<OssTokenData> {
    final OssTokenHolder owner;

    OssTokenCallback(OssTokenHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(OssTokenData response) {

    }

    @Override
    public void onFailure(CustomerThrowable e) {

    }
}
