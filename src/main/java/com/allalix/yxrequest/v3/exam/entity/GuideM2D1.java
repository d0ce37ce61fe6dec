/*
 * Holds three values, bestSubject, bestSubjectUnexpectLostScore and canRaiseScore, in a plain
 * Serializable bean with pass-through accessors. These repeat three GuideM1 fields with the same
 * names and types, so values can be copied across one by one.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

public class GuideM2D1 implements Serializable {
    private String bestSubject;
    private float bestSubjectUnexpectLostScore;
    private float canRaiseScore;

    public String getBestSubject() {
        return bestSubject;
    }

    public float getBestSubjectUnexpectLostScore() {
        return bestSubjectUnexpectLostScore;
    }

    public float getCanRaiseScore() {
        return canRaiseScore;
    }

    public void setBestSubject(String bestSubject) {
        this.bestSubject = bestSubject;
    }

    public void setBestSubjectUnexpectLostScore(float bestSubjectUnexpectLostScore) {
        this.bestSubjectUnexpectLostScore = bestSubjectUnexpectLostScore;
    }

    public void setCanRaiseScore(float canRaiseScore) {
        this.canRaiseScore = canRaiseScore;
    }
}
