/*
 * Extends PropertyBaseBean with one GoodsDetailInfo in data, which stays null until setData is
 * called.
 */
package com.sytenia.neighborhood.model.groupon;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class GoodsDetailBean extends PropertyBaseBean {
   private GoodsDetailInfo data;

    public GoodsDetailInfo getData() {
        return data;
    }

    public void setData(GoodsDetailInfo data) {
        this.data = data;
    }
}
