/*
 * Extends XHBaseBean with a list of UserRevGetFeeList. Reaching a fee row means walking this list
 * and then each element's Syswin list.
 */
package com.sytenia.neighborhood.model.property.bill;

import java.util.List;

/**查询住户收费列表项目项目信息 返回结果对象
 *
 */
public class XHFeeListInfos extends XHBaseBean {
    private static final long serialVersionUID = 1L;
    private List<UserRevGetFeeList> userrev_getfeelistbyres;

    public List<UserRevGetFeeList> getUserrev_getfeelistbyres() {
        return userrev_getfeelistbyres;
    }

    public void setUserrev_getfeelistbyres(List<UserRevGetFeeList> userrev_getfeelistbyres) {
        this.userrev_getfeelistbyres = userrev_getfeelistbyres;
    }
}
