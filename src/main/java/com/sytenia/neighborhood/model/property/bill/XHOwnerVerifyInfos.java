/*
 * Extends XHBaseBean with a two-level list: each UserRevOwnerVerify wraps a syswin list of
 * XHOwnerVerifyInfo results.
 */
package com.sytenia.neighborhood.model.property.bill;

import java.util.List;

/**校验业主身份返回信息
 *
 */
public class XHOwnerVerifyInfos extends XHBaseBean {
    private static final long serialVersionUID = 1L;
    private List<UserRevOwnerVerify> userrev_ownerverify;

    public List<UserRevOwnerVerify> getUserrev_ownerverify() {
        return userrev_ownerverify;
    }

    public void setUserrev_ownerverify(List<UserRevOwnerVerify> userrev_ownerverify) {
        this.userrev_ownerverify = userrev_ownerverify;
    }

    /**
     * Declared as a non-static inner class, so every instance is tied to an enclosing
     * XHOwnerVerifyInfos and cannot be created without one.
     */
    public class UserRevOwnerVerify {
        private List<XHOwnerVerifyInfo> syswin;

        public List<XHOwnerVerifyInfo> getSyswin() {
            return syswin;
        }

        public void setSyswin(List<XHOwnerVerifyInfo> syswin) {
            this.syswin = syswin;
        }
    }
}
