package com.valsaza.voip.sipenginev2;

/**
 * Engine call events; ids are the native call pointers (wrap them with CallImpl), states and
 * stream types their integer values.
 */
public interface CallStateEventListener {
    void OnCallStateChange(long callId, int state);

    void OnDtmf(long callId, String dtmf);

    void OnMediaStreamReady(long callId, int streamType);
}
