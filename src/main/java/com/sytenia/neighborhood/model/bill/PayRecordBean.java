/*
 * Wraps a list of PayRecordItem entries in the PropertyBaseBean envelope; setData stores the given
 * list by reference and getData returns that same list, or null.
 */
package com.sytenia.neighborhood.model.bill;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class PayRecordBean extends PropertyBaseBean {

    private List<PayRecordItem> data;

    public List<PayRecordItem> getData() {
        return data;
    }

    public void setData(List<PayRecordItem> data) {
        this.data = data;
    }

}
