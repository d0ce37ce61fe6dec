/*
 * Declares the two sides of the feed list screen. The presenter initializes, refreshes, pages,
 * updates and loads feeds for an activity. The view shows the top feeds, the main list and
 * appended pages, and toggles the refresh indicator.
 */
package com.allalix.hfs.score.presenter;

import android.app.Activity;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.feed.entity.Feed;

import java.util.List;

public interface FeedContract {
    interface Presenter{
        void initFeeds(Activity mActivity);
        void refreshFeeds(Activity mActivity);
        void loadMoreFeeds(Activity mActivity);
        void updateFeeds(Activity mActivity, List<Feed> feedList, boolean isDb);
        void loadFeeds(Activity mActivity);
    }

    interface View extends BaseView {
        void showTopFeeds(List<Feed> topFeeds);
        void showFeeds(boolean isDb,List<Feed> feeds);
        void showMoreFeeds(List<Feed> data);
        void setRefreshing(boolean b);

    }
}
