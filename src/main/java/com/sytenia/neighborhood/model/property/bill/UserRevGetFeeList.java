/*
 * Wraps the Syswin list of XHFeeListInfo rows. XHFeeListInfos holds a list of these wrappers, so
 * each fee row sits two lists deep.
 */
package com.sytenia.neighborhood.model.property.bill;

import java.io.Serializable;
import java.util.List;

/**返回结果对象
 *
 */
public class UserRevGetFeeList implements Serializable{
    private static final long serialVersionUID = 1L;
    private List<XHFeeListInfo> Syswin;

    public List<XHFeeListInfo> getSyswin() {
        return Syswin;
    }

    public void setSyswin(List<XHFeeListInfo> Syswin) {
        this.Syswin = Syswin;
    }
}
