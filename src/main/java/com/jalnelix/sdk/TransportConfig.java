/*
 * Decides the SIP transport from the department list: TLS when any record's configInfo.sipProtocol
 * matches SipTransportType.TLS's string form, ignoring case. setConfig keeps the list in memory
 * and saves the result, TLS or UDP, to a private preferences file. getTransportType recomputes
 * from the list in memory, or reads the saved value when there is none. The lazily created
 * singleton and its lazily opened preferences need JalnelixSDKManager's app context.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valsaza.voip.sipenginev2.SipTransportType;
import com.jalnelix.config.SipConfig;
import com.jalnelix.sdk.api.DepartmentInfo2;
import com.jalnelix.sdk.api.DepartmentList;
import com.jalnelix.sdk.core.JalnelixSDKManager;

import java.util.List;

public class TransportConfig {
    private static TransportConfig instance;
    private SharedPreferences prefs;

    private DepartmentList config;

    public static boolean tlsEnabled = false;


    private TransportConfig() {
    }

    public static TransportConfig getInstance() {
        if (instance == null) {
            synchronized (TransportConfig.class) {
                if (instance == null) {
                    instance = new TransportConfig();
                }
            }
        }
        return instance;
    }

    public void setConfig(DepartmentList config) {
        this.config = config;
        // A null config or a null records list saves nothing, so the type saved earlier stays.
        if (this.config != null) {
            List<DepartmentInfo2> records = this.config.records;
            if (records != null) {
                boolean enable = false;
                for (DepartmentInfo2 record : records) {
                    if (record.configInfo != null) {
                        // Records with a null configInfo or protocol are skipped, and the first
                        // record whose protocol matches TLS ends the loop.
                        if (record.configInfo.sipProtocol != null && SipTransportType.TLS.toString().equalsIgnoreCase(record.configInfo.sipProtocol)) {
                            enable = true;
                            break;
                        }
                    }
                }
                // With no TLS record this saves UDP, whereas getTransportType returns
                // SipConfig.DEFAULT_TRANSPORT while this config stays in memory; once the config
                // is gone, the saved UDP is what gets read.
                SipTransportType sipTransportType = SipTransportType.UDP;
                if (enable) {
                    sipTransportType = SipTransportType.TLS;
                }

                saveTransportType(sipTransportType.toString());
            }
        }
    }

    public DepartmentList getConfig() {
        return config;
    }

    /**
     * 获取SharedPreferences实例
     */
    SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = JalnelixSDKManager.getAppContext().
                    getSharedPreferences("sp_jalnelix_config_name", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public SipTransportType getTransportType() {
        if (config != null) {
            List<DepartmentInfo2> records = config.records;
            if (records != null) {
                boolean enable = false;
                for (DepartmentInfo2 record : records) {
                    if (record.configInfo != null) {
                        if (record.configInfo.sipProtocol != null && SipTransportType.TLS.toString().equalsIgnoreCase(record.configInfo.sipProtocol)) {
                            enable = true;
                            break;
                        }
                    }
                }
                SipTransportType sipTransportType = SipConfig.DEFAULT_TRANSPORT;
                if (enable) {
                    sipTransportType = SipTransportType.TLS;
                }

                return sipTransportType;
            }
        }
        // Reached when no config or no records are held, for example after clear2. A missing or
        // empty saved value gives SipConfig.DEFAULT_TRANSPORT; otherwise the saved string goes
        // through SipTransportType.fromString.
        String type = getPrefs().getString("transport_type", null);
        return TextUtils.isEmpty(type) ? SipConfig.DEFAULT_TRANSPORT : SipTransportType.fromString(type);
    }

    public void saveTransportType(String type) {
        // commit writes synchronously, so the value is stored before this returns.
        getPrefs().edit().putString("transport_type", type).commit();
    }


    public void clear2() {
        config = null;
        tlsEnabled = false;
        // Clears every key in this preferences file, not only transport_type.
        getPrefs().edit().clear().commit();
    }

}
