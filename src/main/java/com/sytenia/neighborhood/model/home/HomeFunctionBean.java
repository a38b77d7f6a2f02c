/*
 * Extends PropertyBaseBean with a data field holding a HomeFunctionWrap. That wrap groups a list
 * of HomeFunctionInfo entries with two EduFunction values, edu and vipMonth, and each EduFunction
 * carries a single int, access. Values travel from the outer bean's data down into these nested
 * serializable objects, all filled through plain setters with no checks.
 */
package com.sytenia.neighborhood.model.home;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.io.Serializable;
import java.util.List;

public class HomeFunctionBean extends PropertyBaseBean {
    private HomeFunctionWrap data;

    public HomeFunctionWrap getData() {
        return data;
    }

    public void setData(HomeFunctionWrap data) {
        this.data = data;
    }


    /**
     * access is 0 until set, and no range is enforced on it.
     */
    public static class EduFunction implements Serializable {
        private int access;

        public int getAccess() {
            return access;
        }

        public void setAccess(int access) {
            this.access = access;
        }
    }

    /**
     * Each of the three fields stays null until its setter runs.
     */
    public static class HomeFunctionWrap implements Serializable {
        private List<HomeFunctionInfo> powers;
       private EduFunction vipMonth;


        public List<HomeFunctionInfo> getPowers() {
            return powers;
        }

        public EduFunction getVipMonth() {
            return vipMonth;
        }

        public void setVipMonth(EduFunction vipMonth) {
            this.vipMonth = vipMonth;
        }

        public void setPowers(List<HomeFunctionInfo> powers) {
            this.powers = powers;
        }


        /**
         * Declared after the accessors, but it is an ordinary instance field like powers and
         * vipMonth.
         */
        private EduFunction edu;

        public EduFunction getEdu() {
            return edu;
        }

        public void setEdu(EduFunction edu) {
            this.edu = edu;
        }

        /**
         * Builds the text by string concatenation, so a null field prints as null. edu and
         * vipMonth print with Object's default toString, because EduFunction defines none.
         */
        @Override
        public String toString() {
            return "HomeFunctionWrap{" +
                    "powers=" + powers +
                    ", edu=" + edu +
                    ", vipMonth=" + vipMonth +
                    '}';
        }
    }
}
