/*
 * Every callback names the profile concerned, and a failure also carries the engine's error code
 * and text.
 */
package com.valsaza.voip.sipenginev2;

/**
 * Engine registration events for one account.
 */
public interface RegistrationEventListener {
    void OnRegistrationCleared(SipProfile profile);

    void OnRegistrationFailed(SipProfile profile, int errorCode, String errorString);

    void OnRegistrationProgress(SipProfile profile);

    void OnRegistrationSuccess(SipProfile profile);
}
