/*
 * Wraps one ad, or flags a no-data placeholder, as an XBanner item. getXBannerUrl returns null
 * because MainBannerHelper's image loader draws each page from the wrapped ad itself.
 */
package com.allalix.hfs.score.helper;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.allalix.yxrequest.config.entity.AdData;

import java.io.Serializable;

public class MainData extends SimpleBannerInfo implements Serializable {
    private AdData adData;
    /**
     * Set to true only through setNoData. The no-argument constructor leaves adData null.
     */
    private boolean noData;
    @Override
    public Object getXBannerUrl() {
        return null;
    }



    public MainData(AdData adData) {
        this.adData = adData;
    }

    public MainData() {
    }

    public AdData getAdData() {
        return adData;
    }

    public boolean isNoData() {
        return noData;
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }
}
