/*
 * Extends PropertyBaseBean with a list of HouseKeeper in data, kept by reference and null until
 * set.
 */
package com.sytenia.neighborhood.model.home;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class HouseKeeperBean  extends PropertyBaseBean {
   private List<HouseKeeper> data;

    public List<HouseKeeper> getData() {
        return data;
    }

    public void setData(List<HouseKeeper> data) {
        this.data = data;
    }
}
