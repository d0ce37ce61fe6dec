/*
 * Feed ad that wraps a list of AdData and reports its ad type as 108.
 */
package com.allalix.yxrequest.feed.entity;

import com.allalix.yxrequest.config.entity.AdData;

import java.util.ArrayList;
import java.util.List;

public class FeedAds extends BaseFeedAd<List<AdData>> {

    public FeedAds(List<AdData> adDate) {
        this.adDate = adDate;
    }

    /**
     * Replaces a null list with an empty one and keeps it, so callers never receive null.
     */
    public List<AdData> getAdDataList() {
        if (adDate == null) {
            adDate = new ArrayList<>();
        }
        return adDate;
    }

    @Override
    public int getAdType() {
        return 108;
    }
}
