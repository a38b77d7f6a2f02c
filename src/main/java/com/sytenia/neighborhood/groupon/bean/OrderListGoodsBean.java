/*
 * Serializable holder for a list of OrderListBean entries in content; the list is null until
 * setContent is called and is returned uncopied.
 */
package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListGoodsBean implements Serializable {


    private List<OrderListBean> content;

    public List<OrderListBean> getContent() {
        return content;
    }

    public void setContent(List<OrderListBean> content) {
        this.content = content;
    }
}
