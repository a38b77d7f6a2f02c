/*
 * Starts the engine through startEngineWhenReady when the preceding request answers; on failure it
 * only logs, so the engine stays unstarted and no caller is told.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

class StartEngineCallback implements JalnelixAPICallBack<String> {

    final JalnelixAPIManagerV2Impl engine;

    StartEngineCallback(JalnelixAPIManagerV2Impl engine) {
        this.engine = engine;
    }

    @Override
    public void onResponse(String result) {
        engine.startEngineWhenReady();
    }

    @Override
    public void onFailure(CustomerThrowable errorInfo) {
        Logger2.error("---------startJalneLixEngine----------error.");
    }
}
