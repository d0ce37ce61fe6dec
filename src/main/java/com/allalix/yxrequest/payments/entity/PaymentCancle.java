/*
 * Carries a coupon id string and a float amount. couponId is null and studyCoinFloat is 0 until
 * their setters run, and neither is checked.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;

public class PaymentCancle implements Serializable {

    private String couponId;
    private float studyCoinFloat;

    public String getCouponId() {
        return couponId;
    }

    public float getStudyCoinFloat() {
        return studyCoinFloat;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setStudyCoinFloat(float studyCoinFloat) {
        this.studyCoinFloat = studyCoinFloat;
    }
}
