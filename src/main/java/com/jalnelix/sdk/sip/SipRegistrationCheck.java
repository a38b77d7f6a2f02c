/*
 * Contract for reporting readiness with isReady and asking for a refresh.
 */
package com.jalnelix.sdk.sip;

public interface SipRegistrationCheck {
    boolean isReady();
    void refresh();
}
