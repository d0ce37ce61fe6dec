/*
 * Holds one subject's figures: an avg, a rank kept as an int plus the rankPart and rankS Strings,
 * and a raiseRank and raiseScore. It is a plain Serializable bean with direct accessors.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

public class LianKaoSingleOverview implements Serializable {
    /**
     * Kept as a float, unlike LianKaoReport, which holds its average only as the String avgS.
     */
    private float avg;
    private int raiseRank;
    private float raiseScore;
    /**
     * rank, rankPart and rankS are independent fields; nothing here derives one from another, so
     * each must be set to keep them consistent.
     */
    private int rank;
    private String rankPart;
    private String rankS;
    private String subject;

    public float getAvg() {
        return avg;
    }

    public int getRaiseRank() {
        return raiseRank;
    }

    public float getRaiseScore() {
        return raiseScore;
    }

    public int getRank() {
        return rank;
    }

    public String getRankPart() {
        return rankPart;
    }

    public String getRankS() {
        return rankS;
    }

    public String getSubject() {
        return subject;
    }

    public void setAvg(float avg) {
        this.avg = avg;
    }

    public void setRaiseRank(int raiseRank) {
        this.raiseRank = raiseRank;
    }

    public void setRaiseScore(float raiseScore) {
        this.raiseScore = raiseScore;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRankPart(String rankPart) {
        this.rankPart = rankPart;
    }

    public void setRankS(String rankS) {
        this.rankS = rankS;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
