/*
 * Handles the tracked OSS token request. A token is passed to owner.cacheOssToken; an error is
 * dispatched to owner.ossCallbacks, after which the ossRequesting flag and the "getOssToken" tag
 * are cleared.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OssTokenData;

class OssTokenSubscriber extends JalnelixAPIManagerV2Impl.TrackedObserver<OssTokenData> {
    final JalnelixAPIManagerV2Impl owner;

    OssTokenSubscriber(JalnelixAPIManagerV2Impl owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onNext(OssTokenData ossTokenData) {
        Logger2.debug("Jalnelix", "load oss token success .");
        owner.cacheOssToken(ossTokenData);
    }

    @Override
    public void onError(CustomerThrowable customerThrowable) {
        Logger2.debug("Jalnelix", "load oss token error");
        owner.dispatchOssResult(null, customerThrowable, owner.ossCallbacks);
        owner.ossRequesting = false;
        owner.requestsByTag.remove("getOssToken");
    }
}
