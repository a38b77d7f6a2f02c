/*
 * Java wrapper for a native SIP engine. Initialize creates the engine from the Android context and
 * stores its pointer. Every other method passes that pointer to a native method, and the getters
 * wrap the returned sub-object pointers in new implementation objects. Initialize must succeed
 * before other calls are made. Terminate clears the pointer, so a later Initialize builds a new
 * engine.
 */
package com.valsaza.voip.sipenginev2.impl;

import android.content.Context;

import com.valsaza.voip.mediaengine.MediaEngine;
import com.valsaza.voip.mediaengine.impl.MediaEngineImpl;
import com.valsaza.voip.sipenginev2.CallManager;
import com.valsaza.voip.sipenginev2.Config;
import com.valsaza.voip.sipenginev2.LogLevel;
import com.valsaza.voip.sipenginev2.RegistrationManager;
import com.valsaza.voip.sipenginev2.SipEngine;
import com.valsaza.voip.sipenginev2.SipProfileManager;

public class SipEngineImpl implements SipEngine {

    private Context mContext = null;
    /**
     * 0 means there is no native engine yet, or it has been terminated.
     */
    private long nativePtr = 0;

    public SipEngineImpl(Context context) {
        mContext = context;
    }

    private native void AddDnsServer(long p, String dnsServer);

    private native long GetCallManager(long p);

    private native long GetDefaultConfig(long p);

    private native long GetMediaEngine(long p);

    private native long GetRegistrationManager(long p);

    private native long GetSipProfileManager(long p);

    private native long Initialize(Context context);

    private native void ResetTransport(long p);

    private native boolean RunEventLoop(long p);

    private native void SetLogLevel(long p, int level);

    private native boolean Terminate(long p);

    @Override
    public void AddDnsServer(String dnsServer) {
        AddDnsServer(nativePtr, dnsServer);
    }

    @Override
    public CallManager GetCallManager() {
        long callManagerPtr = GetCallManager(nativePtr);
        CallManagerImpl mgr = new CallManagerImpl(callManagerPtr);
        return mgr;
    }

    @Override
    public Config GetDefaultConfig() {
        // This is the only getter here that checks for a zero pointer; it returns null instead of
        // wrapping it.
        long ptr = GetDefaultConfig(nativePtr);
        if (ptr == 0) {
            return null;
        }
        Config config = new ConfigImpl(ptr);
        return config;
    }

    @Override
    public MediaEngine GetMediaEngine() {
        long mediaEnginePtr = GetMediaEngine(nativePtr);
        MediaEngine engine = new MediaEngineImpl(mediaEnginePtr);
        return engine;
    }

    @Override
    public RegistrationManager GetRegistrationManager() {
        long rmPtr = GetRegistrationManager(nativePtr);
        RegistrationManagerImpl rm = new RegistrationManagerImpl(rmPtr);
        return rm;
    }

    @Override
    public SipProfileManager GetSipProfileManager() {
        long pmPtr = GetSipProfileManager(nativePtr);
        SipProfileManagerImpl pm = new SipProfileManagerImpl(pmPtr);
        return pm;
    }

    @Override
    public boolean Initialize() {
        // Calling again after success returns true and keeps the existing engine instead of
        // creating another.
        if (nativePtr != 0) return true;
        nativePtr = Initialize(mContext);
        // After a failure the pointer stays 0, so a later Initialize call tries again.
        if (nativePtr == 0) {
            return false;
        }
        return true;
    }

    @Override
    public void ResetTransport() {
        ResetTransport(nativePtr);
    }

    @Override
    public boolean RunEventLoop() {
        return RunEventLoop(nativePtr);
    }

    @Override
    public void SetLogLevel(LogLevel logLevel) {
        SetLogLevel(nativePtr, logLevel.IntgerValue());
    }

    @Override
    public boolean Terminate() {
        // nativePtr is cleared here, so Initialize after Terminate creates a new engine.
        boolean result = Terminate(nativePtr);
        // The pointer is cleared even when native Terminate returns false.
        nativePtr = 0;
        return result;
    }
}
