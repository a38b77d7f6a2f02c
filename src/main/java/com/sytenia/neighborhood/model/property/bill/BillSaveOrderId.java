/*
 * Holds only the order id string returned when a payment order is saved.
 */
package com.sytenia.neighborhood.model.property.bill;

public class BillSaveOrderId {
    private String ordid;

    public String getOrdid() {
        return ordid;
    }

    public void setOrdid(String ordid) {
        this.ordid = ordid;
    }
}
