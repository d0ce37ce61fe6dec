/*
 * Serializable holder for an exchange request: an item count, an int pay-through code, and two
 * strings for the sold good and its specification, each read and written through a plain getter
 * and setter.
 */
package com.allalix.yxrequest.creditmall.request;

import java.io.Serializable;

public class ExchangeReq implements Serializable{

    /**
     * Both ints stay 0 until set, and no setter checks sign or range.
     */
    private int number;
    private int payThrough;
    private String soldGood;
    private String specification;

    public int getNumber() {
        return number;
    }

    public int getPayThrough() {
        return payThrough;
    }

    public String getSoldGood() {
        return soldGood;
    }

    public String getSpecification() {
        return specification;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPayThrough(int payThrough) {
        this.payThrough = payThrough;
    }

    public void setSoldGood(String soldGood) {
        this.soldGood = soldGood;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

}
