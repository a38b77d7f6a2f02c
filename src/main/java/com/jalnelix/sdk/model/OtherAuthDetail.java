package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class OtherAuthDetail {
    private <nulltype> appAuthTimeFrom;
    private <nulltype> appAuthTimeTo;
    private <nulltype> appAuthTimeValid;
    private <nulltype> managerNumber;
    private <nulltype> review;

    public void setAppAuthTimeFrom(<nulltype> appAuthTimeFrom) {
        this.appAuthTimeFrom = appAuthTimeFrom;
    }

    public void setAppAuthTimeTo(<nulltype> appAuthTimeTo) {
        this.appAuthTimeTo = appAuthTimeTo;
    }

    public void setAppAuthTimeValid(<nulltype> appAuthTimeValid) {
        this.appAuthTimeValid = appAuthTimeValid;
    }

    public void setManagerNumber(<nulltype> managerNumber) {
        this.managerNumber = managerNumber;
    }

    public void setReview(<nulltype> review) {
        this.review = review;
    }
}
