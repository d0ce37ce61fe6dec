/*
 * Lists the filter options for exam-paper lists within one period: the available years and, per
 * grade, a GradeFilter with that grade's type options. All values are strings from the response
 * and the getters return them unchanged, so absent lists are null.
 */
package com.allalix.yxrequest.tikuApi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷列表筛选项
 */
public class ExamPaperListFilter implements Serializable {
    private List<GradeFilter> grades;
    private String period;
    private List<String> year;

    public List<GradeFilter> getGrades() {
        return grades;
    }

    public String getPeriod() {
        return period;
    }

    public List<String> getYear() {
        return year;
    }

    public void setGrades(List<GradeFilter> grades) {
        this.grades = grades;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }

    public static class GradeFilter implements Serializable {
        private String grade;
        /**
         * Type options offered for this grade alone.
         */
        private List<String> type;

        public String getGrade() {
            return grade;
        }

        public List<String> getType() {
            return type;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }
}
