/*
 * Wraps a single CouponItem payload in the shared PropertyBaseBean envelope; data stays null until
 * setData is called.
 */
package com.sytenia.neighborhood.model.bill;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class CodeDetailBean extends PropertyBaseBean {

    private CouponItem data;

    public CouponItem getData() {
        return data;
    }

    public void setData(CouponItem data) {
        this.data = data;
    }

}
