/*
 * Extends PropertyBaseBean with one AppraiseInfoBean in data, which is null until setData stores
 * it.
 */
package com.sytenia.neighborhood.model.home;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class AppraiseBean extends PropertyBaseBean {
  private AppraiseInfoBean data;

    public AppraiseInfoBean getData() {
        return data;
    }

    public void setData(AppraiseInfoBean data) {
        this.data = data;
    }
}
