/*
 * Each choice carries the fixed number sent for it, 0 to 2, and getValue rather than ordinal()
 * supplies that number.
 */
package com.allalix.hfs.membercenter.enums;

/**
 * 是否使用学币抵扣 (VoSendPayReq.useStudyCoin): none, part of the price, or all of it.
 */
public enum UseStudyCoin {
    None(0),
    Some(1),
    All(2);

    private final int value;

    UseStudyCoin(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
