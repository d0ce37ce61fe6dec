/*
 * Holds one exam-report rights card as plain fields: an id, an activation status code, a start and
 * end time, and a count of views; fields missing from the data keep the Java defaults of 0 or
 * null.
 */
package com.allalix.yxrequest.userCenter.entity;

import java.io.Serializable;

public class ExamReportRightCard implements Serializable {
    /**
     * Kept as a raw int; this class neither checks nor names its values.
     */
    private int activationStatus;
    private long endTime;
    private String id;

    /** 查看次数 */
    private int quantity;
    private long startTime;

    public int getActivationStatus() {
        return activationStatus;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setActivationStatus(int activationStatus) {
        this.activationStatus = activationStatus;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
