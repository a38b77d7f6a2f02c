/*
 * Call results come back from native code as raw pointers: MakeCall wraps a nonzero one in a
 * CallImpl, and GetCalls wraps each entry of the returned array in its own CallImpl, giving null
 * for a null or empty array.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallManager;
import com.valsaza.voip.sipenginev2.CallStateEventListener;
import com.valsaza.voip.sipenginev2.SipProfile;

import java.util.HashMap;

/**
 * Java wrapper for the engine's call manager; every method forwards nativePtr to the matching
 * native method.
 */
public class CallManagerImpl implements CallManager {

    /**
     * Address of the native call manager, fixed at construction and passed as the first argument
     * of every native method.
     */
    protected final long nativePtr;

    public CallManagerImpl(long inNativePtr) {
        nativePtr = inNativePtr;
    }

    @Override
    public void RegisterCallStateObserver(CallStateEventListener listener) {
        RegisterCallStateObserver(nativePtr, listener);
    }

    @Override
    public void DeRegisterCallStateObserver() {
        DeRegisterCallStateObserver(nativePtr);
    }

    @Override
    public void SetMaxConcurrentCall(int max) {
        SetMaxConcurrentCall(nativePtr, max);
    }

    @Override
    public void PutExtensionHeaderMap(HashMap<String, String> headers) {
        PutExtensionHeaderMap(nativePtr, headers);
    }

    /**
     * The profile must be a SipProfileImpl, because the engine needs its native pointer; any other
     * SipProfile makes the cast throw ClassCastException.
     */
    @Override
    public Call MakeCall(SipProfile profile, String number, String deviceType, boolean enableVoice, boolean enableVideo, boolean enableData) {
        // Zero means the engine placed no call.
        long callPtr = MakeCall(nativePtr, ((SipProfileImpl) profile).nativePtr, number, deviceType, enableVoice, enableVideo, enableData);
        return callPtr == 0 ? null : new CallImpl(callPtr);
    }

    @Override
    public Call[] GetCalls() {
        long[] ptrs = GetCalls(nativePtr);
        // Null and zero-length arrays both map to null, so callers must test for null rather than
        // for an empty array.
        if (ptrs == null || ptrs.length == 0) {
            return null;
        }
        Call[] calls = new Call[ptrs.length];
        for (int i = 0; i < ptrs.length; i++) {
            calls[i] = new CallImpl(ptrs[i]);
        }
        return calls;
    }

    private native void RegisterCallStateObserver(long p, CallStateEventListener listener);

    private native void DeRegisterCallStateObserver(long p);

    private native void SetMaxConcurrentCall(long p, int max);

    private native void PutExtensionHeaderMap(long p, HashMap<String, String> headers);

    private native long MakeCall(long p, long profilePtr, String number, String deviceType, boolean enableVoice, boolean enableVideo, boolean enableData);

    private native long[] GetCalls(long p);
}
