/*
 * Holds one authorization application record in fifteen String fields with setters only. The field
 * names use underscores, unlike the camelCase beans, so they line up with underscore keys when
 * filled by name.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class AuthApplyRecordInfo {
    /**
     * Renaming any of these fields to camelCase would break the by-name filling unless a
     * serialized-name annotation is added.
     */
    private String app_auth_etime;
    private String apply_identity;
    private String apply_person;
    private String apply_time;
    private String city_name;
    private String dep_name;
    /**
     * app_auth_etime, id_card_auth_etime and room_card_auth_etime are three separate values stored
     * side by side; none is derived from another.
     */
    private String id_card_auth_etime;
    private String mobile_no;
    private String review_reason;
    private String room_card_auth_etime;
    private String room_full_name;
    private String self_help_status;
    /**
     * status_code and status_info are set independently, so nothing here keeps the code and its
     * text consistent with each other.
     */
    private String status_code;
    private String status_info;
    private String verification_code;

    /**
     * The setters assign without any checks, so a null argument simply clears the field.
     */
    public void setApp_auth_etime(String app_auth_etime) {
        this.app_auth_etime = app_auth_etime;
    }

    public void setApply_identity(String apply_identity) {
        this.apply_identity = apply_identity;
    }

    public void setApply_person(String apply_person) {
        this.apply_person = apply_person;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public void setId_card_auth_etime(String id_card_auth_etime) {
        this.id_card_auth_etime = id_card_auth_etime;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setReview_reason(String review_reason) {
        this.review_reason = review_reason;
    }

    public void setRoom_card_auth_etime(String room_card_auth_etime) {
        this.room_card_auth_etime = room_card_auth_etime;
    }

    public void setRoom_full_name(String room_full_name) {
        this.room_full_name = room_full_name;
    }

    public void setSelf_help_status(String self_help_status) {
        this.self_help_status = self_help_status;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }
}
