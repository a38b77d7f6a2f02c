/*
 * Wraps a list of BindRoom entries in the PropertyBaseBean envelope; the list is stored and handed
 * back by reference, so outside changes show through.
 */
package com.sytenia.neighborhood.model.bind;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class BindRoomBean extends PropertyBaseBean {
    private List<BindRoom> data;

    public List<BindRoom> getData() {
        return data;
    }

    public void setData(List<BindRoom> data) {
        this.data = data;
    }

}
