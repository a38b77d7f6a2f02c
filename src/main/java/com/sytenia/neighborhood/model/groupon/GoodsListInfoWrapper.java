/*
 * Extends PropertyBaseBean with one GoodsListInfos payload in data, which is null until setData
 * stores it.
 */
package com.sytenia.neighborhood.model.groupon;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class GoodsListInfoWrapper extends PropertyBaseBean {
    private GoodsListInfos data;

    public GoodsListInfos getData() {
        return data;
    }

    public void setData(GoodsListInfos data) {
        this.data = data;
    }
}
