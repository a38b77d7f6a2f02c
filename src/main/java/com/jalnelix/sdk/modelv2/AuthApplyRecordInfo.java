/*
 * Carries one authorization-application record: applicant, room and city, apply time, the status
 * fields (statusCode, statusInfo, selfHelpStatus), reviewReason, a verificationCode and three
 * separate end times. All fifteen fields are read-only text that only deserialization fills.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class AuthApplyRecordInfo {
    /**
     * The three *AuthEndTime values are independent strings that nothing here parses or compares,
     * so a caller needing the latest end time must parse each one and handle null when its key is
     * absent.
     */
    private String appAuthEndTime;
    private String applyIdentity;
    private String applyPerson;
    private String applyTime;
    private String cityName;
    private String depName;
    private String idCardAuthEndTime;
    private String mobileNo;
    private String reviewReason;
    private String roomCardAuthEndTime;
    private String roomFullName;
    private String selfHelpStatus;
    /**
     * statusCode and statusInfo are kept apart with no link enforced; a numeric code 2 in the
     * reply reads back as "2".
     */
    private String statusCode;
    private String statusInfo;
    private String verificationCode;

    public String getAppAuthEndTime() {
        return appAuthEndTime;
    }

    public String getApplyIdentity() {
        return applyIdentity;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDepName() {
        return depName;
    }

    public String getIdCardAuthEndTime() {
        return idCardAuthEndTime;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getReviewReason() {
        return reviewReason;
    }

    public String getRoomCardAuthEndTime() {
        return roomCardAuthEndTime;
    }

    public String getRoomFullName() {
        return roomFullName;
    }

    public String getSelfHelpStatus() {
        return selfHelpStatus;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
