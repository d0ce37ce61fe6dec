/*
 * Holds three strings for a mall integration: a url, an access token and a middle page address.
 * url and accessToken start null. middlePageUrl starts with a fixed default that setMiddlePageUrl
 * can replace.
 */
package com.allalix.yxrequest.config.entity;

import java.io.Serializable;

public class OrangemallConfig implements Serializable {
    private String url;
    private String accessToken;
    private String middlePageUrl = "https://shop.example/health/middlelogin";

    public String getAccessToken() {
        return accessToken;
    }

    public String getMiddlePageUrl() {
        return middlePageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setMiddlePageUrl(String middlePageUrl) {
        this.middlePageUrl = middlePageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
