package com.jalnelix.config;

import com.valsaza.voip.sipenginev2.SipTransportType;

/**
 * Transport a new SIP account config starts with.
 */
public class TransportDefaults {

    public static final SipTransportType defaultTransportType = SipConfig.DEFAULT_TRANSPORT;
}
