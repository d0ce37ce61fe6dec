/*
 * Lists the four states of a live course session, each bound to a fixed integer code from 1 to 4.
 */
package com.allalix.yxrequest.lives.enums;

import java.io.Serializable;

/**
 * 直播场次状态
 */
public enum LiveCourseSessionStatus implements Serializable {
    /**
     * 未开始
     */
    NOSTART(1),
    /**
     * 直播中
     */
    DOING(2),
    /**
     * 已结束，回放未开放
     */
    END_NO_PLAY(3),
    /**
     * 已结束，有回放视频
     */
    END_HAS_PALY(4);


    /**
     * Code passed to each constant's constructor; the enum itself never reads it, getValue only
     * returns it.
     */
    private int value;

    LiveCourseSessionStatus(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }
}
