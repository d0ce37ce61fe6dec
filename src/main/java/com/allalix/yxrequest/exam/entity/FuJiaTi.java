/*
 * Serializable holder for three numbers: an int policy, an original score and an extra score that
 * is read from the key "fujiati".
 */
package com.allalix.yxrequest.exam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FuJiaTi implements Serializable {
    private int policy;

    private float originalScore;
    /**
     * Without this annotation, a Gson mapping would look for a key named fujiatiScore instead of
     * fujiati.
     */
    @SerializedName(value = "fujiati")
    private float fujiatiScore;

    public float getFujiatiScore() {
        return fujiatiScore;
    }

    public float getOriginalScore() {
        return originalScore;
    }

    public int getPolicy() {
        return policy;
    }

    public void setFujiatiScore(float fujiatiScore) {
        this.fujiatiScore = fujiatiScore;
    }

    public void setOriginalScore(float originalScore) {
        this.originalScore = originalScore;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

}
