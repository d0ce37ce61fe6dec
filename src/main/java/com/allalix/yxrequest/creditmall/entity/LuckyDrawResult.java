/*
 * Carries three String fields, bonusKey, name and specificationKey, each with a plain getter and
 * setter; all start null.
 */
package com.allalix.yxrequest.creditmall.entity;

import java.io.Serializable;

public class LuckyDrawResult implements Serializable{
    private String bonusKey;
    private String name;

    public String getBonusKey() {
        return bonusKey;
    }

    public String getName() {
        return name;
    }

    public String getSpecificationKey() {
        return specificationKey;
    }

    public void setBonusKey(String bonusKey) {
        this.bonusKey = bonusKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecificationKey(String specificationKey) {
        this.specificationKey = specificationKey;
    }

    /**
     * Declared after its accessors, which Java allows; field order does not affect them.
     */
    private String specificationKey;
}
