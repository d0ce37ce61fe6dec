/*
 * Pairs an old API path fragment with the platform path that replaces it;
 * ServiceCreator.rewriteUrl searches for url and substitutes replaceUrl, and the constructor takes
 * url first.
 */
package com.allalix.yxrequest;

public enum URLREPLACE {
    EXAM("/v3/exam", "/v3/platform-exams"),
    EXAMV2("/v2/exam", "/v2/platform-exams"),
    WRONG_ITEM("/v2/wrong-items", "/v2/platform-cuotiben"),
    MESSAGE("/v2/messages", "/v2/platform-messages"),
    MENTORINGS("/v2/practices/mentorings", "/v2/platform-practices/mentorings");
    
    private String replaceUrl;
    private String url;

    private URLREPLACE(String url, String replaceUrl) {
        this.url = url;
        this.replaceUrl = replaceUrl;
    }

    public String getReplaceUrl() {
        return this.replaceUrl;
    }

    public String getUrl() {
        return this.url;
    }
}
