/*
 * Register, deregister and refresh return nothing, so their outcome is learned through the
 * observer set here, while ProfileIsRegistered asks for the current state directly.
 */
package com.valsaza.voip.sipenginev2;

/**
 * Registers accounts (profiles) with their SIP server.
 */
public interface RegistrationManager {
    void RegisterRegistrationObserver(RegistrationEventListener listener);

    void DeRegisterRegistrationObserver();

    void MakeRegister(SipProfile profile);

    void MakeDeRegister(SipProfile profile);

    void RefreshRegistration(SipProfile profile);

    boolean ProfileIsRegistered(SipProfile profile);

    void SetNetworkReachable(boolean reachable);
}
