/*
 * Wraps the manager's recognizeIdCardImage call for the stored key as a Callable. The call runs
 * only when the caller invokes it, on whatever thread the caller chooses.
 */
package com.jalnelix.sdk.core;

import java.util.concurrent.Callable;

class ValueCallable implements Callable<String> {

    final com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl service;
    final String key;

    ValueCallable(com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public String call() throws Exception {
        return service.recognizeIdCardImage(key);
    }
}
