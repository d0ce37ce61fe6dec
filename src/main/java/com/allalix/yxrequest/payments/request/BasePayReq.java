/*
 * Plain serializable holder for a single payment: goods number, pay type, price and a coin flag,
 * each read and written through a getter and setter with no checks.
 */
package com.allalix.yxrequest.payments.request;

import java.io.Serializable;

public class BasePayReq implements Serializable {

    private String goodNo;
    private int payType;
    /**
     * A float holds decimals such as 0.1 only approximately, so the exact price a caller sets can
     * differ slightly from what is stored.
     */
    private float price;
    private boolean canUseCoin = false;


    public String getGoodNo() {
        return goodNo;
    }

    public int getPayType() {
        return payType;
    }

    public float getPrice() {
        return price;
    }

    public boolean isCanUseCoin() {
        return canUseCoin;
    }

    public void setCanUseCoin(boolean canUseCoin) {
        this.canUseCoin = canUseCoin;
    }

    public void setGoodNo(String goodNo) {
        this.goodNo = goodNo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
