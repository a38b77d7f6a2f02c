/*
 * Serializable record with an id, a mesh id and introduction, a system user id, a nickname, a
 * phone, a head image URL and a QR code file string. It also holds two comment-related ints, a
 * satisfied rate and two boolean flags. Every field has a plain getter and setter with no checks,
 * so Strings may be null and ints start at 0.
 */
package com.sytenia.neighborhood.model.home;

import java.io.Serializable;

public class HouseKeeper implements Serializable {
    private String qrCodeFile;

    private int id;
    private int meshId;
    private String meshIntroduction;
    private int sysUserId;
    private String nickName;
    /**
     * Both comment values are plain ints with no range check; the setters accept negatives as
     * given.
     */
    private int commentHouseholdNum;
    private int commentState;
    /**
     * The field is named isDefault, but its accessors are isDefault() and setDefault(boolean).
     * Code that maps by field name sees isDefault, while bean-accessor lookup sees a property
     * named default.
     */
    private boolean isDefault;
    private boolean display;
    /**
     * Kept as a String, so the rate is stored and returned exactly as given, with no parsing,
     * formatting or rounding.
     */
    private String satisfiedRate;
    private String headImgUrl;
    private String phone;

    public String getQrCodeFile() {
        return qrCodeFile;
    }

    public void setQrCodeFile(String qrCodeFile) {
        this.qrCodeFile = qrCodeFile;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMeshId() {
        return meshId;
    }

    public void setMeshId(int meshId) {
        this.meshId = meshId;
    }

    public String getMeshIntroduction() {
        return meshIntroduction;
    }

    public void setMeshIntroduction(String meshIntroduction) {
        this.meshIntroduction = meshIntroduction;
    }

    public int getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(int sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getCommentHouseholdNum() {
        return commentHouseholdNum;
    }

    public void setCommentHouseholdNum(int commentHouseholdNum) {
        this.commentHouseholdNum = commentHouseholdNum;
    }

    public int getCommentState() {
        return commentState;
    }

    public void setCommentState(int commentState) {
        this.commentState = commentState;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The parameter is called aDefault because default is a reserved word in Java and cannot be a
     * parameter name.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getSatisfiedRate() {
        return satisfiedRate;
    }

    public void setSatisfiedRate(String satisfiedRate) {
        this.satisfiedRate = satisfiedRate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
