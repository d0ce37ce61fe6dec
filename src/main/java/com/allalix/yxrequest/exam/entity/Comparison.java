/*
 * Holds one overall comparison row and one row per subject, plus a left count; each row pairs
 * myRatio with targetRatio and carries a result string. The getters for the two object fields
 * never return null, since they substitute an empty bean or list, so callers can read and iterate
 * without checks. The nested beans implement Serializable because Java serialization of a
 * Comparison would fail on a non-serializable member.
 */
package com.allalix.yxrequest.exam.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：考试走势_对比表
 */

public class Comparison implements Serializable {

    private AllSubjectBean allSubject;
    private int left;
    private List<SubjectsBean> subjects;

    /**
     * A null allSubject yields a new bean on every call, with zero ratios and a null result; it is
     * not stored, so setting values on it changes nothing here.
     */
    public AllSubjectBean getAllSubject() {
        return allSubject == null ? new AllSubjectBean() : allSubject;
    }

    public int getLeft() {
        return left;
    }

    /**
     * An unset list likewise returns a fresh empty ArrayList each time, and entries added to it
     * are lost, so lists must be stored with setSubjects.
     */
    public List<SubjectsBean> getSubjects() {
        return subjects == null ? new ArrayList<SubjectsBean>() : subjects;
    }

    public void setAllSubject(AllSubjectBean allSubject) {
        this.allSubject = allSubject;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public static class AllSubjectBean implements Serializable{

        private int myRatio;
        private int targetRatio;
        private String result;

        public int getMyRatio() {
            return myRatio;
        }

        public int getTargetRatio() {
            return targetRatio;
        }

        public String getResult() {
            return result;
        }

        public void setMyRatio(int myRatio) {
            this.myRatio = myRatio;
        }

        public void setTargetRatio(int targetRatio) {
            this.targetRatio = targetRatio;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    public static class SubjectsBean implements Serializable{

        private String subject;
        private int myRatio;
        private int targetRatio;
        private String result;

        public int getMyRatio() {
            return myRatio;
        }

        public String getResult() {
            return result;
        }

        public String getSubject() {
            return subject;
        }

        public int getTargetRatio() {
            return targetRatio;
        }

        public void setMyRatio(int myRatio) {
            this.myRatio = myRatio;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTargetRatio(int targetRatio) {
            this.targetRatio = targetRatio;
        }
    }
}
