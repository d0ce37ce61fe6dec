package com.allalix.yxrequest.userCenter.entity;

import java.io.Serializable;

/**
 * Whether the WeChat official-account advert is shown.
 */
public class WxAdsInfo implements Serializable {
    private boolean display;

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }
}
