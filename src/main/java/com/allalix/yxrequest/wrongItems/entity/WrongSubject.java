/*
 * Holds one subject's wrong-answer summary as a plain mutable bean: counts and a rank string sit
 * beside two lists, one of per-exam records built from the nested WrongExam class and one of
 * WrongSemester entries. Nothing is computed or checked here; every getter returns the stored
 * field as is and every setter replaces it, so the lists are shared by reference with whoever set
 * them.
 */
package com.allalix.yxrequest.wrongItems.entity;

import java.io.Serializable;
import java.util.List;

public class WrongSubject implements Serializable {
    private String subject;
    private String rank;
    private int wrongNum;
    private int noReview;
    /**
     * Stays null until setExamList is called, so callers reading it must handle that case.
     */
    private List<WrongExam> examList;
    private List<WrongSemester> semesterList;
    /**
     * Defaults to false; it is written through setIsNewWrongRead and read through isNewWrongRead.
     */
    private boolean isNewWrongRead;

    public List<WrongExam> getExamList() {
        return examList;
    }

    public int getNoReview() {
        return noReview;
    }

    public String getRank() {
        return rank;
    }

    public List<WrongSemester> getSemesterList() {
        return semesterList;
    }

    public String getSubject() {
        return subject;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public boolean isNewWrongRead() {
        return isNewWrongRead;
    }

    public void setExamList(List<WrongExam> examList) {
        this.examList = examList;
    }

    public void setIsNewWrongRead(boolean isNewWrongRead) {
        this.isNewWrongRead = isNewWrongRead;
    }

    public void setNoReview(int noReview) {
        this.noReview = noReview;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSemesterList(List<WrongSemester> semesterList) {
        this.semesterList = semesterList;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    /**
     * Being a non-static inner class, each WrongExam must be created from a WrongSubject instance,
     * and serializing it also writes that enclosing WrongSubject, so both must stay serializable.
     */
    public class WrongExam implements Serializable {
        private String examId;
        /**
         * Stored as a raw long with no conversion or range check on either accessor.
         */
        private long examTime;
        private String examName;
        private int examType;
        private int reviewNum;
        /**
         * Kept apart from the enclosing subject's wrongNum; nothing here keeps the two counts in
         * step.
         */
        private int wrongNum;

        public String getExamId() {
            return examId;
        }

        public String getExamName() {
            return examName;
        }

        public long getExamTime() {
            return examTime;
        }

        public int getExamType() {
            return examType;
        }

        public int getReviewNum() {
            return reviewNum;
        }

        public int getWrongNum() {
            return wrongNum;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public void setExamTime(long examTime) {
            this.examTime = examTime;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public void setReviewNum(int reviewNum) {
            this.reviewNum = reviewNum;
        }

        public void setWrongNum(int wrongNum) {
            this.wrongNum = wrongNum;
        }
    }
}
