/*
 * Mutable holder of three strings, htnEN, params and cbid, with plain accessors and a toString
 * that prints each value in quotes. The nested static class TargetClz pairs a targetClass string
 * with its own params string. No field is checked or defaulted, so each one stays null until it is
 * set.
 */
package com.sytenia.neighborhood.model;

public class H5Obj {
	private String htnEN;
    private String params;
    private String cbid;

    /**
     * A null field prints as the word null inside the quotes, for example htnEN='null'.
     */
    @Override
    public String toString() {
        return "H5Obj{" +
                "htnEN='" + htnEN + '\'' +
                ", params='" + params + '\'' +
                ", cbid='" + cbid + '\'' +
                '}';
    }
    public String getHtnEN() {
        return htnEN;
    }
    public void setHtnEN(String htnEN) {
        this.htnEN = htnEN;
    }
    public String getParams() {
        return params;
    }
    public void setParams(String params) {
        this.params = params;
    }
    public String getCbid() {
        return cbid;
    }
    public void setCbid(String cbid) {
        this.cbid = cbid;
    }

    /**
     * Static, so it can be built without an H5Obj instance and shares no state with the outer
     * class.
     */
    public static class TargetClz {
        private String targetClass;
        private String params;

        public String getTargetClass() {
            return targetClass;
        }
        public void setTargetClass(String targetClass) {
            this.targetClass = targetClass;
        }
        public String getParams() {
            return params;
        }
        public void setParams(String params) {
            this.params = params;
        }
    }
}
