/*
 * Java wrapper for a native call object identified by a pointer. Each public method passes the
 * pointer to a private native method of the same name, which differs only by a leading long.
 * Integer codes from the native side are mapped to the CallState and Direction enums. Pointers
 * returned for reports, media streams and profiles are wrapped in new implementation objects on
 * each call. The pointer is fixed at construction, and nothing in this class releases it.
 */
package com.valsaza.voip.sipenginev2.impl;

import app.log.Logger2;

import com.valsaza.voip.mediaengine.MediaStream;
import com.valsaza.voip.mediaengine.impl.MediaStreamImpl;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallReport;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.Direction;
import com.valsaza.voip.sipenginev2.DtmfMethod;
import com.valsaza.voip.sipenginev2.SipProfile;

import java.util.HashMap;

public class CallImpl implements Call {

    /**
     * No check is made here, so the pointer must already refer to a live native call before any
     * method is used.
     */
    public CallImpl(long inNativePtr) {
        nativePtr = inNativePtr;
    }

    @Override
    public void Accept() {
        Accept(nativePtr);
    }

    @Override
    public void Accept(boolean enableVideo, boolean enableHoldOthers) {
        Accept2(nativePtr, enableVideo, enableHoldOthers);
    }

    @Override
    public String CallStateName(CallState state) {
        // Passes the state's integer value, since the native side works with codes rather than
        // enum objects.
        return CallStateName(nativePtr, state.IntgerValue());
    }

    @Override
    public CallReport GetCallReport() {
        // The returned pointer is wrapped with no zero check, so callers get a report object even
        // when the pointer is 0. Each call creates a new wrapper.
        long callReportPtr = GetCallReport(nativePtr);
        CallReport rep = new CallReportImpl(callReportPtr);
        return rep;
    }

    @Override
    public CallState GetCallState() {
        // Compares the native code with each constant in turn. A code that matches none of them,
        // such as an unlisted value, yields CallState.Unknown rather than an exception.
        int state = GetCallState(nativePtr);
        if (state == CallState.NewCall.IntgerValue()) {
            return CallState.NewCall;
        }
        if (state == CallState.Cancel.IntgerValue()) {
            return CallState.Cancel;
        }
        if (state == CallState.Failed.IntgerValue()) {
            return CallState.Failed;
        }
        if (state == CallState.Rejected.IntgerValue()) {
            return CallState.Rejected;
        }
        if (state == CallState.EarlyMedia.IntgerValue()) {
            return CallState.EarlyMedia;
        }
        if (state == CallState.Ringing.IntgerValue()) {
            return CallState.Ringing;
        }
        if (state == CallState.Answered.IntgerValue()) {
            return CallState.Answered;
        }
        if (state == CallState.Hangup.IntgerValue()) {
            return CallState.Hangup;
        }
        if (state == CallState.Pausing.IntgerValue()) {
            return CallState.Pausing;
        }
        if (state == CallState.Paused.IntgerValue()) {
            return CallState.Paused;
        }
        if (state == CallState.Resuming.IntgerValue()) {
            return CallState.Resuming;
        }
        if (state == CallState.Resumed.IntgerValue()) {
            return CallState.Resumed;
        }
        if (state == CallState.Updating.IntgerValue()) {
            return CallState.Updating;
        }
        if (state == CallState.Updated.IntgerValue()) {
            return CallState.Updated;
        }
        return CallState.Unknown;
    }

    @Override
    public String GetCallerId() {
        return GetCallerId(nativePtr);
    }

    @Override
    public String GetDeviceType() {
        return GetDeviceType(nativePtr);
    }

    @Override
    public Direction GetDirection() {
        // Only the Incoming code maps to Incoming; every other value, including unexpected ones,
        // is reported as Outgoing.
        int direction = GetDirection(nativePtr);
        if (direction == Direction.Incoming.IntgerValue()) {
            return Direction.Incoming;
        }
        return Direction.Outgoing;
    }

    @Override
    public int GetErrorCode() {
        return GetErrorCode(nativePtr);
    }

    @Override
    public String GetErrorReason() {
        return GetErrorReason(nativePtr);
    }

    @Override
    public HashMap<String, String> GetExtensionHeaderMap() {
        return GetExtensionHeaderMap(nativePtr);
    }

    @Override
    public MediaStream GetMediaStream() {
        // Wrapped with no zero check, like the report and profile getters.
        long mediaStreamPtr = GetMediaStream(nativePtr);
        MediaStream media = new MediaStreamImpl(mediaStreamPtr);
        return media;
    }

    @Override
    public SipProfile GetProfile() {
        long profilePtr = GetProfile(nativePtr);
        SipProfile profile = new SipProfileImpl(profilePtr);
        return profile;
    }


    @Override
    public boolean GetSupportData() {
        return GetSupportData(nativePtr);
    }

    @Override
    public boolean GetSupportVideo() {
        return GetSupportVideo(nativePtr);
    }

    @Override
    public String GetUniqueId() {
        return GetUniqueId(nativePtr);
    }

    @Override
    public int Hangup() {
        return Hangup(nativePtr);
    }

    @Override
    public int Hold() {
        return Hold(nativePtr);
    }

    @Override
    public void Reject(int statusCode, String reason) {

        // With debug logging on and a 486 status, a stack trace is printed to show which caller
        // rejected the call. The rejection below then happens either way.
        if (Logger2.debugEnabled && statusCode == 486) {
            Throwable th = new Throwable();
            th.printStackTrace();
        }

        Reject(nativePtr, statusCode, reason);
    }

    @Override
    public int SendDtmf(DtmfMethod method, String text, boolean delaySend) {
        // The DTMF method is sent as its integer value; text and the delay flag pass through
        // unchanged.
        return SendDtmf(nativePtr, method.IntgerValue(), text, delaySend);
    }

    @Override
    public int UnHold() {
        return UnHold(nativePtr);
    }

    @Override
    public int UpdateCall(boolean enableVideo) {
        return UpdateCall(nativePtr, enableVideo);
    }

    /**
     * The native methods below take the call pointer first and are bound by the native library
     * under these exact names and signatures, so renaming one breaks the link.
     */
    private native void Accept(long p);

    private native void Accept2(long p, boolean enableVideo, boolean enableHoldOthers);

    private native String CallStateName(long p, int callState);

    private native long GetCallReport(long p);

    private native int GetCallState(long p);

    private native String GetCallerId(long p);

    private native String GetDeviceType(long p);

    private native int GetDirection(long p);

    private native int GetErrorCode(long p);

    private native String GetErrorReason(long p);

    private native HashMap<String, String> GetExtensionHeaderMap(long p);

    private native long GetMediaStream(long p);

    private native long GetProfile(long p);

    private native boolean GetSupportData(long p);

    private native boolean GetSupportVideo(long p);

    private native String GetUniqueId(long p);

    private native int Hangup(long p);

    private native int Hold(long p);

    private native void Reject(long p, int statusCode, String reason);

    private native int SendDtmf(long p, int method, String text, boolean delaySend);

    private native int UnHold(long p);

    private native int UpdateCall(long p, boolean enableVideo);

    /**
     * Set once in the constructor and shared by every native call on this object.
     */
    protected final long nativePtr;
}
