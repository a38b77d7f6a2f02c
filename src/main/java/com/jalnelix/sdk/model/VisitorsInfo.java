package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class VisitorsInfo {
    private <nulltype> description;

    public void setDescription(<nulltype> description) {
        this.description = description;
    }
}
