/*
 * Read-only strings about a user's face record and contact: image and help URLs, a mobile number
 * with its nation code, and a payment status. faceappSettings arrives as a plain string, not a
 * nested object, so any structure inside it is left to the caller.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class UserFaceInfo {
    private String faceImgUrl;
    private String faceappSettings;
    private String helpUrl;
    private String mobileNo;
    private String nationCode;
    private String userName;
    private String userPaidStatus;

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public String getFaceappSettings() {
        return faceappSettings;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPaidStatus() {
        return userPaidStatus;
    }
}
