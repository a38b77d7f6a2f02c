/*
 * Holds one payment history row as five public String fields, each starting as an empty string.
 */
package com.sytenia.neighborhood.model.bill;

import java.io.Serializable;

public class PayHistoryItem implements Serializable {
    public String paykind = "";
    public String time = "";
    public String address = "";
    public String price = "";
    public String state = "";

    /**
     * The constructor stores each argument as given, so passing null replaces that field's
     * empty-string default with null.
     */
    public PayHistoryItem(String paykind, String time, String address, String price, String state) {
        this.paykind = paykind;
        this.time = time;
        this.address = address;
        this.price = price;
        this.state = state;
    }


}
