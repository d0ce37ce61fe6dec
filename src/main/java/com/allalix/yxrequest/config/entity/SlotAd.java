/*
 * Pairs a slot id string with a list of AdData entries; both start null, and the setters store the
 * given values as they are.
 */
package com.allalix.yxrequest.config.entity;

import java.io.Serializable;
import java.util.List;

public class SlotAd implements Serializable {

    private String slot_id;
    private List<AdData> ads;

    public List<AdData> getAds() {
        return ads;
    }

    public String getSlot_id() {
        return slot_id;
    }

    public void setAds(List<AdData> ads) {
        this.ads = ads;
    }

    public void setSlot_id(String slot_id) {
        this.slot_id = slot_id;
    }
}
