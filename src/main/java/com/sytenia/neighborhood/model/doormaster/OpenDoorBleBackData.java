/*
 * Flat record of one door-open result made of fourteen String fields, exposed through plain
 * getters and setters. Value equality and hashing cover all fourteen fields, so two records match
 * only when every field matches, null included.
 */
package com.sytenia.neighborhood.model.doormaster;

import java.util.Objects;

public class OpenDoorBleBackData {

    /**
     * Every field is a String, including flags, codes and durations, and each starts as null.
     */
    private String userId;
    private String openTime;
    private String openType;
    private String deviceId;
    private String openSource;
    private String remark;
    private String appAccount;
    /**
     * Because imgBase64 is a String included in equals and hashCode, a large image makes comparing
     * and hashing slower.
     */
    private String imgBase64;
    private String ecentType;
    /**
     * Kept as unparsed text, so getIsSuccess returns the string as set and any true/false reading
     * is left to the caller.
     */
    private String isSuccess;
    private String errorCode;
    /**
     * timeSpend is a String, so numeric use requires parsing by the caller; a null value stays
     * null here.
     */
    private String timeSpend;
    private String openRecordId;
    private String faileMsg;

    public String getFaileMsg() {
        return faileMsg;
    }

    public void setFaileMsg(String faileMsg) {
        this.faileMsg = faileMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOpenSource() {
        return openSource;
    }

    public void setOpenSource(String openSource) {
        this.openSource = openSource;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAppAccount() {
        return appAccount;
    }

    public void setAppAccount(String appAccount) {
        this.appAccount = appAccount;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public String getEcentType() {
        return ecentType;
    }

    public void setEcentType(String ecentType) {
        this.ecentType = ecentType;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getTimeSpend() {
        return timeSpend;
    }

    public void setTimeSpend(String timeSpend) {
        this.timeSpend = timeSpend;
    }

    public String getOpenRecordId() {
        return openRecordId;
    }

    public void setOpenRecordId(String openRecordId) {
        this.openRecordId = openRecordId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a base instance, unlike the
        // instanceof test in OpenDoorBleBack.
        if (o == null || getClass() != o.getClass()) return false;
        OpenDoorBleBackData that = (OpenDoorBleBackData) o;
        // Checks all fourteen fields with null-tolerant Objects.equals, so a field that is null on
        // both sides counts as a match, while null on one side fails the whole comparison.
        return Objects.equals(userId, that.userId) &&
                Objects.equals(openTime, that.openTime) &&
                Objects.equals(openType, that.openType) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(openSource, that.openSource) &&
                Objects.equals(remark, that.remark) &&
                Objects.equals(appAccount, that.appAccount) &&
                Objects.equals(imgBase64, that.imgBase64) &&
                Objects.equals(ecentType, that.ecentType) &&
                Objects.equals(isSuccess, that.isSuccess) &&
                Objects.equals(errorCode, that.errorCode) &&
                Objects.equals(timeSpend, that.timeSpend) &&
                Objects.equals(openRecordId, that.openRecordId) &&
                Objects.equals(faileMsg, that.faileMsg);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, keeping hash codes equal for equal
        // records. Changing any field while the record sits in a HashSet or serves as a HashMap
        // key changes its hash and can make it unreachable there.
        return Objects.hash(userId, openTime, openType, deviceId, openSource, remark, appAccount, imgBase64, ecentType, isSuccess, errorCode, timeSpend, openRecordId, faileMsg);
    }
}
