/*
 * Response wrapper that extends PropertyBaseBean with a single PayedListDetail payload under data,
 * which is null until set.
 */
package com.sytenia.neighborhood.model.property.bill;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class BillPayedListDetail extends PropertyBaseBean {
    private static final long serialVersionUID = 1L;
    private PayedListDetail data;

    public PayedListDetail getData() {
        return data;
    }

    public void setData(PayedListDetail data) {
        this.data = data;
    }
}
