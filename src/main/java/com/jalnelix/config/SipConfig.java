package com.jalnelix.config;

import com.valsaza.voip.sipenginev2.SipTransportType;

/**
 * SIP defaults used when the server config names no transport.
 */
public class SipConfig {

    public static final SipTransportType DEFAULT_TRANSPORT = SipTransportType.TCP;
}
