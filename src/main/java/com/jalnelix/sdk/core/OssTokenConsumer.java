/*
 * Stores a fetched OSS token in OssTokenHolder and then initialises OssService with the app
 * context. Both steps run under the shared ossTokenLock, so the token is set before init, and
 * other code holding that lock never sees one step without the other.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;
import app.oss.OssTokenHolder;
import com.jalnelix.sdk.modelv2.OssTokenData;

import io.reactivex.functions.Consumer;

class OssTokenConsumer implements Consumer<OssTokenData> {
    final JalnelixAPIManagerV2Impl owner;

    OssTokenConsumer(JalnelixAPIManagerV2Impl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(OssTokenData ossTokenData) throws Exception {
        synchronized (JalnelixAPIManagerV2Impl.ossTokenLock) {
            Logger2.debug("Jalnelix", "load oss token (before OssServiceInstance.init()");
            OssTokenHolder.getInstance().setToken(ossTokenData);

            OssService.init(JalnelixSDKManager.getAppContext());

            Logger2.debug("Jalnelix", "load oss token (after OssServiceInstance.init()");
        }
    }
}
