/*
 * Wraps the URL returned by ImageService.getBdyUrl, and setUrl returns this so that calls can be
 * chained.
 */
package com.allalix.yxrequest.imageServ.entity;

import java.io.Serializable;

public class ImageUrl implements Serializable{
    /**
     * This starts as an empty string rather than null, so getUrl never returns null unless null is
     * set.
     */
    String url = "";

    public String getUrl() {
        return url;
    }

    public ImageUrl setUrl(String url) {
        this.url = url;
        return this;
    }
}
