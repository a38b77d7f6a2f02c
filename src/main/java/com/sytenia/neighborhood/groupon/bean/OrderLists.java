/*
 * Holds one OrderListGoodsBean as data over PropertyBaseBean, so the order list is reached through
 * getData().getContent().
 */
package com.sytenia.neighborhood.groupon.bean;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class OrderLists extends PropertyBaseBean {


    private OrderListGoodsBean data;

    public OrderListGoodsBean getData() {
        return data;
    }

    public void setData(OrderListGoodsBean data) {
        this.data = data;
    }
}
