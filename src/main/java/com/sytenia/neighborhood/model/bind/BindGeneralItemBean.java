/*
 * Wraps a single BindGeneralItem payload in the PropertyBaseBean envelope; getData returns null
 * until setData is called.
 */
package com.sytenia.neighborhood.model.bind;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class BindGeneralItemBean extends PropertyBaseBean {

    private BindGeneralItem data;

    public BindGeneralItem getData() {
        return data;
    }

    public void setData(BindGeneralItem data) {
        this.data = data;
    }

}
