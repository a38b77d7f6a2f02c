/*
 * Extends PropertyBaseBean with a list of MainGoodsInfo in data; the setter keeps the caller's
 * list reference rather than a copy.
 */
package com.sytenia.neighborhood.model.groupon;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class GrouponInfos extends PropertyBaseBean {
    private List<MainGoodsInfo> data;

    public List<MainGoodsInfo> getData() {
        return data;
    }

    public void setData(List<MainGoodsInfo> data) {
        this.data = data;
    }
}
