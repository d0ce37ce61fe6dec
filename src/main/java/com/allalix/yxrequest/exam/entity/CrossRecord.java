/*
 * Describes one CrossRecord entry: a class name, an integer rank, a float defeatRatio, a long
 * time, a rankPart string, a left count and an isRecord flag. Values are stored and returned as
 * given, and two of the setters return this for chaining.
 */
package com.allalix.yxrequest.exam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description：跨班对决 跨班记录
 */

public class CrossRecord implements Serializable {

    /**
     * Gson reads and writes this field under the JSON key class_name rather than the field name
     * className.
     */
    @SerializedName("class_name")
    private String className;
    private int rank;
    private float defeatRatio;
    private long time;
    private String rankPart;
    private int left;
    private boolean isRecord;

    public String getClassName() {
        return className;
    }

    public float getDefeatRatio() {
        return defeatRatio;
    }

    public int getLeft() {
        return left;
    }

    public int getRank() {
        return rank;
    }

    public String getRankPart() {
        return rankPart;
    }

    public long getTime() {
        return time;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDefeatRatio(float defeatRatio) {
        this.defeatRatio = defeatRatio;
    }

    public CrossRecord setLeft(int left) {
        this.left = left;
        return this;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRankPart(String rankPart) {
        this.rankPart = rankPart;
    }

    /**
     * Returns this, so setRecord(true).setLeft(n) can be chained; the flag is read back through
     * isRecord().
     */
    public CrossRecord setRecord(boolean record) {
        isRecord = record;
        return this;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
