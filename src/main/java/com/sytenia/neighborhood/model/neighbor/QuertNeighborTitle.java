/*
 * Extends PropertyBaseBean with a list of Customertype in data. That field has package access
 * rather than private, so classes in this package can read or replace it without the accessors.
 */
package com.sytenia.neighborhood.model.neighbor;

import com.sytenia.neighborhood.model.Customertype;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class QuertNeighborTitle extends PropertyBaseBean{
    List<Customertype> data;

    public List<Customertype> getData() {
        return data;
    }

    public void setData(List<Customertype> data) {
        this.data = data;
    }
}
