/*
 * Clears the session's pending-timeout flag. Unless the session is still in a call, it then
 * reports a PushHangUp call state to the session's listener and resets the shared call info.
 */
package com.jalnelix.sdk;

import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;

class PushHangUpTask implements Runnable {

    final SipMediaHandler session;

    PushHangUpTask(SipMediaHandler session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.timeoutPending = false;
        if (session.inCalling()) {
            return;
        }
        CallState callState = CallState.PushHangUp;
        JalneLixPhoneContract.CallStateListener listener = session.callStateListener;
        if (listener != null)
            listener.OnPushCallStateChange(session.context, callState);
        JalneLixPhoneCallInfo.getInstance().reset();
    }
}
