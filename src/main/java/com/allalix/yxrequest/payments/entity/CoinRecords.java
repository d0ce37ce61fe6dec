package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;

/**
 * One study-coin transaction. amountFloat is a float, so an amount like 3.5 keeps its fraction.
 */
public class CoinRecords implements Serializable {
    private float amountFloat;
    private int payThrough;
    private String remark;
    private long time;

    /**
     * @return the amount
     */
    public float getAmountFloat() {
        // Its sign and unit are whatever the server sends; this class does no conversion.
        return amountFloat;
    }

    public int getPayThrough() {
        return payThrough;
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @return the time
     */
    public long getTime() {
        return time;
    }

    /**
     * @param amountFloat the amount to set
     */
    public void setAmountFloat(float amountFloat ) {
        this.amountFloat = amountFloat;
    }

    public void setPayThrough(int payThrough) {
        this.payThrough = payThrough;
    }

    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @param time the time to set
     */
    public void setTime(long time) {
        this.time = time;
    }
}
