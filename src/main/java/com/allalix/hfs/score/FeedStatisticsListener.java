/*
 * Every callback takes the FeedPageType first, so one listener can serve several pages and tell
 * their events apart. Show and click events carry the whole Feed plus a FeedCustomType, while
 * favourite, praise, share and stay events carry only the feed id.
 */
package com.allalix.hfs.score;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.allalix.hfs.score.enums.FeedPageType;
import com.allalix.yxrequest.feed.entity.Feed;
import com.allalix.yxrequest.feed.enums.FeedCustomType;

/**
 * The feed events a page reports: shows, clicks, favourite, praise, share and stay time.
 */
public interface FeedStatisticsListener {

    void trackFeedShow(FeedPageType pageType, Feed feed, FeedCustomType customType);

    void clearShownFeeds(FeedPageType pageType);

    void trackFeedClick(FeedPageType pageType, Feed feed, FeedCustomType customType);

    void trackFavorite(FeedPageType pageType, String feedId, boolean favorite);

    void trackPraise(FeedPageType pageType, String feedId, boolean like);

    void trackShare(FeedPageType pageType, String feedId);

    void trackStayDuration(FeedPageType pageType, String feedId, long duration);

    void trackShareToPlatform(FeedPageType pageType, String feedId, SHARE_MEDIA media);
}
