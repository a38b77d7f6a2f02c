/*
 * Describes one door entry: identifiers (doorId, doorGuid, doorSipNo), name and alias, type and
 * version, online state and TOTP settings, all as read-only strings.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class KeyInfo {
    private String doorAlias;
    private String doorGuid;
    private String doorId;
    private String doorName;
    private String doorSipNo;
    private String doorType;
    private String doorVersionType;
    /**
     * isOnline and isSupportToken are strings, not booleans; a JSON true arrives as "true", so
     * test them with equals against the value the server sends.
     */
    private String isOnline;
    private String isSupportToken;
    /**
     * totpExpireTime and totpPinLength stay text; a pin length sent as 6 reads "6" and must be
     * parsed before use.
     */
    private String totpExpireTime;
    private String totpPinLength;
    private String totpToken;

    public String getDoorAlias() {
        return doorAlias;
    }

    public String getDoorGuid() {
        return doorGuid;
    }

    public String getDoorId() {
        return doorId;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getDoorSipNo() {
        return doorSipNo;
    }

    public String getDoorType() {
        return doorType;
    }

    public String getDoorVersionType() {
        return doorVersionType;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getIsSupportToken() {
        return isSupportToken;
    }

    public String getTotpExpireTime() {
        return totpExpireTime;
    }

    public String getTotpPinLength() {
        return totpPinLength;
    }

    public String getTotpToken() {
        return totpToken;
    }
}
