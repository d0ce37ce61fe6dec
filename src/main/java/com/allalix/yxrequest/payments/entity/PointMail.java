/*
 * Holds one good's cost, iapCost and original as floats, plus an int goodCode, a name and a no,
 * with plain accessors.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;

public class PointMail implements Serializable {

    private float cost;
    private int goodCode;

    private float iapCost;

    private String name;
    private String no;
    private float original;

    public float getCost() {
        return cost;
    }

    public int getGoodCode() {
        return goodCode;
    }

    public float getIapCost() {
        return iapCost;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public float getOriginal() {
        return original;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setGoodCode(int goodCode) {
        this.goodCode = goodCode;
    }

    /**
     * Takes an int even though the field and getter are float, so only whole values pass through
     * and are widened on storage. For example, 6 is kept as 6.0f, and ints above 16777216 may
     * round, so 16777217 becomes 16777216.0f.
     */
    public void setIapCost(int iapCost) {
        this.iapCost = iapCost;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOriginal(float original) {
        this.original = original;
    }
}
