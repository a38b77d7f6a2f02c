package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class LoginInfo {
    public SipInfoData sdkInfo;

    public static class SipInfoData {
        private String appName;
        private String ice;
        private String idCardApiKey;
        private String idCardApiSecret;
        private String mqttHost;
        private String mqttPort;
        private String openId;
        public String rtcpFb;
        public String sipDomain;
        public String sipDomainSlave;
        public String sipNo;
        public String sipPassword;
        public String tcpPort;
        public String tcpPortSlave;
        public String tlspPort;
        public String tlspPortSlave;
        public String udpPort;
        public String udpPortSlave;
        private String userId;

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setIce(String ice) {
            this.ice = ice;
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

        public void setMqttHost(String mqttHost) {
            this.mqttHost = mqttHost;
        }

        public void setMqttPort(String mqttPort) {
            this.mqttPort = mqttPort;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public SipInfoData getSdkInfo() {
        return sdkInfo;
    }

    public void setSdkInfo(SipInfoData sdkInfo) {
        this.sdkInfo = sdkInfo;
    }
}
