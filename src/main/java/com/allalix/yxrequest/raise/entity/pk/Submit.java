/*
 * Holds an id together with two int results, rightNum and score, which are stored and returned
 * without checks. The score is not derived from rightNum here, so callers must set both.
 */
package com.allalix.yxrequest.raise.entity.pk;

import java.io.Serializable;

public class Submit implements Serializable{


    private String id;
    private int rightNum;
    private int score;

    public String getId() {
        return id;
    }

    public int getRightNum() {
        return rightNum;
    }

    public int getScore() {
        return score;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
