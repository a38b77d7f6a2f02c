package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class IDCardData {
    private boolean address;
    private boolean birthday;
    private boolean gender;
    private boolean idCardNumber;
    private String imageObjectKey;
    private boolean issuedBy;
    private boolean name;
    private boolean race;
    private String side;
    private boolean validDate;

    public boolean getAddress() {
        return address;
    }

    public boolean getBirthday() {
        return birthday;
    }

    public boolean getGender() {
        return gender;
    }

    public boolean getIdCardNumber() {
        return idCardNumber;
    }

    public String getImageObjectKey() {
        return imageObjectKey;
    }

    public void setImageObjectKey(String imageObjectKey) {
        this.imageObjectKey = imageObjectKey;
    }

    public boolean getIssuedBy() {
        return issuedBy;
    }

    public boolean getName() {
        return name;
    }

    public boolean getRace() {
        return race;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public boolean getValidDate() {
        return validDate;
    }
}
