/*
 * Carries an unread call summary as three strings with plain getters and setters; total stays
 * text, so a reply of 3 reads back as "3", and a missing key reads back as null.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class NotReadCallRecordInfo {
    private String total;
    private String unReadInfo;
    private String unReadLastTime;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUnReadInfo() {
        return unReadInfo;
    }

    public void setUnReadInfo(String unReadInfo) {
        this.unReadInfo = unReadInfo;
    }

    public String getUnReadLastTime() {
        return unReadLastTime;
    }

    public void setUnReadLastTime(String unReadLastTime) {
        this.unReadLastTime = unReadLastTime;
    }
}
