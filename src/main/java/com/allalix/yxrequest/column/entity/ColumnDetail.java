/*
 * A Serializable holder for one column's data with getters and setters, plus a nested article type
 * that plugs into the feed list. ArticleListBean reports itself as a column-home feed and returns
 * the position a caller stored with setItemPosition as its feed position.
 */
package com.allalix.yxrequest.column.entity;

import com.allalix.yxrequest.feed.entity.Feed;
import com.allalix.yxrequest.feed.enums.FeedCustomType;
import java.io.Serializable;
import java.util.List;

/**
 * A column: its header data, subscription state (1 subscribed, 2 not) and a page of its articles.
 */
public class ColumnDetail implements Serializable {
    private String id;
    private String name;
    private String avatar;
    private String description;
    /**
     * Held as a long, so counts beyond the int range fit.
     */
    private long subscribeCount;
    private int subscribeStatus;
    /**
     * Null until set; the getter hands out the stored list itself, so changes to it reach this
     * object.
     */
    private List<ArticleListBean> articleList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(long subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticleListBean> articleList) {
        this.articleList = articleList;
    }

    /**
     * An article of a column (articleType 1 text, 2 voice, 3 video); shown in lists as a column-home feed.
     */
    public static class ArticleListBean implements Serializable, Feed {
        /**
         * The article fields have getters only, so code here can read but never change them.
         */
        private String feedId;
        private String title;
        private String cover;
        private String detailUrl;
        private int articleType;
        private long readCount;
        /**
         * transient, so Java serialisation skips it and it reads back as 0; it is list state, not
         * article data.
         */
        private transient int itemPosition;

        public String getFeedId() {
            return feedId;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public int getArticleType() {
            return articleType;
        }

        public long getReadCount() {
            return readCount;
        }

        public int getItemPosition() {
            return itemPosition;
        }

        /**
         * Must be called with the row's position before getPosition is useful; until then it
         * returns 0.
         */
        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        @Override
        public FeedCustomType getFeedType() {
            return FeedCustomType.FEED_COLUMN_HOME;
        }

        @Override
        public int getPosition() {
            return itemPosition;
        }
    }
}
