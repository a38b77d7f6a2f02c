/*
 * Response wrapper extending PropertyBaseBean that carries XHFeeListInfo rows directly in data,
 * without the nesting that XHFeeListInfos uses.
 */
package com.sytenia.neighborhood.model.property.bill;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class XHFeeListInfoBean extends PropertyBaseBean {
    private List<XHFeeListInfo> data;

    public List<XHFeeListInfo> getData() {
        return data;
    }

    public void setData(List<XHFeeListInfo> data) {
        this.data = data;
    }
}
