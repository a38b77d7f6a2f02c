/*
 * Runs the manager's pumpEvents on the looper's thread for each message with code 0, the code
 * HeartbeatRunnable posts, and ignores other codes.
 */
package com.jalnelix.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MessageHandler extends Handler {
    final SipManager manager;

    MessageHandler(SipManager manager, Looper looper) {
        super(looper);
        this.manager = manager;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                manager.pumpEvents();
                break;
        }

    }
}
