package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.SipProfile;

/**
 * An engine-side account: the fields are read from the engine when the wrapper is made, and Save
 * writes them back (the native side reads the public fields of this object).
 */
public class SipProfileImpl extends SipProfile {

    protected final long nativePtr;

    public SipProfileImpl(long inNativePtr) {
        nativePtr = inNativePtr;
        Load(nativePtr);
    }

    @Override
    public void Save() {
        Save(nativePtr);
    }

    private native void Load(long p);

    private native void Save(long p);
}
