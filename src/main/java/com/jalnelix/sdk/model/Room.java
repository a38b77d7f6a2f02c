/*
 * Holds one room with its building, unit and department, each a String named after its reply key.
 * Only room_full_name and room_number_id have getters, so those two are the values other code can
 * read back directly.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class Room {
    private String authTime;
    /**
     * auth_type and autu_type are separate keys: each binds only when the reply uses that exact
     * spelling, and filling one leaves the other null.
     */
    private String auth_type;
    private String autu_type;
    private String building_id;
    private String building_name;
    private String building_no;
    private String dep_id;
    private String dep_name;
    private String dep_type;
    /**
     * room_full_name is stored as received and is not assembled from building_name, unit_name and
     * room_number here, so the full name and its pieces can disagree if the reply's values do.
     */
    private String room_full_name;
    private String room_number;
    private String room_number_id;
    private String unit_id;
    private String unit_name;
    private String unit_no;

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public void setAutu_type(String autu_type) {
        this.autu_type = autu_type;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public void setBuilding_no(String building_no) {
        this.building_no = building_no;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public void setDep_type(String dep_type) {
        this.dep_type = dep_type;
    }

    public String getRoom_full_name() {
        return room_full_name;
    }

    public String getRoom_number_id() {
        return room_number_id;
    }

    public void setRoom_full_name(String room_full_name) {
        this.room_full_name = room_full_name;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setRoom_number_id(String room_number_id) {
        this.room_number_id = room_number_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }
}
