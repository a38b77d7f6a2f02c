/*
 * Extends PropertyBaseBean with one HomeTopic in data, which is null until setData stores it.
 */
package com.sytenia.neighborhood.model.home;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class HomeTopicBean  extends PropertyBaseBean {
    private HomeTopic data;

    public HomeTopic getData() {
        return data;
    }

    public void setData(HomeTopic data) {
        this.data = data;
    }
}
