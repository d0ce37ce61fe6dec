/*
 * Models a count and a period string together with a list of per-subject entries, each pairing a
 * subject string with its own count. Both levels are serializable beans whose getters return
 * fields unchanged, so an unset subjects list reads back as null.
 */
package com.allalix.yxrequest.tikuApi.entity;

import java.io.Serializable;
import java.util.List;

public class ExamQuestion implements Serializable {

    private int num;
    private String period;
    private List<ExamQuestionSubjectInfo> subjects;

    public int getNum() {
        return num;
    }

    public String getPeriod() {
        return period;
    }

    public List<ExamQuestionSubjectInfo> getSubjects() {
        return subjects;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSubjects(List<ExamQuestionSubjectInfo> subjects) {
        this.subjects = subjects;
    }

    /**
     * Static, so it can be built without an ExamQuestion instance.
     */
    public static class ExamQuestionSubjectInfo implements Serializable {

        private int num;
        private String subject;

        public int getNum() {
            return num;
        }

        public String getSubject() {
            return subject;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}
