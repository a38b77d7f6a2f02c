/*
 * Only logs a debug message when run; it reads nothing from the session it holds.
 */
package com.jalnelix.sdk;

import app.log.Logger2;

class VideoLoader implements Runnable {

    final SipMediaHandler session;

    VideoLoader(SipMediaHandler session) {
        this.session = session;
    }

    @Override
    public void run() {
        Logger2.debug("Jalnelix.SipMedia", "VideoRendererGui loading...");
    }

}
