/*
 * Serializable holder of five OrdinaryBean lists, one per upper-case field: UNSATISFIED, ORDINARY,
 * SATISFIED, VERYUNSATISFIED and VERYSATISFIED. Each getter and setter repeats its field's exact
 * spelling, as in getVERYSATISFIED. Renaming a field therefore means renaming its accessors in
 * step.
 */
package com.sytenia.neighborhood.model.home;

import java.io.Serializable;
import java.util.List;

public class AppraiseInfoBean implements Serializable {
    /**
     * Every list is null until its setter runs, and nothing here puts an empty list in its place.
     * Readers must handle null for each of the five.
     */
    private List<OrdinaryBean> UNSATISFIED;
    private List<OrdinaryBean> ORDINARY;
    private List<OrdinaryBean> SATISFIED;
    private List<OrdinaryBean> VERYUNSATISFIED;
    private List<OrdinaryBean> VERYSATISFIED;

    public List<OrdinaryBean> getUNSATISFIED() {
        return UNSATISFIED;
    }

    public void setUNSATISFIED(List<OrdinaryBean> UNSATISFIED) {
        this.UNSATISFIED = UNSATISFIED;
    }

    public List<OrdinaryBean> getORDINARY() {
        return ORDINARY;
    }

    public void setORDINARY(List<OrdinaryBean> ORDINARY) {
        this.ORDINARY = ORDINARY;
    }

    public List<OrdinaryBean> getSATISFIED() {
        return SATISFIED;
    }

    public void setSATISFIED(List<OrdinaryBean> SATISFIED) {
        this.SATISFIED = SATISFIED;
    }

    public List<OrdinaryBean> getVERYUNSATISFIED() {
        return VERYUNSATISFIED;
    }

    public void setVERYUNSATISFIED(List<OrdinaryBean> VERYUNSATISFIED) {
        this.VERYUNSATISFIED = VERYUNSATISFIED;
    }

    public List<OrdinaryBean> getVERYSATISFIED() {
        return VERYSATISFIED;
    }

    public void setVERYSATISFIED(List<OrdinaryBean> VERYSATISFIED) {
        this.VERYSATISFIED = VERYSATISFIED;
    }
}
