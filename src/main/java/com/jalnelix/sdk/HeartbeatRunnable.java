/*
 * Each run posts message code 0 to the manager's handler and bumps the manager's shared
 * pendingCount, but posts nothing when three are already pending or no handler exists.
 */
package com.jalnelix.sdk;

import app.log.Logger2;

class HeartbeatRunnable implements Runnable {
    final SipManager manager;

    HeartbeatRunnable(SipManager manager) {
        this.manager = manager;

    }

    @Override
    public void run() {
        if (manager.handler != null) {
            // at most three pending pump messages
            if (manager.pendingCount.get() < 3) {
                manager.pendingCount.incrementAndGet();
                manager.handler.sendEmptyMessage(0);
            } else if (Logger2.debugEnabled) {
                Logger2.info("ignore loop send");
            }

        }
    }
}
