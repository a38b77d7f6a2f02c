/*
 * Plain holder of five int values: preCoupon, codeIntegral, useIntegral, total and coupon. Each is
 * 0 until set, and no setter checks its argument. Unlike EstateCouponListBean, it is not
 * Serializable and stores preCoupon and coupon as ints rather than Strings.
 */
package com.sytenia.neighborhood.model.estate;

public class EstateCouponOrg {

    private int preCoupon;
    private int codeIntegral;
    private int useIntegral;
    private int total;
    private int coupon;

    public int getPreCoupon() {
        return preCoupon;
    }

    public void setPreCoupon(int preCoupon) {
        this.preCoupon = preCoupon;
    }

    public int getCodeIntegral() {
        return codeIntegral;
    }

    public void setCodeIntegral(int codeIntegral) {
        this.codeIntegral = codeIntegral;
    }

    public int getUseIntegral() {
        return useIntegral;
    }

    public void setUseIntegral(int useIntegral) {
        this.useIntegral = useIntegral;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }
}
