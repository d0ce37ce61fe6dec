/*
 * Request body for submitReviewDetail. It carries the function point and score as ints, the
 * comment text and a phone string. Its fields match those of MemberReview.CommentsBean, except for
 * phone.
 */
package com.allalix.yxrequest.activities.request;

import java.io.Serializable;

/**
 * 提交会员点评rbody
 */

public class ReviewSubmitDetailReq implements Serializable{

    private int functionPoint;
    private int score;
    private String comment;
    private String phone;

    /**
     * This is the only constructor, so all four values must be supplied when the object is
     * created. Each can be changed later through its setter.
     */
    public ReviewSubmitDetailReq(int functionPoint, int score, String comment, String phone) {
        this.functionPoint = functionPoint;
        this.score = score;
        this.comment = comment;
        this.phone = phone;
    }

    public String getComment() {
        return comment;
    }

    public int getFunctionPoint() {
        return functionPoint;
    }

    public String getPhone() {
        return phone;
    }

    public int getScore() {
        return score;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFunctionPoint(int functionPoint) {
        this.functionPoint = functionPoint;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
