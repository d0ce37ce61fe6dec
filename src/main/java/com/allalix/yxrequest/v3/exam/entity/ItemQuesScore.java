/*
 * Carries one question's result: a name, a float manfen, the answer text and a score kept as a
 * String.
 */
package com.allalix.yxrequest.v3.exam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemQuesScore implements Serializable {
    private float manfen;
    /**
     * Gson reads the JSON key my_answer into this field; the other fields use their own names as
     * keys.
     */
    @SerializedName("my_answer")
    private String myAnswer;
    private String name;
    private String scoreS;

    public float getManfen() {
        return manfen;
    }

    public String getMyAnswer() {
        // Null becomes an empty string, so display code can use the value without a null check;
        // the field itself still holds null, and getScoreS does the same.
        return myAnswer == null ? "" : myAnswer;
    }

    public String getName() {
        return name;
    }

    public String getScoreS() {
        return scoreS == null ? "" : scoreS;
    }

    public void setManfen(float manfen) {
        this.manfen = manfen;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScoreS(String scoreS) {
        this.scoreS = scoreS;
    }
}
