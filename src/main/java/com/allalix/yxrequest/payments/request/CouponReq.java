package com.allalix.yxrequest.payments.request;

import java.io.Serializable;

/**
 * Body naming a coupon by its code.
 */
public class CouponReq implements Serializable {
    private String couponCode;

    public CouponReq() {
    }

    public CouponReq(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
