/*
 * Two serializable constants, CLICK and SHOW, whose int codes are 1 and 2.
 */
package com.allalix.yxrequest.ad.entity;

import java.io.Serializable;

public enum  AdUpdteType implements Serializable {
    CLICK(1),
    SHOW(2);

    private int value;

    AdUpdteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
