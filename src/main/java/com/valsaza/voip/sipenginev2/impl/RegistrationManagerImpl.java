/*
 * Each call passes this manager's native pointer to the matching native method, and account
 * operations add the profile's own pointer taken through ptr; ProfileIsRegistered returns the
 * native answer unchanged.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.RegistrationEventListener;
import com.valsaza.voip.sipenginev2.RegistrationManager;
import com.valsaza.voip.sipenginev2.SipProfile;

/**
 * Java wrapper for the engine's registration manager; profiles travel as native pointers and the
 * engine reports events to the registered listener with SipProfileImpl objects.
 */
public class RegistrationManagerImpl implements RegistrationManager {

    /**
     * Fixed at construction; it is the engine-side registration manager that each native call acts
     * on.
     */
    protected final long nativePtr;

    public RegistrationManagerImpl(long inNativePtr) {
        nativePtr = inNativePtr;
    }

    @Override
    public void RegisterRegistrationObserver(RegistrationEventListener listener) {
        RegisterRegistrationObserver(nativePtr, listener);
    }

    @Override
    public void DeRegisterRegistrationObserver() {
        DeRegisterRegistrationObserver(nativePtr);
    }

    @Override
    public void MakeRegister(SipProfile profile) {
        MakeRegister(nativePtr, ptr(profile));
    }

    @Override
    public void MakeDeRegister(SipProfile profile) {
        MakeDeRegister(nativePtr, ptr(profile));
    }

    @Override
    public void RefreshRegistration(SipProfile profile) {
        RefreshRegistration(nativePtr, ptr(profile));
    }

    @Override
    public boolean ProfileIsRegistered(SipProfile profile) {
        return ProfileIsRegistered(nativePtr, ptr(profile));
    }

    /**
     * This takes no profile: the reachability flag goes to the native manager as a whole.
     */
    @Override
    public void SetNetworkReachable(boolean reachable) {
        SetNetworkReachable(nativePtr, reachable);
    }

    /**
     * Unwraps a profile to its native pointer: any SipProfile other than SipProfileImpl throws
     * ClassCastException, and a null profile throws NullPointerException on the field read.
     */
    private static long ptr(SipProfile profile) {
        return ((SipProfileImpl) profile).nativePtr;
    }

    /**
     * The native bindings; in each of them the first argument is the manager pointer.
     */
    private native void RegisterRegistrationObserver(long p, RegistrationEventListener listener);

    private native void DeRegisterRegistrationObserver(long p);

    private native void MakeRegister(long p, long profilePtr);

    private native void MakeDeRegister(long p, long profilePtr);

    private native void RefreshRegistration(long p, long profilePtr);

    private native boolean ProfileIsRegistered(long p, long profilePtr);

    private native void SetNetworkReachable(long p, boolean reachable);
}
