/*
 * Holds one exam entry as a serializable record: a name, a long paper id, an int type, an int can
 * value and four time values kept as raw strings. Values go in and come out only through the
 * paired accessors, and nothing here parses the time strings or checks their order.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

public class SelfCityExams implements Serializable {

    /**
     * The four time fields are stored exactly as given, so their format and time zone depend
     * entirely on whoever sets them.
     */
    private String claimTime;
    private String endTime;
    private String name;
    /**
     * paperId is a primitive long, unlike the String paperId in the wrong-item entities, so it
     * reads 0 until set.
     */
    private long paperId;
    private String startTime;
    private String submitTime;
    private int type;
    /**
     * can, type and paperId are primitives and read 0 until their setters run.
     */
    private int can;

    public int getCan() {
        return can;
    }

    public String getClaimTime() {
        return claimTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public long getPaperId() {
        return paperId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public int getType() {
        return type;
    }

    public void setCan(int can) {
        this.can = can;
    }

    public void setClaimTime(String claimTime) {
        this.claimTime = claimTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
