/*
 * A plain pair of key and detail strings; neither value is checked, and any field not set is null.
 */
package com.sytenia.neighborhood.model.property.bill;

public class ResultInfo {
    private String infokey;
    private String detail;

    public String getInfokey() {
        return infokey;
    }

    public void setInfokey(String infokey) {
        this.infokey = infokey;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
