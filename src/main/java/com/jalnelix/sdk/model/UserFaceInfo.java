/*
 * Holds a user's face profile: image and help links, a contact number with its nationCode, the
 * name and the paid status, each kept as received text.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class UserFaceInfo {
    private String faceImgUrl;
    /**
     * faceppSettings is a single string; if the reply sends a JSON object here instead, Gson fails
     * with a JsonSyntaxException rather than flattening it.
     */
    private String faceppSettings;
    private String helpUrl;
    private String mobileNo;
    private String nationCode;
    private String userName;
    private String userPaidStatus;

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public void setFaceppSettings(String faceppSettings) {
        this.faceppSettings = faceppSettings;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPaidStatus(String userPaidStatus) {
        this.userPaidStatus = userPaidStatus;
    }
}
