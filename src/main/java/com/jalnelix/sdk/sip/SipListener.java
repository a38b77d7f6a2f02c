package com.jalnelix.sdk.sip;

import com.jalnelix.sdk.contract.JalneLixPhoneContract;

/**
 * The phone service's own view of SIP account registration.
 */
public interface SipListener extends JalneLixPhoneContract.RegistrationListener {
}
