/*
 * Holds two int codes, payThrough and status, for serialization. Both read 0 until set, so an
 * unset value cannot be told apart from an explicit 0.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;

public class PayMentsStatus implements Serializable {
    private int payThrough;
    private int status;
    public int getPayThrough() {
        return payThrough;
    }

    public int getStatus() {
        return status;
    }

    public void setPayThrough(int payThrough) {
        this.payThrough = payThrough;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
