/*
 * Backs the home-page subject choice for one period: a total num and a list of ExamPaperSubject
 * entries, each pairing a subject name with its own num. The getters return fields unchanged, and
 * nothing here ties the total to the sum of the subject counts.
 */
package com.allalix.yxrequest.tikuApi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 选科
 */
public class ExamPaperSubjectOverView implements Serializable {
    private int num;
    private String period;
    private List<ExamPaperSubject> subjects;

    public int getNum() {
        return num;
    }

    public String getPeriod() {
        return period;
    }

    public List<ExamPaperSubject> getSubjects() {
        return subjects;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSubjects(List<ExamPaperSubject> subjects) {
        this.subjects = subjects;
    }

    public static class ExamPaperSubject implements Serializable {
        /**
         * Count for this subject alone.
         */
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
