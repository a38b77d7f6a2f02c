/*
 * Nests a password list two levels deep inside the PropertyBaseBean envelope: the bean holds a
 * KeyBean, the KeyBean holds a list of Key objects, and each Key carries one pwd string. To reach
 * the values, a caller goes through getData().getPwdList() and then getPwd() on each element,
 * checking for null at each level.
 */
package com.sytenia.neighborhood.model.doormaster;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.io.Serializable;
import java.util.List;

public class GenKeyInfoBean extends PropertyBaseBean {

    private KeyBean data;

    public KeyBean getData() {
        return data;
    }

    public void setData(KeyBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances are built without an outer GenKeyInfoBean; pwdList stays
     * null until setPwdList is called.
     */
    public static class KeyBean implements Serializable {
        private List<Key> pwdList;

        public List<Key> getPwdList() {
            return pwdList;
        }

        public void setPwdList(List<Key> pwdList) {
            this.pwdList = pwdList;
        }
    }

    /**
     * Static nested holder for one pwd string, serializable on its own.
     */
    public static class Key implements Serializable {

        private String pwd;

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }
    }
}
