/*
 * Holds the response of both the unlock-status GET and the unlock-subject POST as a serializable
 * record. It has three int counters and a per-subject HashMap of Boolean values, and each is
 * exposed through plain accessors.
 */
package com.allalix.yxrequest.wrongItems.entity;

import java.io.Serializable;
import java.util.HashMap;

public class ErrorLockedDetailEntity implements Serializable {

    private int memberOnly;
    private int nextStepLeftTime;
    private int totalUsageTime;
    private int unlockedSubjectNumber;
    /**
     * getSubject returns this same map instance, so a caller's edits change the entity. The values
     * are boxed Booleans that may be null, and unboxing a null one throws.
     */
    private HashMap<String, Boolean> subject;

    public int getMemberOnly() {
        return memberOnly;
    }

    public int getNextStepLeftTime() {
        return nextStepLeftTime;
    }

    public HashMap<String, Boolean> getSubject() {
        return subject;
    }

    public int getTotalUsageTime() {
        return totalUsageTime;
    }

    public int getUnlockedSubjectNumber() {
        return unlockedSubjectNumber;
    }

    public void setMemberOnly(int memberOnly) {
        this.memberOnly = memberOnly;
    }

    public void setNextStepLeftTime(int nextStepLeftTime) {
        this.nextStepLeftTime = nextStepLeftTime;
    }

    public void setSubject(HashMap<String, Boolean> subject) {
        this.subject = subject;
    }

    public void setTotalUsageTime(int totalUsageTime) {
        this.totalUsageTime = totalUsageTime;
    }

    public void setUnlockedSubjectNumber(int unlockedSubjectNumber) {
        this.unlockedSubjectNumber = unlockedSubjectNumber;
    }
}
