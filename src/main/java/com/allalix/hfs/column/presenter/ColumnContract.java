/*
 * Pairs a view interface with a presenter interface for each column screen: the tab list, the
 * paged column list, column detail, the subscribe toggle and the user's subscriptions. Each view
 * extends BaseView, which the presenters in this package use to show progress and to register
 * request disposables. Each presenter drives its view by calling these callbacks when a request
 * finishes.
 */
package com.allalix.hfs.column.presenter;

import android.app.Activity;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.column.entity.ColumnDetail;
import com.allalix.yxrequest.feed.entity.Feed;

import java.util.List;

public interface ColumnContract {
    interface ColumnTabsView extends BaseView {
        void showTabs(List<String> tabNames, List<String> tabIds);
    }

    interface ColumnTabsPresenter {
        void loadTabs();
    }

    interface ColumnListView extends BaseView {
        void showColumns(List<ColumnDetail> columnDetails);

        /**
         * ColumnListPresenter calls this after every request ends, passing true only when the
         * request was for offset 0.
         */
        void setLoading(boolean hasData);
    }

    interface ColumnListPresenter {
        void loadColumns(String columnType, int page, int pageSize);
    }

    interface ColumnDetailView extends BaseView {
        void showDetail(ColumnDetail columnDetail);

        void showNoData();

        void showEmptyArticles();
    }

    interface ColumnDetailPresenter {
        /**
         * ColumnDetailPresenter ignores the offset argument and pages with its own counter
         * instead.
         */
        void loadColumnDetail(String continumId, int offset, int limit);
    }

    /**
     * 专栏视图
     */
    interface ColumnSubscribeView extends BaseView {
        /**
         * Receives the state that was requested, not one read back from the server.
         */
        void onSubscribeChanged(boolean subscribe);
    }

    /**
     * 专栏专栏管理
     */
    interface ColumnSubscribePresenter {
        void subscribeColumn(String continumId, boolean subscribe);
    }

    /**
     * 已订阅栏目
     */
    interface MySubscribeView extends BaseView {
        /**
         * 已订阅 empty
         */
        void showEmptyState();

        /**
         * 已订阅 no empty
         */
        void hideEmptyState();

        /**
         * 已订阅 订阅switch 改变
         */
        void showSubscribeResult(ColumnDetail result, int position);

        /**
         * 已订阅 item 显示 订阅状态
         */
        void setSubscribing(boolean isLoading);

        /**
         * 订阅 feeds 更新
         */
        void showFeeds(List<Feed> feeds);

        /**
         * 订阅 feeds 追加
         */
        void appendFeeds(List<Feed> feeds);
    }

    /**
     * 新闻列表管理 包括 已订阅 栏目列表
     */
    interface MySubscribePresenter {
        void subscribe(Activity context);

        void unsubscribe(Activity context);
    }
}
