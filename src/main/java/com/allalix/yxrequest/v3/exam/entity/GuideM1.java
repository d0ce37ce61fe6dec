/*
 * Bundles one set of summary values about a student's subjects: best and worst subject names, a
 * lost-score figure for the best subject, a question count for the worst subject, a paper count,
 * and a possible rise in rank and score. It is a plain mutable Serializable bean with direct
 * getters and setters. It computes and checks nothing, so numbers default to 0 and the two subject
 * names to null.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

public class GuideM1 implements Serializable {
    private String bestSubject;
    private float bestSubjectUnexpectLostScore;
    /**
     * An int paired with the float canRaiseScore; the two are set separately and nothing here
     * keeps them consistent.
     */
    private int canRaiseRank;
    private float canRaiseScore;
    private int paperNum;
    private String worstSubject;
    private int worstSubjectExcellentQuestionNum;

    public String getBestSubject() {
        return bestSubject;
    }

    public float getBestSubjectUnexpectLostScore() {
        return bestSubjectUnexpectLostScore;
    }

    public int getCanRaiseRank() {
        return canRaiseRank;
    }

    public float getCanRaiseScore() {
        return canRaiseScore;
    }

    public int getPaperNum() {
        return paperNum;
    }

    public String getWorstSubject() {
        return worstSubject;
    }

    public int getWorstSubjectExcellentQuestionNum() {
        return worstSubjectExcellentQuestionNum;
    }

    public void setBestSubject(String bestSubject) {
        this.bestSubject = bestSubject;
    }

    public void setBestSubjectUnexpectLostScore(float bestSubjectUnexpectLostScore) {
        this.bestSubjectUnexpectLostScore = bestSubjectUnexpectLostScore;
    }

    public void setCanRaiseRank(int canRaiseRank) {
        this.canRaiseRank = canRaiseRank;
    }

    public void setCanRaiseScore(float canRaiseScore) {
        this.canRaiseScore = canRaiseScore;
    }

    public void setPaperNum(int paperNum) {
        this.paperNum = paperNum;
    }

    public void setWorstSubject(String worstSubject) {
        this.worstSubject = worstSubject;
    }

    public void setWorstSubjectExcellentQuestionNum(int worstSubjectExcellentQuestionNum) {
        this.worstSubjectExcellentQuestionNum = worstSubjectExcellentQuestionNum;
    }
}
