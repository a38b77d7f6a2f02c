package com.valsaza.voip.sipenginev2;

import android.content.Context;

import com.valsaza.voip.sipenginev2.impl.SipEngineImpl;

/**
 * Loads the native engine library and creates engines on it.
 */
public class SipEngineFactory {
    /**
     * Name of the native library (lib&lt;name&gt;.so) that implements the engine.
     */
    public static final String LIBRARY = "sipengine";

    private static final SipEngineFactory INSTANCE = new SipEngineFactory();

    private SipEngineFactory() {
    }

    public static SipEngineFactory instance() {
        return INSTANCE;
    }

    /**
     * A new engine, or null when the native library cannot be loaded.
     */
    public SipEngine CreateSipEngine(Context context) {
        try {
            System.loadLibrary(LIBRARY);
        } catch (UnsatisfiedLinkError | SecurityException e) {
            return null;
        }
        return new SipEngineImpl(context);
    }
}
