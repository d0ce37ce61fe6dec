/*
 * Feed entry holding an ad slot number and an Android View for that ad, always reported as
 * FEED_TTAD_INFO.
 */
package com.allalix.yxrequest.feed.entity;

import android.view.View;

import com.allalix.yxrequest.feed.enums.FeedCustomType;

public class TTADFeed implements Feed{

    /**
     * 头条广告位置，默认0
     */
    private int adPosition = 0;

    /**
     * Stays null when the one-argument constructor is used, until setTtAdView supplies a view.
     */
    private View ttAdView;

    public TTADFeed(int adPosition) {
        this.adPosition = adPosition;
    }

    public int getAdPosition() {
        return adPosition;
    }

    @Override
    public FeedCustomType getFeedType() {
        return FeedCustomType.FEED_TTAD_INFO;
    }

    public View getTtAdView() {
        return ttAdView;
    }

    @Override
    public int getPosition() {
        // Always returns 0; the slot number lives in adPosition, which this method does not read.
        return 0;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public void setTtAdView(View ttAdView) {
        this.ttAdView = ttAdView;
    }

    public TTADFeed(int adPosition, View ttAdView) {
        this.adPosition = adPosition;
        this.ttAdView = ttAdView;
    }
}
