/*
 * Holds the same grade-standing figures as GuideM3D1 (contribution, difference, gradeDefeatRatio
 * and the three gradeRank fields), but keyed to worstSubject and without unexpectLost. Accessors
 * read and write the fields directly with no checks.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

public class GuideM3D2 implements Serializable {
    private float contribution;
    private float difference;
    /**
     * No range is enforced; any float, including a negative one, is stored as given.
     */
    private float gradeDefeatRatio;
    private int gradeRank;
    private String gradeRankPart;
    private int gradeRankType;
    /**
     * Left null until set; getWorstSubject returns null rather than an empty string, unlike the
     * String getters in ItemQuesScore.
     */
    private String worstSubject;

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

    public String getWorstSubject() {
        return worstSubject;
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

    public void setWorstSubject(String worstSubject) {
        this.worstSubject = worstSubject;
    }
}
