/*
 * Carries a list of TopicBannerItemBean entries in the data field, alongside whatever
 * PropertyBaseBean declares. The list may be null until setData is called.
 */
package com.sytenia.neighborhood.community.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class TopicBannerBean extends PropertyBaseBean {

    private List<TopicBannerItemBean> data;

    public List<TopicBannerItemBean> getData() {
        return data;
    }

    public void setData(List<TopicBannerItemBean> data) {
        this.data = data;
    }


}
