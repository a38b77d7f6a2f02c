package com.valsaza.voip.sipenginev2;

/**
 * The engine's stored accounts, keyed by user name.
 */
public interface SipProfileManager {
    SipProfile createSipProfile(String username);

    /**
     * The stored profile of that user, or null.
     */
    SipProfile selectSipProfile(String username);

    void deleteSipProfile(SipProfile profile);
}
