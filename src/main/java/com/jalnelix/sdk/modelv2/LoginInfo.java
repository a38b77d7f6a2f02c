/*
 * Wraps the login reply in one SipInfoData reached through sdkInfo. SipInfoData offers three ways
 * in: void setters for the account fields, chainable setters returning this for the SIP transport
 * fields, and public fields for everything SIP-related.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Reply of appsdk/user/login/v1: the SDK account of the user (sdkInfo), with the SIP account,
 * the MQTT broker and the keys for face/ID-card recognition. Gson fills it by field name.
 */
public class LoginInfo {
    /**
     * Null when the reply has no sdkInfo object, so check it before reading any account field.
     */
    public SipInfoData sdkInfo;

    public SipInfoData getSdkInfo() {
        return sdkInfo;
    }

    public void setSdkInfo(SipInfoData sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    /**
     * The SDK account. Ports are strings as the server sends them; the *Slave values belong to
     * the backup SIP server (sipDomainSlave).
     */
    public static class SipInfoData {
        private String appName;
        private String userId;
        private String openId;
        private String idCardApiKey;
        private String idCardApiSecret;
        private String mqttHost;
        private String mqttPort;
        /**
         * Public, so code may bypass the setters; tcpPortSlave, udpPortSlave and tlspPortSlave
         * have neither getter nor setter and are reached only through these fields.
         */
        public String sipNo;
        public String sipPassword;
        public String sipDomain;
        public String sipDomainSlave;
        public String ice;
        public String rtcpFb;
        public String tcpPort;
        public String udpPort;
        public String tlspPort;
        public String tcpPortSlave;
        public String udpPortSlave;
        public String tlspPortSlave;

        /**
         * The only constructor takes three values; with no no-argument constructor, Gson allocates
         * the object without running it, so deserialization fills fields directly and leaves
         * absent ones null.
         */
        public SipInfoData(String sipNo, String sipPassword, String sipDomain) {
            this.sipNo = sipNo;
            this.sipPassword = sipPassword;
            this.sipDomain = sipDomain;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getIdCardApiKey() {
            return idCardApiKey;
        }

        public void setIdCardApiKey(String idCardApiKey) {
            this.idCardApiKey = idCardApiKey;
        }

        public String getIdCardApiSecret() {
            return idCardApiSecret;
        }

        public void setIdCardApiSecret(String idCardApiSecret) {
            this.idCardApiSecret = idCardApiSecret;
        }

        public String getMqttHost() {
            return mqttHost;
        }

        public void setMqttHost(String mqttHost) {
            this.mqttHost = mqttHost;
        }

        public String getMqttPort() {
            return mqttPort;
        }

        public void setMqttPort(String mqttPort) {
            this.mqttPort = mqttPort;
        }

        public String getSipNo() {
            return sipNo;
        }

        public String getSipPassword() {
            return sipPassword;
        }

        public String getSipDomain() {
            return sipDomain;
        }

        public String getSipDomainSlave() {
            return sipDomainSlave;
        }

        /**
         * Returns this so calls chain: new SipInfoData(no, pwd,
         * domain).setSipDomainSlave(backup).setTcpPort("5060") sets both values on one object,
         * which the void setters above cannot do.
         */
        public SipInfoData setSipDomainSlave(String sipDomainSlave) {
            this.sipDomainSlave = sipDomainSlave;
            return this;
        }

        public SipInfoData setIce(String ice) {
            this.ice = ice;
            return this;
        }

        public SipInfoData setRtcpFb(String rtcpFb) {
            this.rtcpFb = rtcpFb;
            return this;
        }

        public SipInfoData setTcpPort(String tcpPort) {
            this.tcpPort = tcpPort;
            return this;
        }

        /**
         * Sets udpPort despite the shorter name; like the other chainable setters it stores the
         * string unchecked, so "abc" is kept as given.
         */
        public SipInfoData setUdPort(String udpPort) {
            this.udpPort = udpPort;
            return this;
        }

        public SipInfoData setTlspPort(String tlspPort) {
            this.tlspPort = tlspPort;
            return this;
        }

        @Override
        public String toString() {
            // Leaves out sipPassword, userId, openId, appName, ice, rtcpFb, the ID-card key and
            // secret and the *Slave ports; unset values print as null, for example
            // sipDomainSlave='null' with no backup domain set.
            return "SipInfoData{sipNo='" + sipNo + "', sipDomain='" + sipDomain + "', sipDomainSlave='"
                    + sipDomainSlave + "', tcpPort=" + tcpPort + ", udpPort=" + udpPort + ", tlspPort="
                    + tlspPort + ", mqttHost='" + mqttHost + "', mqttPort=" + mqttPort + "}";
        }
    }
}
