/*
 * Feed ad that wraps a single AdData rather than a list and reports its ad type as 109.
 */
package com.allalix.yxrequest.feed.entity;

import com.allalix.yxrequest.config.entity.AdData;

public class OtherFeedAd extends BaseFeedAd<AdData> {

    public OtherFeedAd(AdData adDate) {
        this.adDate = adDate;
    }

    @Override
    public int getAdType() {
        return 109;
    }
}
