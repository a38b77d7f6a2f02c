/*
 * Wraps an ArrayList of OpenDoorInfo in the PropertyBaseBean envelope; the field is typed as
 * ArrayList, so setData accepts no other List implementation.
 */
package com.sytenia.neighborhood.model.doormaster;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.ArrayList;

public class OpenDoorBean extends PropertyBaseBean {
    private ArrayList<OpenDoorInfo> data;

    public ArrayList<OpenDoorInfo> getData() {
        return data;
    }

    public void setData(ArrayList<OpenDoorInfo> data) {
        this.data = data;
    }

}
