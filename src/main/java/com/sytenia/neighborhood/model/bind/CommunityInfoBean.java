/*
 * Wraps one CommunityInfo payload in the PropertyBaseBean envelope; getData returns null until
 * setData is called.
 */
package com.sytenia.neighborhood.model.bind;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class CommunityInfoBean extends PropertyBaseBean {

    private CommunityInfo data;

    public CommunityInfo getData() {
        return data;
    }

    public void setData(CommunityInfo data) {
        this.data = data;
    }

}
