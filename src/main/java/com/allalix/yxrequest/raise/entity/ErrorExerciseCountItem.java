/*
 * Holds the figures for one reporting period: addNoteCount, cuotiUsageCount and masterCuotiCount,
 * tagged with the dateType and targetType codes and bounded by startTime and endTime, with time as
 * a text label. Each getter returns its field unchanged and each setter overwrites it without
 * validation or cross-field checks, so a fresh instance reads as all zeros with a null time.
 */
package com.allalix.yxrequest.raise.entity;

import java.io.Serializable;

public class ErrorExerciseCountItem implements Serializable{

    private int addNoteCount;
    private int cuotiUsageCount;
    private int dateType;
    /**
     * The period is stored twice, as the long bounds and as the time string, and nothing here
     * keeps them consistent. Setting startTime or endTime leaves time as it was, and setting time
     * leaves the bounds as they were.
     */
    private long endTime;
    private int masterCuotiCount;
    private long startTime;
    private int targetType;
    private String time;

    public int getAddNoteCount() {
        return addNoteCount;
    }

    public int getCuotiUsageCount() {
        return cuotiUsageCount;
    }

    public int getDateType() {
        return dateType;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getMasterCuotiCount() {
        return masterCuotiCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTime() {
        return time;
    }

    public void setAddNoteCount(int addNoteCount) {
        this.addNoteCount = addNoteCount;
    }

    public void setCuotiUsageCount(int cuotiUsageCount) {
        this.cuotiUsageCount = cuotiUsageCount;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMasterCuotiCount(int masterCuotiCount) {
        this.masterCuotiCount = masterCuotiCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
