/*
 * Serializable container for two lists, ads and functionDiversion, whose entries both implement
 * Feed and carry their own position. Ad maps its subType to FEED_LIVE, FEED_FUDAO or NONE.
 * FunctionDiversion always reports FEED_FUNCTION and carries a cover, title, target, mode and an
 * AdData.Data payload. Either list may be null, since the getters return the fields as stored.
 */
package com.allalix.yxrequest.feed.entity;

import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.feed.enums.FeedCustomType;

import java.io.Serializable;
import java.util.List;

public class FeedCrmContent implements Serializable {
    private List<Ad> ads;
    private List<FunctionDiversion> functionDiversion;

    public List<Ad> getAds() {
        return ads;
    }

    public List<FunctionDiversion> getFunctionDiversion() {
        return functionDiversion;
    }

    public void setAds(List<Ad> ads) {
        this.ads = ads;
    }

    public void setFunctionDiversion(List<FunctionDiversion> functionDiversion) {
        this.functionDiversion = functionDiversion;
    }

    /**
     * Inner (non-static) class, so each instance keeps a hidden reference to an enclosing
     * FeedCrmContent and needs one in order to be created with new.
     */
    public class Ad implements Serializable, Feed {
        private int position;
        private int subType;

        @Override
        public FeedCustomType getFeedType() {
            // Example: subType 1 gives FEED_LIVE, 2 gives FEED_FUDAO, and 0 or any other value
            // gives NONE.
            switch (subType) {
                case 1:
                    return FeedCustomType.FEED_LIVE;
                case 2:
                    return FeedCustomType.FEED_FUDAO;
                default:
                    return FeedCustomType.NONE;
            }
        }

        @Override
        public int getPosition() {
            // Reports the stored position field, unlike FeedContent, which always reports -1.
            return position;
        }

        public int getSubType() {
            return subType;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }
    }

    /**
     * Also an inner class; its feed type is fixed, so subType has no effect on it, unlike in Ad.
     */
    public class FunctionDiversion implements Serializable, Feed {
        private String cover;
        /**
         * Payload type nested in AdData; it is stored as given and returned only through getData.
         */
        private AdData.Data data;
        private int mode;
        private int position;
        private int subType;
        private String target;
        private String title;

        public String getCover() {
            return cover;
        }

        public AdData.Data getData() {
            return data;
        }

        @Override
        public FeedCustomType getFeedType() {
            return FeedCustomType.FEED_FUNCTION;
        }

        public int getMode() {
            return mode;
        }

        @Override
        public int getPosition() {
            return position;
        }

        public int getSubType() {
            return subType;
        }

        public String getTarget() {
            return target;
        }

        public String getTitle() {
            return title;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setData(AdData.Data data) {
            this.data = data;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
