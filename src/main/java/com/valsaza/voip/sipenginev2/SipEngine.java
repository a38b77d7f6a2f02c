package com.valsaza.voip.sipenginev2;

import com.valsaza.voip.mediaengine.MediaEngine;

/**
 * The SIP user agent: configuration, accounts (profiles), registration, calls and media.
 * Initialize starts it; RunEventLoop processes pending engine events and must be called
 * regularly; Terminate stops it.
 */
public interface SipEngine {
    void AddDnsServer(String dnsServer);

    CallManager GetCallManager();

    Config GetDefaultConfig();

    MediaEngine GetMediaEngine();

    RegistrationManager GetRegistrationManager();

    SipProfileManager GetSipProfileManager();

    boolean Initialize();

    void ResetTransport();

    boolean RunEventLoop();

    void SetLogLevel(LogLevel logLevel);

    boolean Terminate();
}
