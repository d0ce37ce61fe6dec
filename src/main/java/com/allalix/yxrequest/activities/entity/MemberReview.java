/*
 * Serializable response model for the comments-list endpoints. It holds an average score, a total
 * and the list of comment entries, and each entry is a nested CommentsBean. getComments never
 * returns null.
 */
package com.allalix.yxrequest.activities.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberReview implements Serializable {

    private float avgScore;
    private List<CommentsBean> comments;
    /**
     * total is kept separately from comments, so it is not computed from the list's size here.
     */
    private int total;

    public float getAvgScore() {
        return avgScore;
    }

    public List<CommentsBean> getComments() {
        // When comments is null, each call returns a new empty list that is not stored. Items
        // added to that result are lost unless they are passed back through setComments.
        return comments == null ? new ArrayList<>() : comments;
    }

    public int getTotal() {
        return total;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One review entry. Its functionPoint and score match the fields that ReviewSubmitDetailReq
     * sends when a review is submitted.
     */
    public static class CommentsBean implements Serializable {

        private String id;
        private boolean isMember;
        private String name;
        private String schoolName;
        private int functionPoint;
        private int score;
        private String comment;
        private String anchor;
        private long commentTime;

        public String getAnchor() {
            return anchor;
        }

        public String getComment() {
            return comment;
        }

        public long getCommentTime() {
            return commentTime;
        }

        public int getFunctionPoint() {
            return functionPoint;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public int getScore() {
            return score;
        }

        /**
         * The getter isIsMember and the setter setIsMember take their names from the boolean field
         * isMember. Renaming either one changes the property name that bean-based tools see.
         */
        public boolean isIsMember() {
            return isMember;
        }

        public void setAnchor(String anchor) {
            this.anchor = anchor;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentTime(long commentTime) {
            this.commentTime = commentTime;
        }

        public void setFunctionPoint(int functionPoint) {
            this.functionPoint = functionPoint;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsMember(boolean member) {
            isMember = member;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
