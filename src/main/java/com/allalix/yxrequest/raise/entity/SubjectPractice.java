/*
 * Summarises one subject's practices: the finished, planned and unfinished counts, the joined
 * flag, planMemberNum, tryLeft and a list of PractiseRecord entries. The counts are stored
 * separately from the list and are never recomputed from it, so finishedNum plus unfinishedNum
 * need not equal the list size.
 */
package com.allalix.yxrequest.raise.entity;

import java.io.Serializable;
import java.util.List;

public class SubjectPractice implements Serializable {
    private int subject;
    private int finishedNum;
    private int planedPracticeNum;
    private int unfinishedNum;

    private boolean isJoined;
    private int planMemberNum;
    private int tryLeft;

    private List<PractiseRecord> practices;

    public int getFinishedNum() {
        return finishedNum;
    }

    /**
     * Returns the practices field, which is null until setList is called. The list is reached
     * through getList and setList, not through accessors named after the field.
     */
    public List<PractiseRecord> getList() {
        return practices;
    }

    public int getPlanMemberNum() {
        return planMemberNum;
    }

    /**
     * Reads planedPracticeNum; the accessor pair is getPlanedNum and setPlanedNum.
     */
    public int getPlanedNum() {
        return planedPracticeNum;
    }

    public int getSubject() {
        return subject;
    }

    public int getTryLeft() {
        return tryLeft;
    }

    public int getUnfinishedNum() {
        return unfinishedNum;
    }

    public boolean isJoined() {
        return isJoined;
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public void setJoined(boolean joined) {
        isJoined = joined;
    }

    public void setList(List<PractiseRecord> list) {
        this.practices = list;
    }

    public void setPlanMemberNum(int planMemberNum) {
        this.planMemberNum = planMemberNum;
    }

    public void setPlanedNum(int planedNum) {
        this.planedPracticeNum = planedNum;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setTryLeft(int tryLeft) {
        this.tryLeft = tryLeft;
    }

    public void setUnfinishedNum(int unfinishedNum) {
        this.unfinishedNum = unfinishedNum;
    }
}
