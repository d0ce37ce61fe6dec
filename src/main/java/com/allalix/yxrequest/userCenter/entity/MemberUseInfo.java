/*
 * Carries five usage counts for a member, from attendPaperCount through wrongQuestionCount, each
 * an int with its own getter and setter.
 */
package com.allalix.yxrequest.userCenter.entity;

import java.io.Serializable;

public class MemberUseInfo implements Serializable {

    /**
     * Each count is a primitive int, so a key missing from the data reads as 0, not null, and a
     * missing value can't be told apart from a real zero.
     */
    private int attendPaperCount;

    private int kbPaperCount;

    private int liveCourseCount;

    private int weakKnowledgeCount;

    private int wrongQuestionCount;

    public int getAttendPaperCount() {
        return attendPaperCount;
    }

    public int getKbPaperCount() {
        return kbPaperCount;
    }

    public int getLiveCourseCount() {
        return liveCourseCount;
    }

    public int getWeakKnowledgeCount() {
        return weakKnowledgeCount;
    }

    public int getWrongQuestionCount() {
        return wrongQuestionCount;
    }

    public void setAttendPaperCount(int attendPaperCount) {
        this.attendPaperCount = attendPaperCount;
    }

    public void setKbPaperCount(int kbPaperCount) {
        this.kbPaperCount = kbPaperCount;
    }

    public void setLiveCourseCount(int liveCourseCount) {
        this.liveCourseCount = liveCourseCount;
    }

    public void setWeakKnowledgeCount(int weakKnowledgeCount) {
        this.weakKnowledgeCount = weakKnowledgeCount;
    }

    public void setWrongQuestionCount(int wrongQuestionCount) {
        this.wrongQuestionCount = wrongQuestionCount;
    }
}
