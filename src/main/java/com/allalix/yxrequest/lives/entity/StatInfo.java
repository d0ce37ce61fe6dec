/*
 * Stores six integer counters, attendance time among them, each with a plain getter and setter and
 * no arithmetic between them.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java derives one from the fields, so changing them breaks
 * reading older serialized copies.
 */
public class StatInfo implements Serializable {
    /**
     * All counters default to 0 and accept any int, negative included. Nothing keeps
     * finishQuestionsCount at or below totalQuestionsCount.
     */
    private int attendanceTime;
    private int calledCount;
    private int finishQuestionsCount;
    private int postCount;
    private int raiseHandCount;
    private int totalQuestionsCount;

    public int getAttendanceTime() {
        return attendanceTime;
    }

    public int getCalledCount() {
        return calledCount;
    }

    public int getFinishQuestionsCount() {
        return finishQuestionsCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public int getRaiseHandCount() {
        return raiseHandCount;
    }

    public int getTotalQuestionsCount() {
        return totalQuestionsCount;
    }

    public void setAttendanceTime(int attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public void setCalledCount(int calledCount) {
        this.calledCount = calledCount;
    }

    public void setFinishQuestionsCount(int finishQuestionsCount) {
        this.finishQuestionsCount = finishQuestionsCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setRaiseHandCount(int raiseHandCount) {
        this.raiseHandCount = raiseHandCount;
    }

    public void setTotalQuestionsCount(int totalQuestionsCount) {
        this.totalQuestionsCount = totalQuestionsCount;
    }
}
