/*
 * Maps each payment order state to the integer code it carries and a display label; getValue and
 * getName hand back the pair fixed by each constant, and no lookup from a code to a constant is
 * offered.
 */
package com.allalix.user.mine.enums;

/**
 * Status of a payment order (order list).
 */
public enum PaymentStatus {
    WAIT(1, "未付款"), COMPLETE(2, "已完成"), CLOSE(3, "已关闭");

    private final int value;
    private final String name;

    PaymentStatus(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
