/*
 * Wraps a list of BindBuildAndUnit entries in the PropertyBaseBean envelope; setData keeps the
 * caller's list by reference and getData returns it, or null.
 */
package com.sytenia.neighborhood.model.bind;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class BindBuildAndUnitBean extends PropertyBaseBean {

    private List<BindBuildAndUnit> data;

    public List<BindBuildAndUnit> getData() {
        return data;
    }

    public void setData(List<BindBuildAndUnit> data) {
        this.data = data;
    }

}
