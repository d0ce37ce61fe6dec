/*
 * Holds simulated ranking figures: numeric grade and class ranks with their type codes, a float
 * score, string forms of the ranks and score, a left count, and share and purchase flags. The
 * string getters for grade rank and class rank return an empty string in place of null, but
 * getScoreS does not. Three setters return this, so purchase, left and share can be set in one
 * chain.
 */
package com.allalix.yxrequest.exam.entity;

import java.io.Serializable;

/**
 * Description：模拟排名
 */

public class SimulateInfo implements Serializable {

    private int gradeRank;
    private float score;
    private String gradeRankS;
    private String scoreS;
    private int classRank;
    private int gradeRankType;
    private String classRankS;
    private int classRankType;
    private int left;
    private boolean isShare;
    private boolean hasBought;

    public int getClassRank() {
        return classRank;
    }

    public int getClassRankType() {
        return classRankType;
    }

    /**
     * Backed by the field classRankS; getClassRanks and setClassRanks form its accessor pair, and
     * a null value comes back as an empty string.
     */
    public String getClassRanks() {
        return classRankS == null ? "" : classRankS;
    }

    public int getGradeRank() {
        return gradeRank;
    }

    public String getGradeRankS() {
        return gradeRankS == null ? "" : gradeRankS;
    }

    public int getGradeRankType() {
        return gradeRankType;
    }

    public int getLeft() {
        return left;
    }

    public float getScore() {
        return score;
    }

    public String getScoreS() {
        return scoreS;
    }

    public boolean isHasBought() {
        return hasBought;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setClassRank(int classRank) {
        this.classRank = classRank;
    }

    public void setClassRankType(int classRankType) {
        this.classRankType = classRankType;
    }

    public void setClassRanks(String classRanks) {
        this.classRankS = classRanks;
    }

    public void setGradeRank(int gradeRank) {
        this.gradeRank = gradeRank;
    }

    public void setGradeRankS(String gradeRanks) {
        this.gradeRankS = gradeRanks;
    }

    public void setGradeRankType(int gradeRankType) {
        this.gradeRankType = gradeRankType;
    }

    /**
     * Chain example: new SimulateInfo().setHasBought(true).setLeft(2).setShare(false) sets all
     * three fields and returns the same object.
     */
    public SimulateInfo setHasBought(boolean hasBought) {
        this.hasBought = hasBought;
        return this;
    }

    public SimulateInfo setLeft(int left) {
        this.left = left;
        return this;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setScoreS(String scores) {
        this.scoreS = scores;
    }

    public SimulateInfo setShare(boolean share) {
        isShare = share;
        return this;
    }
}
