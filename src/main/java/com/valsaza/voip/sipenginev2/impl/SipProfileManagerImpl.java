/*
 * Creates, looks up and deletes engine accounts through native code; a returned zero pointer
 * becomes null, and any other pointer becomes a new SipProfileImpl that loads its fields from the
 * engine at once.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.SipProfile;
import com.valsaza.voip.sipenginev2.SipProfileManager;

/**
 * Java wrapper for the engine's account store; profiles travel as native pointers.
 */
public class SipProfileManagerImpl implements SipProfileManager {

    protected final long nativePtr;

    public SipProfileManagerImpl(long inNativePtr) {
        nativePtr = inNativePtr;
    }

    @Override
    public SipProfile createSipProfile(String username) {
        long ptr = createSipProfile(nativePtr, username);
        return ptr == 0 ? null : new SipProfileImpl(ptr);
    }

    @Override
    public SipProfile selectSipProfile(String username) {
        long ptr = selectSipProfile(nativePtr, username);
        // Each lookup builds a fresh wrapper, so two selects of one user give distinct Java
        // objects, each loading its fields anew.
        return ptr == 0 ? null : new SipProfileImpl(ptr);
    }

    @Override
    public void deleteSipProfile(SipProfile profile) {
        deleteSipProfile(nativePtr, ((SipProfileImpl) profile).nativePtr);
    }

    private native long createSipProfile(long p, String username);

    private native long selectSipProfile(long p, String username);

    private native void deleteSipProfile(long p, long profilePtr);
}
