/*
 * Response wrapper that extends PropertyBaseBean with a list of PayedList payment records under
 * data; the list stays null until set.
 */
package com.sytenia.neighborhood.model.property.bill;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class BillPayedList extends PropertyBaseBean {
    private static final long serialVersionUID = 1L;
    private List<PayedList> data;

    public List<PayedList> getData() {
        return data;
    }

    public void setData(List<PayedList> data) {
        this.data = data;
    }
}
