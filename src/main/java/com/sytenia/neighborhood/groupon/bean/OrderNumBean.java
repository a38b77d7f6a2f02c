/*
 * Holds per-member order counts by status plus identifying strings, with snake_case field and
 * accessor names kept identical. Accessors only read and write; nothing sums or validates the
 * counts.
 */
package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;

public class OrderNumBean implements Serializable {

    /**
     * Identifiers are Strings rather than ints, so they keep any formatting they arrive with and
     * default to null.
     */
    private String member_id;
    private String order_domain;
    /**
     * Each count is an int defaulting to 0, so a missing count reads as zero; nothing prevents
     * negative values, and the counts are not totalled here.
     */
    private int order_nopay_count;
    private int order_notakes_count;
    private int order_pay_count;
    private int order_noeval_count;
    private int order_noreceipt_count;
    private String ms_unionid;
    private String ms_dept_id;

    /**
     * Accessor names repeat the underscores of the fields, so getMember_id maps to a bean property
     * named member_id rather than memberId.
     */
    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMs_dept_id() {
        return ms_dept_id;
    }

    public void setMs_dept_id(String ms_dept_id) {
        this.ms_dept_id = ms_dept_id;
    }

    public String getMs_unionid() {
        return ms_unionid;
    }

    public void setMs_unionid(String ms_unionid) {
        this.ms_unionid = ms_unionid;
    }

    public int getOrder_nopay_count() {
        return order_nopay_count;
    }

    public void setOrder_nopay_count(int order_nopay_count) {
        this.order_nopay_count = order_nopay_count;
    }

    public int getOrder_pay_count() {
        return order_pay_count;
    }

    public void setOrder_pay_count(int order_pay_count) {
        this.order_pay_count = order_pay_count;
    }

    public int getOrder_noreceipt_count() {
        return order_noreceipt_count;
    }

    public void setOrder_noreceipt_count(int order_noreceipt_count) {
        this.order_noreceipt_count = order_noreceipt_count;
    }

    public int getOrder_notakes_count() {
        return order_notakes_count;
    }

    public void setOrder_notakes_count(int order_notakes_count) {
        this.order_notakes_count = order_notakes_count;
    }

    public int getOrder_noeval_count() {
        return order_noeval_count;
    }

    public void setOrder_noeval_count(int order_noeval_count) {
        this.order_noeval_count = order_noeval_count;
    }

    public String getOrder_domain() {
        return order_domain;
    }

    public void setOrder_domain(String order_domain) {
        this.order_domain = order_domain;
    }
}
