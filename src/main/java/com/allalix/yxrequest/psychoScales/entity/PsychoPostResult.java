/*
 * Response of submitAnswers and getScaleStatus: the scale's report lines and whether the
 * completion reward was already claimed.
 */
package com.allalix.yxrequest.psychoScales.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 心理测评提问的返回值
 */

public class PsychoPostResult implements Serializable {

    private List<String> report;

    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean hasReceivedGift;

    public List<String> getReport() {
        return report;
    }

    public boolean isHasReceivedGift() {
        return hasReceivedGift;
    }

    public void setHasReceivedGift(boolean hasReceivedGift) {
        this.hasReceivedGift = hasReceivedGift;
    }

    public void setReport(List<String> report) {
        this.report = report;
    }
}
