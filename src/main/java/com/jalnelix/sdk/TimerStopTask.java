/*
 * Stops the engine's heartbeat timer, but only when activity callbacks exist, the app is in the
 * background and the session is not in a call.
 */
package com.jalnelix.sdk;

import com.jalnelix.sdk.core.JalnelixSDKManager;

class TimerStopTask implements Runnable {

    final SipMediaHandler session;

    TimerStopTask(SipMediaHandler session) {
        this.session = session;
    }

    @Override
    public void run() {
        ActivityLifecycleMonitor instance = JalnelixSDKManager.getActivityCallbacks();
        if (instance != null && !instance.isForeground() && !session.inCalling()) {
            session.engineProvider.stopTimer();
        }
    }
}
