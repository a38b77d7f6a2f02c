/*
 * Persists SIP and MQTT login details to a private SharedPreferences file and keeps the last saved
 * or loaded LoginInfo cached in memory. saveLoginInfo writes the fields and replaces the cache.
 * getLoginInfo returns the cache or rebuilds it from stored values with defaults. clearLoginInfo
 * removes the keys and drops the cache, so the next read rebuilds. Access goes through the lazily
 * created getInstance singleton, whose first call needs JalnelixSDKManager's app context.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.modelv2.LoginInfo;

public class LoginInfoStore {
    /**
     * Cached copy, visible to the package; once it is set, getLoginInfo returns it without reading
     * preferences again.
     */
    LoginInfo loginInfo;
    private SharedPreferences prefs;
    private static LoginInfoStore instance;

    public LoginInfoStore(Context context) {
        prefs = context.getSharedPreferences("sip_info_new_config", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized on the class, so concurrent first calls still create a single store.
     */
    public synchronized static LoginInfoStore getInstance() {
        if (instance == null) {
            instance = new LoginInfoStore(JalnelixSDKManager.getAppContext());
        }
        return instance;
    }

    /**
     * Required fields are written unconditionally and optional ones only when non-null, so a null
     * optional leaves any older stored value in preferences while the cache now holds null. apply
     * writes asynchronously but the cache is replaced at once, so reads in this process see the
     * new values immediately.
     */
    public synchronized void saveLoginInfo(LoginInfo loginInfo) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("mqtt_host", loginInfo.sdkInfo.getMqttHost());
        edit.putString("mqtt_port_domain", loginInfo.sdkInfo.getMqttPort());
        edit.putString("open_id", loginInfo.sdkInfo.getOpenId());
        edit.putString("app_name", loginInfo.sdkInfo.getAppName());
        edit.putString("user_id", loginInfo.sdkInfo.getUserId());
        edit.putString("face_key", loginInfo.sdkInfo.getIdCardApiKey());
        edit.putString("face_secret_key", loginInfo.sdkInfo.getIdCardApiSecret());
        edit.putString("sip_username", loginInfo.sdkInfo.getSipNo());
        edit.putString("sip_password", loginInfo.sdkInfo.getSipPassword());
        edit.putString("sip_domain", loginInfo.sdkInfo.getSipDomain());
        if (loginInfo.sdkInfo.getSipDomainSlave() != null) {
            edit.putString("sip_domain_slave", loginInfo.sdkInfo.getSipDomainSlave());
        }

        if (loginInfo.sdkInfo.ice != null) {
            edit.putString("sip_ice", loginInfo.sdkInfo.ice);
        }

        if (loginInfo.sdkInfo.rtcpFb != null) {
            edit.putString("sip_rtcp_fb", loginInfo.sdkInfo.rtcpFb);
        }
        if (loginInfo.sdkInfo.tlspPort != null) {
            edit.putString("sip_tls_port", loginInfo.sdkInfo.tlspPort);
        }
        if (loginInfo.sdkInfo.tcpPort != null) {
            edit.putString("sip_tcp_port", loginInfo.sdkInfo.tcpPort);
        }
        if (loginInfo.sdkInfo.udpPort != null) {
            edit.putString("sip_udp_port", loginInfo.sdkInfo.udpPort);
        }
        // Slave ports are not stored, so the primary port values are kept.
        edit.apply();
        this.loginInfo = loginInfo;
    }


    public synchronized LoginInfo getLoginInfo() {
        // Preferences are read only when nothing is cached, that is after construction or after
        // clearLoginInfo.
        if (loginInfo != null) return loginInfo;


        String mqttHost = prefs.getString("mqtt_host", "");
        String mqttPort = prefs.getString("mqtt_port_domain", "");

        String userId = prefs.getString("user_id", "");
        String appName = prefs.getString("app_name", "");
        String openId = prefs.getString("open_id", "");

        String faceKey = prefs.getString("face_key", "");
        String faceSecret = prefs.getString("face_secret_key", "");

        // SIP credentials default to null rather than empty, so a store that was never saved
        // yields a SipInfoData whose sipNo, password and domain are null.
        String sip = prefs.getString("sip_username", null);
        String password = prefs.getString("sip_password", null);
        String domain = prefs.getString("sip_domain", null);
        String domainSlave = prefs.getString("sip_domain_slave", null);

        // With nothing stored, ice and rtcpFb read "0", the TLS port reads "5061", and the TCP and
        // UDP ports read "5060".
        String ice = prefs.getString("sip_ice", "0");
        String rtcpFb = prefs.getString("sip_rtcp_fb", "0");
        String tlsPort = prefs.getString("sip_tls_port", "5061");
        String tcpPort = prefs.getString("sip_tcp_port", "5060");
        String udpPort = prefs.getString("sip_udp_port", "5060");
        LoginInfo info = new LoginInfo();
        LoginInfo.SipInfoData sdkInfo = new LoginInfo.SipInfoData(sip, password, domain);
        sdkInfo
                .setIce(ice)
                .setRtcpFb(rtcpFb)
                .setTcpPort(tcpPort)
                .setUdPort(udpPort)
                .setTlspPort(tlsPort)
                .setSipDomainSlave(domainSlave);// 备份服务器sip地址

        sdkInfo.setMqttHost(mqttHost);
        sdkInfo.setMqttPort(mqttPort);
        sdkInfo.setOpenId(openId);
        sdkInfo.setAppName(appName);
        sdkInfo.setUserId(userId);
        sdkInfo.setIdCardApiKey(faceKey);
        sdkInfo.setIdCardApiSecret(faceSecret);
        info.setSdkInfo(sdkInfo);
        loginInfo = info;
        return loginInfo;
    }

    public synchronized String getSipUsername() {
        return prefs.getString("sip_username", null);
    }

    /**
     * Passes only when all three SIP keys exist in preferences and the loaded info holds non-empty
     * values for them. After clearLoginInfo it fails at the key check, and a cache from
     * saveLoginInfo with an empty sipNo fails the later check. The method is not synchronized
     * itself; the getLoginInfo call takes the lock.
     */
    public boolean hasSipCredentials() {
        boolean b = prefs.contains("sip_username")
                && prefs.contains("sip_password")
                && prefs.contains("sip_domain");
        if (!b) return false;

        LoginInfo.SipInfoData sipInfo = getLoginInfo().getSdkInfo();
        if (sipInfo == null) return false;

        if (TextUtils.isEmpty(sipInfo.sipNo)) return false;
        if (TextUtils.isEmpty(sipInfo.sipPassword)) return false;
        if (TextUtils.isEmpty(sipInfo.sipDomain)) return false;
        return true;
    }

    /**
     * commit writes synchronously, unlike the apply in saveLoginInfo, so the keys are gone before
     * the cache is dropped and the next getLoginInfo rebuilds the defaults from empty preferences.
     */
    public synchronized void clearLoginInfo() {
        SharedPreferences.Editor edit = prefs.edit();
        if (prefs.contains("mqtt_host")) {
            edit.remove("mqtt_host");
        }
        if (prefs.contains("mqtt_port_domain")) {
            edit.remove("mqtt_port_domain");
        }
        if (prefs.contains("user_id")) {
            edit.remove("user_id");
        }
        if (prefs.contains("app_name")) {
            edit.remove("app_name");
        }
        if (prefs.contains("open_id")) {
            edit.remove("open_id");
        }

        if (prefs.contains("face_key")) {
            edit.remove("face_key");
        }
        if (prefs.contains("face_secret_key")) {
            edit.remove("face_secret_key");
        }

        if (prefs.contains("sip_username")) {
            edit.remove("sip_username");
        }
        if (prefs.contains("sip_password")) {
            edit.remove("sip_password");
        }
        if (prefs.contains("sip_domain")) {
            edit.remove("sip_domain");
        }
        if (prefs.contains("sip_domain_slave")) {
            edit.remove("sip_domain_slave");
        }

        if (prefs.contains("sip_ice")) {
            edit.remove("sip_ice");
        }
        if (prefs.contains("sip_rtcp_fb")) {
            edit.remove("sip_rtcp_fb");
        }
        if (prefs.contains("sip_tls_port")) {
            edit.remove("sip_tls_port");
        }
        if (prefs.contains("sip_tcp_port")) {
            edit.remove("sip_tcp_port");
        }
        if (prefs.contains("sip_udp_port")) {
            edit.remove("sip_udp_port");
        }
        edit.commit();

        loginInfo = null;
    }
}
