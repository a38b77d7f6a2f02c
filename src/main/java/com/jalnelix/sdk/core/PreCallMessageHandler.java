package com.jalnelix.sdk.core;

import android.os.Handler;
import android.os.Message;

/**
 * Delivers pre-call outcomes on the handler's thread. what 0 means registered, 1 means
 * registration failed or cleared, and 2 means the wait timed out.
 */
class PreCallMessageHandler implements Handler.Callback {
    final JalnelixMediaApiImpl owner;

    PreCallMessageHandler(JalnelixMediaApiImpl owner) {
        this.owner = owner;
    }

    /**
     * Impl message handling
     *
     * @param msg the msg to process, which contains a {@link IJalnelixMediaApi.OnPreCallListener}
     * @return true = consume the msg.
     */
    @Override
    public boolean handleMessage(Message msg) {

        Object what = msg.obj;
        if (what instanceof IJalnelixMediaApi.OnPreCallListener) {
            IJalnelixMediaApi.OnPreCallListener listener = (IJalnelixMediaApi.OnPreCallListener) what;
            switch (msg.what) {
                case 0:
                    // Yay, registered. Open the call
                    listener.onProceed();
                    // No need for the timeout
                    owner.handler.removeMessages(2);
                    break;
                case 1:
                    // Failed to register.
                    if (owner.isRegistered()) {
                        listener.onProceed();
                    } else {
                        listener.onFailure();
                    }
                    // No need for the timeout
                    owner.handler.removeMessages(2);
                    break;

                case 2:
                    // Registration may have succeeded just before the timeout fired.
                    if (owner.isRegistered()) {
                        listener.onProceed();
                    } else {
                        // Timed out waiting for registration
                        listener.onTimeout();
                    }
                    // Always remove case 0 and case 1, when on timeout
                    owner.handler.removeMessages(0);
                    owner.handler.removeMessages(1);
                    break;
            }

            // Whatever the outcome, the timeout task and registration listener are dropped so this
            // pre-call gets no further messages.
            if (owner.timeoutTask != null) {
                owner.handler.removeCallbacks(owner.timeoutTask);
                owner.timeoutTask = null;
            }
            if (owner.pendingCall != null) {
                owner.removeRegistrationListener(owner.pendingCall);
            }
        }

        // Consumed even without a listener, so the Handler never falls through to its own
        // handleMessage.
        return true;
    }
}
