/*
 * Adds one TopicTitleInfoBean payload, held in the data field, to the fields inherited from
 * PropertyBaseBean.
 */
package com.sytenia.neighborhood.community.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class TopicTitleBean extends PropertyBaseBean {

    private TopicTitleInfoBean data;

    public TopicTitleInfoBean getData() {
        return data;
    }

    public void setData(TopicTitleInfoBean data) {
        this.data = data;
    }
}
