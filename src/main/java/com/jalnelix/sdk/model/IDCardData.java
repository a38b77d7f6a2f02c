/*
 * Holds the text values read off one identity card reply, each kept as a plain String with no
 * parsing or checking. Field names follow the reply's snake_case keys, so renaming id_card_number,
 * issued_by or valid_date would stop those values binding.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class IDCardData {
    private String address;
    private String birthday;
    private String gender;
    private String id_card_number;
    private String imageObjectKey;
    private String issued_by;
    private String name;
    private String race;
    private String side;
    private String valid_date;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Gson writes the field directly and never calls this setter; setters serve code that builds
     * the object by hand.
     */
    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    public void setImageObjectKey(String imageObjectKey) {
        this.imageObjectKey = imageObjectKey;
    }

    public void setIssued_by(String issued_by) {
        this.issued_by = issued_by;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }
}
