/*
 * Carries a purchase flag, a share flag, a left count, a list of CrossRecord entries and a list of
 * class names, all filled through setters and read back exactly as stored, with null lists passed
 * through unchanged.
 */
package com.allalix.yxrequest.exam.entity;

import java.io.Serializable;
import java.util.List;

public class CrossInfo implements Serializable {

    private boolean hasBought;
    private int left;
    private boolean isShare;
    private List<CrossRecord> records;
    private List<String> classNames;

    public List<String> getClassNames() {
        return classNames;
    }

    public int getLeft() {
        return left;
    }

    public List<CrossRecord> getRecords() {
        return records;
    }

    public boolean isHasBought() {
        return hasBought;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setClassNames(List<String> classNames) {
        this.classNames = classNames;
    }

    /**
     * Returns this so calls chain, e.g. new
     * CrossInfo().setHasBought(true).setShare(false).setRecords(list); setLeft and setClassNames
     * return void and end a chain.
     */
    public CrossInfo setHasBought(boolean hasBought) {
        this.hasBought = hasBought;
        return this;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public CrossInfo setRecords(List<CrossRecord> records) {
        this.records = records;
        return this;
    }

    public CrossInfo setShare(boolean share) {
        isShare = share;
        return this;
    }
}
