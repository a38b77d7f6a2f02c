/*
 * Holds ID-card fields (name, number, gender, birthday, race, address, issuer, validDate) plus
 * side and imageObjectKey. Of its ten fields only imageObjectKey and side have setters, so code
 * can change those two after the rest were filled.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class IDCardData {
    private String address;
    private String birthday;
    private String gender;
    private String idCardNumber;
    private String imageObjectKey;
    private String issuedBy;
    private String name;
    private String race;
    private String side;
    private String validDate;

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getImageObjectKey() {
        return imageObjectKey;
    }

    /**
     * Overwrites the key taken from the reply; the new value is not checked, so null is accepted.
     */
    public void setImageObjectKey(String imageObjectKey) {
        this.imageObjectKey = imageObjectKey;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public String getName() {
        return name;
    }

    public String getRace() {
        return race;
    }

    public String getSide() {
        return side;
    }

    /**
     * Stores the value as given, with no check against any set of allowed sides.
     */
    public void setSide(String side) {
        this.side = side;
    }

    public String getValidDate() {
        return validDate;
    }
}
