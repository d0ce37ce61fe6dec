package com.allalix.yxrequest.userCenter.request;

import java.io.Serializable;

/**
 * Body of a WeChat advert operation of the given type.
 */
public class WxAdsReq implements Serializable {
    private int type;

    public WxAdsReq() {
    }

    public WxAdsReq(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
