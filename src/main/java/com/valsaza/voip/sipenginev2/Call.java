/*
 * Declares the operations on one engine call: answering or rejecting, hold and resume, DTMF,
 * turning video on or off and hanging up, plus reading state, identity, errors, extension headers
 * and the call's media. Several of the control methods report their result as an int.
 */
package com.valsaza.voip.sipenginev2;

import com.valsaza.voip.mediaengine.MediaStream;

import java.util.HashMap;

/**
 * One call of the engine, incoming or outgoing.
 */
public interface Call {
    void Accept();

    void Accept(boolean enableVideo, boolean enableHoldOthers);

    String CallStateName(CallState state);

    CallReport GetCallReport();

    CallState GetCallState();

    String GetCallerId();

    String GetDeviceType();

    Direction GetDirection();

    int GetErrorCode();

    String GetErrorReason();

    HashMap<String, String> GetExtensionHeaderMap();

    /**
     * The returned MediaStream gives access to the call's AudioStream and VideoStream.
     */
    MediaStream GetMediaStream();

    SipProfile GetProfile();

    boolean GetSupportData();

    boolean GetSupportVideo();

    String GetUniqueId();

    int Hangup();

    int Hold();

    void Reject(int statusCode, String reason);

    int SendDtmf(DtmfMethod method, String text, boolean delaySend);

    int UnHold();

    int UpdateCall(boolean enableVideo);
}
