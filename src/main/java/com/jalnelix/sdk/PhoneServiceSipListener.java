/*
 * Implements SipListener by turning each of the four registration callbacks into one info log line
 * under the tag JalneLix.PhoneService, with no state change.
 */
package com.jalnelix.sdk;

import com.jalnelix.sdk.sip.SipListener;
import com.valsaza.voip.sipenginev2.SipProfile;

import app.log.Logger2;

/**
 * Logs the registration events of the phone service's SIP account.
 */
class PhoneServiceSipListener implements SipListener {
    /**
     * Service this listener was created for, set once in the constructor.
     */
    final JalneLixPhoneService service;

    PhoneServiceSipListener(JalneLixPhoneService service) {
        this.service = service;
    }

    @Override
    public void OnRegistrationCleared(SipProfile sipProfile) {
        Logger2.info("JalneLix.PhoneService", "sip registration cleared");
    }

    @Override
    public void OnRegistrationFailed(SipProfile sipProfile, int errorCode, String errorString) {
        // Code and text are joined with spaces, so code 403 with text Forbidden logs as "sip
        // registration failed 403 Forbidden"; a null text prints as null.
        Logger2.info("JalneLix.PhoneService", "sip registration failed " + errorCode + " " + errorString);
    }

    @Override
    public void OnRegistrationProgress(SipProfile sipProfile) {
        Logger2.info("JalneLix.PhoneService", "sip registering");
    }

    @Override
    public void OnRegistrationSuccess(SipProfile sipProfile) {
        Logger2.info("JalneLix.PhoneService", "sip registered");
    }
}
