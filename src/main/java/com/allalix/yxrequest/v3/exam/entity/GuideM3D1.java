/*
 * Describes the standing of one best subject through its contribution and difference values and an
 * unexpectLost amount. It also holds a gradeDefeatRatio and a grade rank kept three ways: an int
 * gradeRank, a String gradeRankPart and an int gradeRankType. It is a plain mutable Serializable
 * bean with pass-through accessors and no derived fields.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

public class GuideM3D1 implements Serializable {
    private String bestSubject;
    private float contribution;
    private float difference;
    private float gradeDefeatRatio;
    /**
     * gradeRank, gradeRankPart and gradeRankType are set independently; nothing here checks that
     * they agree.
     */
    private int gradeRank;
    private String gradeRankPart;
    /**
     * Only an int code is stored; its allowed values are neither listed nor checked here.
     */
    private int gradeRankType;
    private float unexpectLost;

    public String getBestSubject() {
        return bestSubject;
    }

    public float getContribution() {
        return contribution;
    }

    public float getDifference() {
        return difference;
    }

    public float getGradeDefeatRatio() {
        return gradeDefeatRatio;
    }

    public int getGradeRank() {
        return gradeRank;
    }

    public String getGradeRankPart() {
        return gradeRankPart;
    }

    public int getGradeRankType() {
        return gradeRankType;
    }

    public float getUnexpectLost() {
        return unexpectLost;
    }

    public void setBestSubject(String bestSubject) {
        this.bestSubject = bestSubject;
    }

    public void setContribution(float contribution) {
        this.contribution = contribution;
    }

    public void setDifference(float difference) {
        this.difference = difference;
    }

    public void setGradeDefeatRatio(float gradeDefeatRatio) {
        this.gradeDefeatRatio = gradeDefeatRatio;
    }

    public void setGradeRank(int gradeRank) {
        this.gradeRank = gradeRank;
    }

    public void setGradeRankPart(String gradeRankPart) {
        this.gradeRankPart = gradeRankPart;
    }

    public void setGradeRankType(int gradeRankType) {
        this.gradeRankType = gradeRankType;
    }

    public void setUnexpectLost(float unexpectLost) {
        this.unexpectLost = unexpectLost;
    }
}
