/*
 * Maps integer codes from feed data to function kinds, and getEnum scans every constant for a
 * match.
 */
package com.allalix.yxrequest.feed.enums;

import java.io.Serializable;

/**
 * 功能动态类型
 */
public enum FeedFunctionType implements Serializable {
    NONE(0), EXAM(1), ERROR(2), CROSS(3), PK(4),STUDYTIMELINE(101),HOMEWORKMASTER(102),MY_WALLET(103);
    private int code;

    FeedFunctionType(int code) {
        this.code = code;
    }

    public static FeedFunctionType getEnum(int code) {
        for (FeedFunctionType e : values()) {
            if (code == e.getCode()) {
                return e;
            }
        }
        // An unknown code such as 5 yields NONE instead of null, so callers need no null check.
        return NONE;
    }

    public int getCode() {
        return code;
    }
}
