package com.valsaza.voip.sipenginev2;

import java.util.HashMap;

/**
 * Places calls and reports call state changes to one observer.
 */
public interface CallManager {
    void RegisterCallStateObserver(CallStateEventListener listener);

    void DeRegisterCallStateObserver();

    void SetMaxConcurrentCall(int max);

    /**
     * Extra SIP headers sent with the next call placed.
     */
    void PutExtensionHeaderMap(HashMap<String, String> headers);

    /**
     * The new call, or null when it could not be placed.
     */
    Call MakeCall(SipProfile profile, String number, String deviceType, boolean enableVoice, boolean enableVideo, boolean enableData);

    /**
     * The calls in progress, or null when there are none.
     */
    Call[] GetCalls();
}
