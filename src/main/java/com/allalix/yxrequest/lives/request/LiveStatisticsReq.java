/*
 * Collects four activity counters for a live session, each starting at zero and raised by exactly
 * one on each call to its add method.
 */
package com.allalix.yxrequest.lives.request;

import java.io.Serializable;

public class LiveStatisticsReq implements Serializable {

    /**
     * Plain ints with no synchronization or upper bound, so a counter past Integer.MAX_VALUE wraps
     * to a negative number.
     */
    private int finishQuestionCount = 0;
    private int raiseHandCount = 0;
    private int calledCount = 0;
    private int postCount = 0;

    public void addCalledCount() {
        calledCount++;
    }

    public void addFinishQuestionCount() {
        finishQuestionCount++;
    }

    public void addPostCount() {
        postCount++;
    }

    public void addRaiseHandCount() {
        raiseHandCount++;
    }
}
