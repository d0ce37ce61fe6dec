/*
 * Holds the scoring returned for one follow-read recording: an overall score, a pronunciation
 * score, a type string and a win rate. Sentence and word details each carry one of these as their
 * result.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 英语-跟读-评测结果
 */
public class EnglishFollowReadAudioResult implements Serializable {
    private long id;
    private int overall;
    private int pronunciation;
    private String type;
    /**
     * Held as a float while the two scores above are ints; no range is enforced here.
     */
    @SerializedName("win_rate")
    private float winRate;

    public long getId() {
        return id;
    }

    public int getOverall() {
        return overall;
    }

    public int getPronunciation() {
        return pronunciation;
    }

    public String getType() {
        return type;
    }

    public float getWinRate() {
        return winRate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public void setPronunciation(int pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWinRate(float winRate) {
        this.winRate = winRate;
    }
}
