/*
 * Holds one live-course debit card: an id, a start and end time, and a face value and remaining
 * balance stored as floats.
 */
package com.allalix.yxrequest.userCenter.entity;

import java.io.Serializable;

public class LiveCourseDebitCard implements Serializable {
    private long endTime;
    private String id;

    /** 面值 */
    private float parValue;

    /** 余额 */
    private float remainValue;
    private long startTime;

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public float getParValue() {
        return parValue;
    }

    public float getRemainValue() {
        return remainValue;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParValue(float parValue) {
        this.parValue = parValue;
    }

    public void setRemainValue(float remainValue) {
        this.remainValue = remainValue;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
