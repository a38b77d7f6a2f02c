/*
 * Response wrapper carrying one MonthcardOverTimeInfo in data, plus the response fields inherited
 * from PropertyBaseBean.
 */
package com.sytenia.neighborhood.parking.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class MonthcardOverTimeBean extends PropertyBaseBean {

    private MonthcardOverTimeInfo data;

    public MonthcardOverTimeInfo getData() {
        return data;
    }

    public void setData(MonthcardOverTimeInfo data) {
        this.data = data;
    }
}
