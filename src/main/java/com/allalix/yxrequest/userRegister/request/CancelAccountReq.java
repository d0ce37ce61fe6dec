/*
 * Request body for account cancellation, carrying a numeric reason code and a free-text
 * suggestion.
 */
package com.allalix.yxrequest.userRegister.request;

import java.io.Serializable;

/**
 * Function: 注销账户 请求体
 */
public class CancelAccountReq implements Serializable {
    /**
     * Starts at -1, so a request built without choosing a reason carries -1 rather than 0.
     */
    private int writenOffReason = -1;

    /**
     * Starts empty, so getSuggestion returns an empty string, not null, until a value is set.
     */
    private String suggestion = "";

    public String getSuggestion() {
        return suggestion;
    }

    public int getWritenOffReason() {
        return writenOffReason;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setWritenOffReason(int writenOffReason) {
        this.writenOffReason = writenOffReason;
    }
}
