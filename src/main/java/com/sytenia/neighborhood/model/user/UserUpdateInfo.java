/*
 * Serializable holder for a user's community update: the community id, the default flag, the user
 * type code and text, and the renter payment flag. Accessors copy values unchanged, and the int
 * fields read 0 until set.
 */
package com.sytenia.neighborhood.model.user;

import java.io.Serializable;

public class UserUpdateInfo implements Serializable {
    private String communityId;
    private int isdefault;
    private int userTypeVal;
    private String userTypeText;

    /**
     * Since an unset int is 0, a value that was never set reads as no payment needed.
     */
    private int rentalPay;//租客是否付费：0：不需要 1：需要

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public int getUserTypeVal() {
        return userTypeVal;
    }

    public void setUserTypeVal(int userTypeVal) {
        this.userTypeVal = userTypeVal;
    }

    public String getUserTypeText() {
        return userTypeText;
    }

    public void setUserTypeText(String userTypeText) {
        this.userTypeText = userTypeText;
    }

    public int getRentalPay() {
        return rentalPay;
    }

    public void setRentalPay(int rentalPay) {
        this.rentalPay = rentalPay;
    }
}
