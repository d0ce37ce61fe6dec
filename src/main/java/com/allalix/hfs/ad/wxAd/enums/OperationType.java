/*
 * Lists the answers to the follow-our-account prompt; getValue gives the number sent to the
 * server, fixed per constant rather than the ordinal.
 */
package com.allalix.hfs.ad.wxAd.enums;

/**
 * The user's answer to "follow our WeChat account": follow now, remind me later, don't follow.
 * The value is what the server records.
 */
public enum OperationType {
    NOW_FOLLOW(1),
    NEXT_FOLLOW(2),
    NO_FOLLOW(3);

    private final int value;

    OperationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
