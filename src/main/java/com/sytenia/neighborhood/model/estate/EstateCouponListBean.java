/*
 * Holds a list of EstateCouponBean entries plus two String values, coupon and preCoupon, all set
 * through plain setters that keep whatever they are given, null included. The nested
 * EstateCouponGroup splits coupon beans into a usable and an unusable list. The outer class has no
 * field of that type, so the two are filled separately.
 */
package com.sytenia.neighborhood.model.estate;

import java.io.Serializable;
import java.util.List;

public class EstateCouponListBean implements Serializable {

    private List<EstateCouponBean> content;
    private String coupon;
    private String preCoupon;

    public String getCoupon() {
        return coupon;
    }

    public String getPreCoupon() {
        return preCoupon;
    }

    public void setPreCoupon(String preCoupon) {
        this.preCoupon = preCoupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public List<EstateCouponBean> getContent() {
        return content;
    }

    public void setContent(List<EstateCouponBean> content) {
        this.content = content;
    }

    /**
     * Both lists come from the constructor. It has no no-argument constructor, so a group cannot
     * be created empty and filled later.
     */
    public static class EstateCouponGroup implements Serializable {
        private List<EstateCouponBean> usable;
        private List<EstateCouponBean> unusable;

        public List<EstateCouponBean> getUsable() {
            return usable;
        }

        public void setUsable(List<EstateCouponBean> usable) {
            this.usable = usable;
        }

        public List<EstateCouponBean> getUnusable() {
            return unusable;
        }

        public void setUnusable(List<EstateCouponBean> unusable) {
            this.unusable = unusable;
        }

        public EstateCouponGroup(List<EstateCouponBean> usable, List<EstateCouponBean> unusable) {
            this.usable = usable;
            this.unusable = unusable;
        }

    }
}
