/*
 * Lists the kinds of feed items, and each constant carries a fixed integer code read through
 * getCode.
 */
package com.allalix.yxrequest.feed.enums;

import java.io.Serializable;

public enum FeedCustomType implements Serializable{
    /**
     * 和Feed实体类型相关
     */
    NONE(0),
    BANNER(1),
    CREDIT(2),
    FEATURE(3),
    FEED_FUNCTION(4),
    FEED_LIVE(5),
    FEED_FUDAO(6),
    FEED_CONTENT(7),
    FEED_AD(8),         //广点通
    /**
     * The codes do not follow declaration order: FEED_OTHER_AD is 12 while the next constant,
     * FEED_MY_COLUMN, is 11. From FEED_OTHER_AD on, ordinal() and getCode() differ; for example,
     * FEED_OTHER_AD has ordinal 9 and code 12.
     */
    FEED_OTHER_AD(12),  //其他广告位
    FEED_MY_COLUMN(11), //Feed我的专栏
    FEED_VOICE(13),     //Feed列表音频
    FEED_VIDEO(14),     //Feed列表视频
    FEED_COLUMN_HOME(15), //首页Banner订阅专栏入口
    FEED_TTAD_INFO(17); //信息流广告

    private int code;

    FeedCustomType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
