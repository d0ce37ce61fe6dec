/*
 * Serializable feed item for an article, carrying ids, URLs, preview entries and counters for
 * favorites, forwards, likes and reads. As a Feed, getFeedType picks the view type from
 * articleType, while getPosition always returns -1. The separate itemPosition, also -1 until set,
 * records which entry this is. The cover, detail URL, read count and title setters return this so
 * they can be chained; the other setters return void. Preview entries are nested PreviewUrlsBean
 * objects, each with an image, title, type and URL.
 */
package com.allalix.yxrequest.feed.entity;

import com.allalix.yxrequest.feed.enums.FeedCustomType;

import java.io.Serializable;
import java.util.List;

public class FeedContent implements Serializable, Feed {
    /**
     * Drives getFeedType: 2 maps to voice, 3 to video, and anything else, including the default 0,
     * to plain content.
     */
    private int articleType;
    private String columnId;
    private String cover;
    private String detailUrl;
    /**
     * The counters are long, so totals above 2,147,483,647 still fit where an int would overflow.
     */
    private long favoriteCount;
    private String feedId;
    private String feedTypeAlias;
    private long forwardCount;
    private long likeCount;
    /**
     * May be null when no previews were set; getPreviewUrls hands it back unchanged, with no
     * empty-list substitute.
     */
    private List<PreviewUrlsBean> previewUrls;
    private long readCount;
    private String title;

    //第几条数据
    private int itemPosition = -1;

    public int getArticleType() {
        return articleType;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getCover() {
        return cover;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public long getFavoriteCount() {
        return favoriteCount;
    }

    public String getFeedId() {
        return feedId;
    }

    @Override
    public FeedCustomType getFeedType() {
        // Example: articleType 3 gives FEED_VIDEO, while articleType 5 falls to the default branch
        // and gives FEED_CONTENT.
        switch (getArticleType()) {
            case 2:
                return FeedCustomType.FEED_VOICE;
            case 3:
                return FeedCustomType.FEED_VIDEO;
            default:
                return FeedCustomType.FEED_CONTENT;
        }
    }

    /**
     * Turns a null alias into an empty string, so callers can use the result without a null check.
     */
    public String getFeedTypeAlias() {
        return feedTypeAlias == null ? "" : feedTypeAlias;
    }

    public long getForwardCount() {
        return forwardCount;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public long getLikeCount() {
        return likeCount;
    }

    /**
     * Returns -1 whatever itemPosition holds; this method never reads that field.
     */
    @Override
    public int getPosition() {
        return -1;
    }

    public List<PreviewUrlsBean> getPreviewUrls() {
        return previewUrls;
    }

    public long getReadCount() {
        return readCount;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    /**
     * Returns this so calls chain, e.g. new FeedContent().setCover(c).setTitle(t); setters such as
     * setArticleType return void and end a chain.
     */
    public FeedContent setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public FeedContent setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
        return this;
    }

    public void setFavoriteCount(long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setFeedTypeAlias(String feedTypeAlias) {
        this.feedTypeAlias = feedTypeAlias;
    }

    public void setForwardCount(long forwardCount) {
        this.forwardCount = forwardCount;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setPreviewUrls(List<PreviewUrlsBean> previewUrls) {
        this.previewUrls = previewUrls;
    }

    public FeedContent setReadCount(long readCount) {
        this.readCount = readCount;
        return this;
    }

    public FeedContent setTitle(String title) {
        this.title = title;
        return this;
    }


    /**
     * Static nested class, so its instances hold no reference to a FeedContent and can be created
     * and serialized on their own.
     */
    public static class PreviewUrlsBean implements Serializable {
        private String img;
        private String title;
        private int type;
        private String url;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
