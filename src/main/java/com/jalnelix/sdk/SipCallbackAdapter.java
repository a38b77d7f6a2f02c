/*
 * Adapts the phone service to SipRegistrationCheck. isReady is true only when the service's
 * contract exists and reports that it is calling, and refresh reinitializes the contract with
 * true.
 */
package com.jalnelix.sdk;

import com.jalnelix.sdk.contract.PhonePresenter;
import com.jalnelix.sdk.sip.SipRegistrationCheck;

class SipCallbackAdapter implements SipRegistrationCheck {
    final JalneLixPhoneService service;

    SipCallbackAdapter(JalneLixPhoneService service) {
        this.service = service;
    }

    @Override
    public boolean isReady() {
        PhonePresenter contract = service.contract;
        return contract != null && contract.isCalling();
    }

    @Override
    public void refresh() {
        service.initContract(true);
    }
}
