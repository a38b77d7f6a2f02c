/*
 * Serializable record pairing an int id, 0 until set, with a list of PropertyImageBean entries in
 * themeFile. Both go through plain accessors without checks.
 */
package com.sytenia.neighborhood.model.home;

import com.sytenia.neighborhood.model.property.PropertyImageBean;

import java.io.Serializable;
import java.util.List;

public class HomeTopic implements Serializable {
 private int id;
 private List<PropertyImageBean> themeFile;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<PropertyImageBean> getThemeFile() {
        return themeFile;
    }

    public void setThemeFile(List<PropertyImageBean> themeFile) {
        this.themeFile = themeFile;
    }
}
