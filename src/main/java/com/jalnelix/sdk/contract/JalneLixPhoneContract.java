package com.jalnelix.sdk.contract;

import android.content.Context;

import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.SipProfile;

/**
 * The listener contracts between the SIP runtime and its users (service, call screen, SDK api).
 */
public class JalneLixPhoneContract {

    /**
     * SIP account registration events, as the engine reports them.
     */
    public interface RegistrationListener {
        void OnRegistrationCleared(SipProfile sipProfile);

        void OnRegistrationFailed(SipProfile sipProfile, int errorCode, String errorString);

        void OnRegistrationProgress(SipProfile sipProfile);

        void OnRegistrationSuccess(SipProfile sipProfile);
    }

    /**
     * The same events with a context, for the one listener that retries a failed registration.
     */
    public interface RetryRegistrationListener {
        void OnRegistrationCleared(Context context, SipProfile sipProfile);

        void OnRegistrationFailed(Context context, SipProfile sipProfile, int errorCode, String errorString);

        void OnRegistrationProgress(Context context, SipProfile sipProfile);

        void OnRegistrationSuccess(Context context, SipProfile sipProfile);
    }

    /**
     * Call events from the call controller: engine call states, push (MQTT) call states, DTMF and
     * media streams becoming ready.
     */
    public interface CallStateListener {
        void OnCallStateChange(Context context, long callId, Call call, CallState callState);

        void OnDtmf(Call call, String dtmf);

        void OnPushCallStateChange(Context context, CallState callState);

        void OnMediaStreamReady(Call call, StreamType streamType);
    }

    /**
     * The call events passed on to the in-call screen.
     */
    public interface InCallStateListener {
        void OnCallStateChange(Context context, long callId, Call call, CallState callState);

        void OnDtmfMessageLListner(Call call, String dtmf);

        void OnPushCallStateChange(Context context, CallState callState);

        void OnMediaStreamReady(Call call, StreamType streamType);
    }
}
