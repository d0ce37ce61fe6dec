/*
 * Serializable holder for the float balances that PaymentsService.getAccountBalance returns, read
 * and written through plain getters and setters.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;

public class AccountBalance implements Serializable {

    /**
     * All four values are primitive floats, so each reads 0.0 until set, never null. Fractional
     * amounts carry float rounding.
     */
    private float remainFee;
    private float parentCoin;
    private float studentPoint;
    private float remainPeriods;

    public float getParentCoin() {
        return parentCoin;
    }

    public float getRemainFee() {
        return remainFee;
    }

    public float getRemainPeriods() {
        return remainPeriods;
    }

    public float getStudentPoint() {
        return studentPoint;
    }

    public void setParentCoin(float parentCoin) {
        this.parentCoin = parentCoin;
    }

    public void setRemainFee(float remainFee) {
        this.remainFee = remainFee;
    }

    public void setRemainPeriods(float remainPeriods) {
        this.remainPeriods = remainPeriods;
    }

    public void setStudentPoint(float studentPoint) {
        this.studentPoint = studentPoint;
    }

}
