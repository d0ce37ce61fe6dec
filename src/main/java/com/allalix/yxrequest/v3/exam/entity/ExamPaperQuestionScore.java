/*
 * Holds the scores for one question of an exam paper as a mutable Serializable bean: the question
 * id and name, the float manfen, the student's own score and two averages to compare it with. Each
 * getter returns its field unchanged and each setter overwrites it without checks, so unset floats
 * read as 0 and unset strings as null.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

public class ExamPaperQuestionScore implements Serializable {
    private float manfen;
    private float myScore;
    private String questionId;
    private String questionName;
    /**
     * Kept in the same float form as myScore; nothing here ties either average to manfen or limits
     * its range.
     */
    private float sameGroupAvgScore;
    private float schoolAvgScore;

    public float getManfen() {
        return manfen;
    }

    public float getMyScore() {
        return myScore;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public float getSameGroupAvgScore() {
        return sameGroupAvgScore;
    }

    public float getSchoolAvgScore() {
        return schoolAvgScore;
    }

    public void setManfen(float manfen) {
        this.manfen = manfen;
    }

    public void setMyScore(float myScore) {
        this.myScore = myScore;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setSameGroupAvgScore(float sameGroupAvgScore) {
        this.sameGroupAvgScore = sameGroupAvgScore;
    }

    public void setSchoolAvgScore(float schoolAvgScore) {
        this.schoolAvgScore = schoolAvgScore;
    }
}
