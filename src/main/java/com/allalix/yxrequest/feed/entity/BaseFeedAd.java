package com.allalix.yxrequest.feed.entity;

import com.allalix.yxrequest.feed.enums.FeedCustomType;

/**
 * 广告基础数据
 */

public abstract class BaseFeedAd<T> implements Feed {

    public T adDate;

    /**
     * get feedType: ad type 108 maps to FEED_AD, all others to FEED_OTHER_AD
     */
    @Override
    public FeedCustomType getFeedType() {
        // Only ad type 108 yields FEED_AD; every other value, including 0, yields FEED_OTHER_AD.
        return getAdType() == 108
                ? FeedCustomType.FEED_AD
                : FeedCustomType.FEED_OTHER_AD;
    }

    /**
     * Ads report -1 here, which marks them as having no fixed slot of their own.
     */
    @Override
    public int getPosition() {
        return -1;
    }

    /**
     * get 广告类型
     */
    public abstract int getAdType();

}
