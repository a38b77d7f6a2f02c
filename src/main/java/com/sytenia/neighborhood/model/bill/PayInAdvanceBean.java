/*
 * Carries one PayInAdvanceData payload inside the PropertyBaseBean envelope; getData returns null
 * until setData is called.
 */
package com.sytenia.neighborhood.model.bill;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class PayInAdvanceBean extends PropertyBaseBean {
    
    private PayInAdvanceData data;

    public PayInAdvanceData getData() {
        return data;
    }

    public void setData(PayInAdvanceData data) {
        this.data = data;
    }
}
