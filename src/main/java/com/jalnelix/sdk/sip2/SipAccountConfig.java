package com.jalnelix.sdk.sip2;

import com.valsaza.voip.sipenginev2.SipTransportType;
import com.jalnelix.config.TransportDefaults;

/**
 * SIP账号信息
 * <p>管理 SIP 账号和自定义 SIP 相关参数</p>
 * <p>1. 账号和密码是必传参数</p>
 * <p>2. 其余参数都有默认参数值</p>
 */
public class SipAccountConfig {

    // SIP 账号
    public String username;
    // 账号显示名称
    public String displayName;
    // SIP 认证用户名
    public String authUser;
    // 是否自动注册
    public boolean autoRegister;
    // 接入凭证
    public String password;
    // Phone IP Address
    public String localAddress;
    // Is Secure Connection
    public boolean secure;
    // Is enableSrtp Connection
    public boolean enableSrtp;
    // KeepAliveTime
    public boolean keepAlive;
    // Server Address
    public String serverAddress;
    // SIP registration expire second
    public int expires;
    // Transport Type, example: UDP/TCP/TLS
    public SipTransportType transportType;
    /**
     * Null unless set directly on the builder.
     */
    public String outboundProxy;

    public static class Builder {
        // SIP 账号
        public String username;
        public String displayName;
        // SIP 认证用户名
        public String authUser;
        // 是否自动注册
        public boolean autoRegister = true;
        // 接入凭证
        public String password;
        //Phone IP Address
        public String localAddress = "";
        // Server Address
        public String serverAddress = "203.0.113.20:5060";
        public String outboundProxy;
        // KeepAliveTime
        public boolean keepAlive = true;
        // Is Secure Connection
        public boolean secure = false;
        // Is enableSrtp Connection
        public boolean enableSrtp = false;
        /**
         * Kept as a string and parsed in build(). A non-numeric value throws
         * NumberFormatException.
         */
        public String expires = "1800";
        public SipTransportType transportType = TransportDefaults.defaultTransportType;

        // USE 注册,  authUser, displayName 默认值和 username 一致
        public Builder(String username, String password) {
            this.username = username;
            this.password = password;
            this.authUser = this.username;
            this.displayName = this.username;
        }

        // 是否开启 enableSrtp Connection
        public Builder setEnableSrtp(boolean enableSrtp) {
            this.enableSrtp = enableSrtp;
            return this;
        }

        // 修改服务器地址
        public Builder setServerAddress(String serverAddress) {
            this.serverAddress = serverAddress;
            return this;
        }

        // Transport Type, example: UDP/TCP/TLS
        public Builder setTransportType(SipTransportType transportType) {
            this.transportType = transportType;
            return this;
        }

        public SipAccountConfig build() {
            return new SipAccountConfig(this);
        }
    }

    private SipAccountConfig(Builder builder) {
        this.username = builder.username;
        // displayName and authUser must be non-null here; a null value throws
        // NullPointerException.
        if (builder.displayName.length() > 0) {
            this.displayName = builder.displayName;
        } else {
            this.displayName = builder.username;
        }
        // An empty authUser leaves the built authUser null.
        if (builder.authUser.length() > 0) {
            this.authUser = builder.authUser;
        }
        this.autoRegister = builder.autoRegister;

        this.password = builder.password;
        this.serverAddress = builder.serverAddress;
        this.localAddress = builder.localAddress;
        this.keepAlive = builder.keepAlive;
        this.secure = builder.secure;
        this.enableSrtp = builder.enableSrtp;
        // Example: "3600" gives 3600, while "0" or "-5" give 1800.
        this.expires = Integer.parseInt(builder.expires) > 0 ? Integer.parseInt(builder.expires) : 1800;
        this.transportType = builder.transportType;
        this.outboundProxy = builder.outboundProxy;
    }
}
