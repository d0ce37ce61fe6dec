package com.allalix.yxrequest.feed.entity;

import com.allalix.yxrequest.feed.enums.FeedCustomType;

/**
 * An item of a feed list: its kind decides how lists show and count it.
 */
public interface Feed {

    FeedCustomType getFeedType();

    /**
     * Position of the item in its list.
     */
    int getPosition();
}
