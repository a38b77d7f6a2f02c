/*
 * An account's credentials, server addresses and registration options as public fields, bound to
 * the engine by a subclass's Save.
 */
package com.valsaza.voip.sipenginev2;

/**
 * A SIP account. Callers change the fields, then Save writes them to the engine.
 */
public abstract class SipProfile {
    public String username = "";
    public String auth_name = "";
    public String displayname = "";
    public String password = "";
    public String domain = "";
    public String proxy = "";
    public boolean send_register;
    public boolean webrtc_mode;
    public boolean rtcp_fb;
    public int register_expire;
    public SipTransportType trans_type;

    public abstract void Save();

    @Override
    public String toString() {
        // The password, auth name, display name and boolean options are left out of the summary;
        // trans_type prints null until it is set.
        return "SipProfile{username='" + username + "', domain='" + domain + "', proxy='" + proxy
                + "', trans_type=" + trans_type + ", register_expire=" + register_expire + "}";
    }
}
