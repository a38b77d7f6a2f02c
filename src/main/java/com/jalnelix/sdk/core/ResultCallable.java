/*
 * Callable wrapper that runs ID-card image recognition for one path on whichever thread invokes
 * call, returning the raw result string.
 */
package com.jalnelix.sdk.core;

import java.util.concurrent.Callable;

class ResultCallable implements Callable<String> {
    final JalnelixAPIManagerV2Impl owner;

    final String imagePath;

    ResultCallable(JalnelixAPIManagerV2Impl owner, String imagePath) {
        this.owner = owner;
        this.imagePath = imagePath;
    }

    @Override
    public String call() throws Exception {
        return owner.recognizeIdCardImage(imagePath);
    }
}
