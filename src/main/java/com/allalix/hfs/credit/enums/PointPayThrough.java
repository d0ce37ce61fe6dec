/*
 * Payment methods for points, each holding a fixed integer code returned by getValue.
 */
package com.allalix.hfs.credit.enums;

/**
 * 支付方式
 */
public enum PointPayThrough {

    CREDIT(1),
    XUEBI(2),
    BONUSBOX(3),
    STUDYPOINT(7);
    private int value;

    PointPayThrough(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
