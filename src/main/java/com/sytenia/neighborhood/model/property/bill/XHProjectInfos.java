/*
 * Extends XHBaseBean with the same two-level shape for project lookups: each UserRevGetProject
 * wraps a syswin list of XHProjectInfo.
 */
package com.sytenia.neighborhood.model.property.bill;

import java.util.List;

/**查询小区项目信息 返回结果对象
 *
 */
public class XHProjectInfos extends XHBaseBean {
    private static final long serialVersionUID = 1L;
    private List<UserRevGetProject> userrev_getproject;

    public List<UserRevGetProject> getUserrev_getproject() {
        return userrev_getproject;
    }

    public void setUserrev_getproject(List<UserRevGetProject> userrev_getproject) {
        this.userrev_getproject = userrev_getproject;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing XHProjectInfos
     * and needs one in order to be constructed.
     */
    public class UserRevGetProject {
        private List<XHProjectInfo> syswin;

        public List<XHProjectInfo> getSyswin() {
            return syswin;
        }

        public void setSyswin(List<XHProjectInfo> syswin) {
            this.syswin = syswin;
        }
    }

}
