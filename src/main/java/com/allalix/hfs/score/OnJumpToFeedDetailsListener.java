/*
 * A single callback, taking the opened Feed item itself rather than its id.
 */
package com.allalix.hfs.score;

import com.allalix.yxrequest.feed.entity.Feed;

/**
 * Told when a feed is opened, so the list can mark that row as read.
 */
public interface OnJumpToFeedDetailsListener {
    void onJumpToFeedDetails(Feed item);
}
